/*
 * Builds CreateGridOnline use cases for Dagger from providers of the background thread, the
 * post-execution thread and the grid service. The factory is made by its constructor or by the
 * static create() and only stores the providers. Each get() hands them to the static
 * provideInstance, which resolves them and calls the use case constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.GridService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateGridOnline. It caches nothing, so each get() builds a new use case.
 */
public final class CreateGridOnline_Factory implements Factory<CreateGridOnline> {
  /**
   * A provider rather than a scheduler, so the lookup happens once per built use case, not once
   * per factory.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<GridService> gridServiceProvider;

  /**
   * Calls none of the providers; nothing is resolved until the first get().
   */
  public CreateGridOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GridService> gridServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.gridServiceProvider = gridServiceProvider;
  }

  @Override
  public CreateGridOnline get() {
    // Routes through provideInstance so instance and static callers get the same wiring.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, gridServiceProvider);
  }

  /**
   * Resolves each provider once per use case, in constructor order: background thread,
   * post-execution thread, grid service.
   */
  public static CreateGridOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GridService> gridServiceProvider) {
    // Only the resolved objects reach the use case, so it keeps no reference to the providers.
    return new CreateGridOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), gridServiceProvider.get());
  }

  public static CreateGridOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GridService> gridServiceProvider) {
    return new CreateGridOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, gridServiceProvider);
  }
}
