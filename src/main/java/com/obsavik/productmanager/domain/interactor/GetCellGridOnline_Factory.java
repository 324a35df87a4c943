/*
 * Builds GetCellGridOnline use cases for Dagger from providers of the background thread, the
 * post-execution thread and the cell service. The factory only stores the providers. Each get()
 * passes them to the static provideInstance, which resolves each and calls the use case
 * constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CellService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetCellGridOnline. It caches nothing, so each get() builds a new use case.
 */
public final class GetCellGridOnline_Factory implements Factory<GetCellGridOnline> {
  /**
   * Kept as providers so each new use case looks its dependencies up again rather than reusing
   * values fixed at construction.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CellService> cellServiceProvider;

  public GetCellGridOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CellService> cellServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cellServiceProvider = cellServiceProvider;
  }

  @Override
  public GetCellGridOnline get() {
    // Delegates to provideInstance so the instance and static paths match.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, cellServiceProvider);
  }

  /**
   * Calls get() on each provider once, in the order background thread, post-execution thread, cell
   * service, and passes the results to the constructor.
   */
  public static GetCellGridOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CellService> cellServiceProvider) {
    return new GetCellGridOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), cellServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor; nothing is resolved here.
   */
  public static GetCellGridOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CellService> cellServiceProvider) {
    return new GetCellGridOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, cellServiceProvider);
  }
}
