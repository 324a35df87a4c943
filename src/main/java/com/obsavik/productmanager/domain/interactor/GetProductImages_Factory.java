/*
 * Builds GetProductImages instances for Dagger. The factory keeps providers for the background
 * thread, the post-execution thread and ProductService. On each get() it resolves all three and
 * constructs a new use case, passing the results in that order.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductImages_Factory implements Factory<GetProductImages> {
  /**
   * Storing providers defers every dependency lookup until an instance is needed.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ProductService> productServiceProvider;

  public GetProductImages_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  /**
   * Delegates to provideInstance, so each call returns a distinct GetProductImages.
   */
  @Override
  public GetProductImages get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  /**
   * Static, allowing generated code to build an instance from providers alone. The argument order
   * matches the GetProductImages constructor, and the get() calls run left to right; a null
   * provider throws here.
   */
  public static GetProductImages provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductImages(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Forwards to the constructor without resolving any provider.
   */
  public static GetProductImages_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductImages_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
