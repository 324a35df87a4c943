/*
 * Builds AddImageToProduct use cases for Dagger from three providers: the background thread, the
 * post-execution thread and the product service. The factory keeps only the providers. get() hands
 * them to the static provideInstance, which resolves each one and calls the use case constructor,
 * and create() is a static way to make the factory itself.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AddImageToProduct. It caches nothing, so each get() builds a new use case.
 */
public final class AddImageToProduct_Factory implements Factory<AddImageToProduct> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until a use case is
   * built. Whether two use cases share one scheduler or service depends on how each provider is
   * bound.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ProductService> productServiceProvider;

  public AddImageToProduct_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public AddImageToProduct get() {
    // Delegates to provideInstance so the instance path and the static path build the use case the
    // same way.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  public static AddImageToProduct provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    return new AddImageToProduct(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  public static AddImageToProduct_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    return new AddImageToProduct_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
