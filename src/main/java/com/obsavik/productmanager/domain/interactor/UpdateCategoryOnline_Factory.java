/*
 * Builds UpdateCategoryOnline objects for dagger from providers of the two execution threads and a
 * CategoryService. The constructor or the static create stores the providers. get hands them to
 * provideInstance, which pulls one value from each provider and calls the UpdateCategoryOnline
 * constructor. Since that method always calls new, each get yields a separate
 * UpdateCategoryOnline.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CategoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCategoryOnline_Factory implements Factory<UpdateCategoryOnline> {
  /**
   * Provider for the background thread, passed first.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Provider for the CategoryService, passed last.
   */
  private final Provider<CategoryService> categoryServiceProvider;

  public UpdateCategoryOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public UpdateCategoryOnline get() {
    // Delegates to the static method so construction is written once.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }

  public static UpdateCategoryOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    // Argument order is background thread, post-execution thread, CategoryService. It has to match
    // the UpdateCategoryOnline constructor exactly.
    return new UpdateCategoryOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), categoryServiceProvider.get());
  }

  /**
   * Static counterpart of the public constructor; it only keeps the providers.
   */
  public static UpdateCategoryOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new UpdateCategoryOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, categoryServiceProvider);
  }
}
