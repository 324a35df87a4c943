/*
 * Builds CreateCategoryOnline use cases for Dagger from providers of the background thread, the
 * post-execution thread and the category service. The factory stores those providers when
 * constructed directly or through the static create(). Each get() then passes them to the static
 * provideInstance, which resolves them and builds the use case.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CreateCategoryOnline. It caches nothing, so each get() builds a new use case.
 */
public final class CreateCategoryOnline_Factory implements Factory<CreateCategoryOnline> {
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Same category service provider type as DeleteCategoryOnline_Factory uses; whether both end up
   * with one service object depends on that provider's binding.
   */
  private final Provider<CategoryService> categoryServiceProvider;

  /**
   * Stores the providers without calling them, so resolution waits until get().
   */
  public CreateCategoryOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public CreateCategoryOnline get() {
    // Delegates to provideInstance, keeping one construction path for both instance and static
    // use.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }

  /**
   * Resolves each provider once per use case, in constructor order: background thread,
   * post-execution thread, category service.
   */
  public static CreateCategoryOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    // The resolved objects, not the providers, reach the use case, so it holds no link back to
    // them.
    return new CreateCategoryOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), categoryServiceProvider.get());
  }

  public static CreateCategoryOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new CreateCategoryOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }
}
