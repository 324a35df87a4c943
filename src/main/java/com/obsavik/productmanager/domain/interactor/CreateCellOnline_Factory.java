/*
 * Builds CreateCellOnline use cases for Dagger from providers of the background thread, the
 * post-execution thread and the cell service. The factory only stores the providers. get() passes
 * them to the static provideInstance, which resolves each and calls the use case constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CellService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateCellOnline. It caches nothing, so each get() builds a new use case.
 */
public final class CreateCellOnline_Factory implements Factory<CreateCellOnline> {
  /**
   * Kept as providers so each built use case triggers a fresh lookup instead of reusing a value
   * captured at construction.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CellService> cellServiceProvider;

  public CreateCellOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CellService> cellServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cellServiceProvider = cellServiceProvider;
  }

  @Override
  public CreateCellOnline get() {
    // Delegates to the static method so both paths build the use case alike.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, cellServiceProvider);
  }

  /**
   * Calls get() on each provider once, in the order background thread, post-execution thread, cell
   * service, and passes the results straight to the constructor.
   */
  public static CreateCellOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CellService> cellServiceProvider) {
    return new CreateCellOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), cellServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor; like it, it resolves no provider.
   */
  public static CreateCellOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CellService> cellServiceProvider) {
    return new CreateCellOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, cellServiceProvider);
  }
}
