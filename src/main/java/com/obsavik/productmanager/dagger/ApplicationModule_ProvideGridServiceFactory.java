/*
 * Supplies a GridService: get() forwards the module and NetworkRepository provider to
 * provideInstance, which fetches the repository and passes it to provideGridService on the module.
 * The factory stores only these two references, so every get() repeats both the provider lookup
 * and the module call. A null return is turned into a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.GridService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGridServiceFactory implements Factory<GridService> {
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideGridServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GridService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static GridService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return proxyProvideGridService(module, networkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideGridServiceFactory create(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideGridServiceFactory(module, networkRepositoryProvider);
  }

  /**
   * Usable without a factory instance or Provider when a NetworkRepository is already at hand; the
   * non-null check still applies.
   */
  public static GridService proxyProvideGridService(ApplicationModule instance,
      NetworkRepository networkRepository) {
    return Preconditions.checkNotNull(instance.provideGridService(networkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
