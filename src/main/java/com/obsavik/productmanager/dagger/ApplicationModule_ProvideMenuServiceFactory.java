/*
 * Supplies a MenuService: get() passes the module and NetworkRepository provider to
 * provideInstance, which resolves the repository and calls the module's provideMenuService with
 * it. No result is kept between calls, so each get() resolves the provider again and asks the
 * module for a new answer. A null from the module fails with NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.MenuService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMenuServiceFactory implements Factory<MenuService> {
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideMenuServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public MenuService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static MenuService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return proxyProvideMenuService(module, networkRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; the provider is stored, not resolved, so nothing is fetched
   * until get().
   */
  public static ApplicationModule_ProvideMenuServiceFactory create(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideMenuServiceFactory(module, networkRepositoryProvider);
  }

  public static MenuService proxyProvideMenuService(ApplicationModule instance,
      NetworkRepository networkRepository) {
    // Throws NullPointerException with this message when provideMenuService returns null.
    return Preconditions.checkNotNull(instance.provideMenuService(networkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
