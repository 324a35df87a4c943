/*
 * Creates GetProductByBarcodeInteractor instances for Dagger. It keeps providers for the
 * background thread, the post-execution thread and ProductService. Each get() resolves them
 * through provideInstance and passes the three results, in that order, to the interactor's
 * constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductByBarcodeInteractor_Factory implements Factory<GetProductByBarcodeInteractor> {
  /**
   * Held as providers so that nothing is resolved until the first instance is requested.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ProductService> productServiceProvider;

  public GetProductByBarcodeInteractor_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  /**
   * Returns a new interactor on every call because provideInstance always uses new.
   */
  @Override
  public GetProductByBarcodeInteractor get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  /**
   * Static, so generated code holding the providers can build an interactor without a factory
   * object. The get() calls run left to right, matching the constructor's parameter order, and a
   * null provider throws here.
   */
  public static GetProductByBarcodeInteractor provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductByBarcodeInteractor(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Plain static wrapper around the constructor; no provider is called.
   */
  public static GetProductByBarcodeInteractor_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductByBarcodeInteractor_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
