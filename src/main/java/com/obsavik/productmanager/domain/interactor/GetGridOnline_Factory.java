/*
 * Supplies GetGridOnline instances to Dagger. The factory holds providers for the background
 * thread, the post-execution thread and GridService. On each get() it resolves them in that order
 * and builds a fresh use case from the results.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.GridService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGridOnline_Factory implements Factory<GetGridOnline> {
  /**
   * Only providers are held, so building the factory does not create any thread object or service.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<GridService> gridServiceProvider;

  public GetGridOnline_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<GridService> gridServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.gridServiceProvider = gridServiceProvider;
  }

  /**
   * Delegates to provideInstance, which means each call yields a new GetGridOnline rather than a
   * shared one.
   */
  @Override
  public GetGridOnline get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, gridServiceProvider);
  }

  /**
   * Static, so generated code can build an instance from providers without a factory object. The
   * three get() calls run left to right, and the order matches the GetGridOnline constructor's
   * parameters.
   */
  public static GetGridOnline provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<GridService> gridServiceProvider) {
    return new GetGridOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), gridServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists as a static creation method.
   */
  public static GetGridOnline_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<GridService> gridServiceProvider) {
    return new GetGridOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, gridServiceProvider);
  }
}
