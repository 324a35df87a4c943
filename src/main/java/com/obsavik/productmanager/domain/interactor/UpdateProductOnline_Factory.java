/*
 * Builds UpdateProductOnline objects for dagger from providers of the two execution threads and
 * ProductService. The constructor or create keeps the providers. get hands them to the static
 * provideInstance, which draws one value from each provider and calls the package-private
 * constructor. Because new is always called there, every get produces a separate
 * UpdateProductOnline.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProductOnline_Factory implements Factory<UpdateProductOnline> {
  /**
   * Provider for the background thread passed first to the base class.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Provider for the service that performs the update.
   */
  private final Provider<ProductService> productServiceProvider;

  public UpdateProductOnline_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public UpdateProductOnline get() {
    // Delegates so construction is written once and can also be called statically.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  public static UpdateProductOnline provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    // Arguments follow the constructor order: background thread, post-execution thread, then
    // ProductService.
    return new UpdateProductOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Static counterpart of the public constructor; it only stores the three providers.
   */
  public static UpdateProductOnline_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    return new UpdateProductOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
