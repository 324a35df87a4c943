/*
 * Creates GetProductsOnline instances for Dagger. It stores providers for the background thread,
 * the post-execution thread and ProductService, and resolves them on each get(). The three results
 * are passed in that order to the GetProductsOnline constructor, which must accept exactly these
 * parameters.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductsOnline_Factory implements Factory<GetProductsOnline> {
  /**
   * Only providers are held, so no dependency is resolved when the factory itself is built.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ProductService> productServiceProvider;

  public GetProductsOnline_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  /**
   * Delegates to provideInstance, so every call returns a freshly constructed GetProductsOnline.
   */
  @Override
  public GetProductsOnline get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  /**
   * Static, letting generated code build an instance directly from providers. The get() calls run
   * left to right, and if any provider is null the NullPointerException happens here.
   */
  public static GetProductsOnline provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductsOnline(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Simple static wrapper around the constructor; it calls no provider.
   */
  public static GetProductsOnline_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductsOnline_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
