/*
 * Supplies a UserService: get() passes the module and NetworkRepository provider to
 * provideInstance, which resolves the repository and calls the module's provideUserService with
 * it. No earlier result is stored, so every get() resolves the provider and calls the module
 * again. A null from the module is turned into a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideUserServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public UserService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static UserService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The repository is resolved on each get() and passed straight through; the factory never
    // reuses a previous one.
    return proxyProvideUserService(module, networkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideUserServiceFactory create(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideUserServiceFactory(module, networkRepositoryProvider);
  }

  public static UserService proxyProvideUserService(ApplicationModule instance,
      NetworkRepository networkRepository) {
    // Throws NullPointerException with this message when provideUserService returns null.
    return Preconditions.checkNotNull(instance.provideUserService(networkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
