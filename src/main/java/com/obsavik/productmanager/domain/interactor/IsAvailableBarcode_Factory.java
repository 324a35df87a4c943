/*
 * Builds IsAvailableBarcode objects for dagger from three javax.inject providers. The constructor
 * or create keeps the providers. Each get passes them to provideInstance, which takes one value
 * from each provider and calls the package-private constructor. A new IsAvailableBarcode comes
 * back on every call.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAvailableBarcode_Factory implements Factory<IsAvailableBarcode> {
  /**
   * Provider for the background thread, the first argument of the use case constructor.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Provider for the service used for the barcode lookup.
   */
  private final Provider<ProductService> productServiceProvider;

  public IsAvailableBarcode_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public IsAvailableBarcode get() {
    // Delegates so construction lives in one static method that other code can also call directly.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  public static IsAvailableBarcode provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    // Order must stay background thread, post-execution thread, ProductService, as the
    // IsAvailableBarcode constructor declares.
    return new IsAvailableBarcode(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Static alternative to the public constructor; it only stores the providers.
   */
  public static IsAvailableBarcode_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ProductService> productServiceProvider) {
    return new IsAvailableBarcode_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
