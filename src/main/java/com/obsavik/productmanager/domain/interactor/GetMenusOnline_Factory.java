/*
 * Produces GetMenusOnline instances for Dagger. Three providers are stored when the factory is
 * made and resolved only when get() runs. Their results go to the GetMenusOnline constructor in
 * this order: background thread, post-execution thread, menu service.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.MenuService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMenusOnline_Factory implements Factory<GetMenusOnline> {
  /**
   * Providers are kept rather than resolved values, so each instance is built from whatever the
   * providers return at that moment.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<MenuService> menuServiceProvider;

  public GetMenusOnline_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MenuService> menuServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.menuServiceProvider = menuServiceProvider;
  }

  /**
   * No caching happens here: every call constructs another GetMenusOnline through provideInstance.
   */
  @Override
  public GetMenusOnline get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, menuServiceProvider);
  }

  /**
   * Evaluates the provider get() calls left to right. If any provider is null, a
   * NullPointerException surfaces at this point.
   */
  public static GetMenusOnline provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MenuService> menuServiceProvider) {
    return new GetMenusOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), menuServiceProvider.get());
  }

  /**
   * Simply wraps the constructor and resolves no dependency.
   */
  public static GetMenusOnline_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MenuService> menuServiceProvider) {
    return new GetMenusOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, menuServiceProvider);
  }
}
