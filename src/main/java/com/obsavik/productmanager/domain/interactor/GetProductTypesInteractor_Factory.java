/*
 * Provides GetProductTypesInteractor instances to Dagger. It stores three providers and resolves
 * them only when get() runs. The background thread, post-execution thread and product service are
 * passed, in that order, to the interactor's constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductTypesInteractor_Factory implements Factory<GetProductTypesInteractor> {
  /**
   * Kept as providers so that nothing is obtained until an interactor is actually requested.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ProductService> productServiceProvider;

  public GetProductTypesInteractor_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.productServiceProvider = productServiceProvider;
  }

  /**
   * Each call produces a new GetProductTypesInteractor through provideInstance; nothing is cached.
   */
  @Override
  public GetProductTypesInteractor get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }

  /**
   * Static, so generated code holding the providers can build an interactor without a factory
   * object. The get() calls are evaluated left to right, and a null provider surfaces as a
   * NullPointerException here.
   */
  public static GetProductTypesInteractor provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductTypesInteractor(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), productServiceProvider.get());
  }

  /**
   * Static wrapper that only calls the constructor.
   */
  public static GetProductTypesInteractor_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ProductService> productServiceProvider) {
    return new GetProductTypesInteractor_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, productServiceProvider);
  }
}
