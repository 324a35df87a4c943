/*
 * Builds InsertProductOnline objects for dagger from providers of the two execution threads and
 * ProductService. The constructor or create stores the providers. get delegates to the static
 * provideInstance, which asks each provider for one value and calls the package-private use case
 * constructor. Because provideInstance always calls new, every get yields a distinct
 * InsertProductOnline.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertProductOnline_Factory implements Factory<InsertProductOnline> {
  /**
   * Provider for the thread passed first to the use case base class.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Provider for the service that performs the create call.
   */
  private final Provider<ProductService> productServiceProvider;

  public InsertProductOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public InsertProductOnline get() {
    // Delegating keeps one construction path for both the instance and the static entry point.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  public static InsertProductOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    // Arguments follow the constructor order: background thread, post-execution thread, then
    // ProductService.
    return new InsertProductOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Static counterpart of the public constructor; it only wraps the providers.
   */
  public static InsertProductOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    return new InsertProductOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
