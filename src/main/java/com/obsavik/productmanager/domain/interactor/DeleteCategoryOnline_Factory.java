/*
 * Builds DeleteCategoryOnline use cases for Dagger from providers of the background thread, the
 * post-execution thread and the category service. The factory is made by its constructor or the
 * static create() and only stores the providers. Each get() passes them to the static
 * provideInstance, which resolves them and builds the use case.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeleteCategoryOnline. It caches nothing, so each get() builds a new use case.
 */
public final class DeleteCategoryOnline_Factory implements Factory<DeleteCategoryOnline> {
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Same category service provider type as CreateCategoryOnline_Factory uses; whether both get one
   * service object depends on that provider's binding.
   */
  private final Provider<CategoryService> categoryServiceProvider;

  /**
   * Stores the providers without calling them, so no lookup happens before get().
   */
  public DeleteCategoryOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public DeleteCategoryOnline get() {
    // Delegates to provideInstance so instance and static callers wire the use case identically.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }

  /**
   * Resolves each provider once per use case, in constructor order: background thread,
   * post-execution thread, category service.
   */
  public static DeleteCategoryOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    // Resolved objects, not providers, reach the use case, so it keeps no tie to them.
    return new DeleteCategoryOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), categoryServiceProvider.get());
  }

  public static DeleteCategoryOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new DeleteCategoryOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }
}
