/*
 * Builds GetGridCellsOnline objects for Dagger's generated wiring. The factory stores three
 * providers. Each get() call resolves all three through provideInstance and passes the results to
 * the GetGridCellsOnline constructor in this order: background thread, post-execution thread, cell
 * service.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CellService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGridCellsOnline_Factory implements Factory<GetGridCellsOnline> {
  /**
   * The providers are kept unresolved, so no dependency is obtained until an instance is actually
   * requested.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CellService> cellServiceProvider;

  public GetGridCellsOnline_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CellService> cellServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cellServiceProvider = cellServiceProvider;
  }

  /**
   * Nothing is cached here. Every call goes through provideInstance and returns a newly
   * constructed GetGridCellsOnline.
   */
  @Override
  public GetGridCellsOnline get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, cellServiceProvider);
  }

  /**
   * Calls get() on each provider from left to right at construction time. A null provider throws a
   * NullPointerException here rather than when the factory is built.
   */
  public static GetGridCellsOnline provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CellService> cellServiceProvider) {
    return new GetGridCellsOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), cellServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. It resolves nothing, so creating the
   * factory has no side effects on the providers.
   */
  public static GetGridCellsOnline_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CellService> cellServiceProvider) {
    return new GetGridCellsOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, cellServiceProvider);
  }
}
