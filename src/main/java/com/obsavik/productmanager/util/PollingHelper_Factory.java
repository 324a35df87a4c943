/*
 * Supplies PollingHelper instances to the injector. get() and the static provideInstance both
 * build a helper by pulling one interactor from each provider, so whether helpers share
 * interactors depends only on how those providers are scoped. create wraps the providers in a new
 * factory without calling any of them.
 */
package com.obsavik.productmanager.util;

import com.obsavik.productmanager.domain.interactor.GetProductCategories;
import com.obsavik.productmanager.domain.interactor.GetProductTypesInteractor;
import com.obsavik.productmanager.domain.interactor.GetProductsOnline;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PollingHelper. It caches nothing, so each get() builds a new helper with new
 * interactors.
 */
public final class PollingHelper_Factory implements Factory<PollingHelper> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until get().
   */
  private final Provider<GetProductsOnline> getProductsInteractorProvider;

  private final Provider<GetProductCategories> getProductCategoriesInteractorProvider;

  private final Provider<GetProductTypesInteractor> getProductTypesInteractorProvider;

  public PollingHelper_Factory(Provider<GetProductsOnline> getProductsInteractorProvider,
      Provider<GetProductCategories> getProductCategoriesInteractorProvider,
      Provider<GetProductTypesInteractor> getProductTypesInteractorProvider) {
    this.getProductsInteractorProvider = getProductsInteractorProvider;
    this.getProductCategoriesInteractorProvider = getProductCategoriesInteractorProvider;
    this.getProductTypesInteractorProvider = getProductTypesInteractorProvider;
  }

  @Override
  public PollingHelper get() {
    // Nothing is cached here, so two get() calls return two separate helpers.
    return provideInstance(getProductsInteractorProvider, getProductCategoriesInteractorProvider, getProductTypesInteractorProvider);
  }

  public static PollingHelper provideInstance(Provider<GetProductsOnline> getProductsInteractorProvider,
      Provider<GetProductCategories> getProductCategoriesInteractorProvider,
      Provider<GetProductTypesInteractor> getProductTypesInteractorProvider) {
    // The arguments follow PollingHelper's constructor order: products, then categories, then
    // product types. Each provider is called once per helper.
    return new PollingHelper(getProductsInteractorProvider.get(), getProductCategoriesInteractorProvider.get(), getProductTypesInteractorProvider.get());
  }

  public static PollingHelper_Factory create(Provider<GetProductsOnline> getProductsInteractorProvider,
      Provider<GetProductCategories> getProductCategoriesInteractorProvider,
      Provider<GetProductTypesInteractor> getProductTypesInteractorProvider) {
    // Equivalent to calling the constructor; none of the providers is called here.
    return new PollingHelper_Factory(getProductsInteractorProvider, getProductCategoriesInteractorProvider, getProductTypesInteractorProvider);
  }
}
