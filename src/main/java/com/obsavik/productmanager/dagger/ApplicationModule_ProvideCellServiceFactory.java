/*
 * Supplies a CellService on demand: get() hands the stored module and NetworkRepository provider
 * to provideInstance, which resolves the repository and passes it to the module's
 * provideCellService. Nothing is cached here, so each get() resolves the provider and calls the
 * module method again. A null result becomes a NullPointerException instead of being returned.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.CellService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCellServiceFactory implements Factory<CellService> {
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideCellServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public CellService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static CellService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The repository is fetched only now, at call time, so the provider is queried once per get().
    return proxyProvideCellService(module, networkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideCellServiceFactory create(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideCellServiceFactory(module, networkRepositoryProvider);
  }

  public static CellService proxyProvideCellService(ApplicationModule instance,
      NetworkRepository networkRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCellService(networkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
