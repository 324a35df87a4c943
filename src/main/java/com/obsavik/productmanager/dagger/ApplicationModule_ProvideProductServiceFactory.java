/*
 * Supplies a ProductService: get() hands the module and NetworkRepository provider to
 * provideInstance, which resolves the repository and passes it to provideProductService. The
 * factory caches nothing, so each get() resolves the provider and calls the module once more. A
 * null from the module is rejected with a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductServiceFactory implements Factory<ProductService> {
  /**
   * Module whose provideProductService does the construction; if it is null, get() throws
   * NullPointerException at that call.
   */
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideProductServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public ProductService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static ProductService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The repository is resolved per call, so a provider that fails makes this get() fail.
    return proxyProvideProductService(module, networkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideProductServiceFactory create(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideProductServiceFactory(module, networkRepositoryProvider);
  }

  public static ProductService proxyProvideProductService(ApplicationModule instance,
      NetworkRepository networkRepository) {
    return Preconditions.checkNotNull(instance.provideProductService(networkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
