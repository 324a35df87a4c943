/*
 * Supplies GetProductCategories objects to Dagger. The factory stores three providers and resolves
 * them only inside provideInstance. It passes the background thread, the post-execution thread and
 * the category service, in that order, to the use case's constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductCategories_Factory implements Factory<GetProductCategories> {
  /**
   * Providers rather than values are kept, so creating the factory costs nothing and resolves
   * nothing.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  public GetProductCategories_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CategoryService> categoryServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  /**
   * Every call builds a separate GetProductCategories; no instance is reused between calls.
   */
  @Override
  public GetProductCategories get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }

  /**
   * Static, so generated code can use it directly with its own providers. The three get() calls
   * are evaluated left to right, and a null provider causes a NullPointerException at this point.
   */
  public static GetProductCategories provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CategoryService> categoryServiceProvider) {
    return new GetProductCategories(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), categoryServiceProvider.get());
  }

  /**
   * Static creation method that only forwards to the constructor.
   */
  public static GetProductCategories_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CategoryService> categoryServiceProvider) {
    return new GetProductCategories_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }
}
