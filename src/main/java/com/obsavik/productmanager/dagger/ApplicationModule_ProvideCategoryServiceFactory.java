/*
 * Dagger Factory for CategoryService. It stores the module and a NetworkRepository provider and
 * builds nothing until get(). get() takes a repository from the provider and passes it to
 * ApplicationModule.provideCategoryService, which hands back that repository as the service. A
 * null result throws a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideCategoryServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public CategoryService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static CategoryService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The provider is asked on every call; whether the repository is shared depends on its scope.
    return proxyProvideCategoryService(module, networkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideCategoryServiceFactory create(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideCategoryServiceFactory(module, networkRepositoryProvider);
  }

  public static CategoryService proxyProvideCategoryService(ApplicationModule instance,
      NetworkRepository repository) {
    // checkNotNull returns the value unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideCategoryService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
