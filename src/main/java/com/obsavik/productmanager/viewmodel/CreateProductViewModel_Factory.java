/*
 * Supplies CreateProductViewModel instances to the injector from twelve providers, one for each
 * constructor argument. The constructor only stores the providers. get() passes them to the static
 * provideInstance, which calls each provider's get() once and hands the results to the view
 * model's constructor. create is a static way to build the factory and is equivalent to calling
 * the constructor. Whether two view models share an interactor, the event bus or the account
 * storage depends on each provider's own scoping, not on this class.
 */
package com.obsavik.productmanager.viewmodel;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.AddImageToProduct;
import com.obsavik.productmanager.domain.interactor.CreateCategoryOnline;
import com.obsavik.productmanager.domain.interactor.DeleteCategoryOnline;
import com.obsavik.productmanager.domain.interactor.GetProductByBarcodeInteractor;
import com.obsavik.productmanager.domain.interactor.GetProductImages;
import com.obsavik.productmanager.domain.interactor.InsertProductOnline;
import com.obsavik.productmanager.domain.interactor.IsAvailableBarcode;
import com.obsavik.productmanager.domain.interactor.UpdateCategoryOnline;
import com.obsavik.productmanager.domain.interactor.UpdateProductOnline;
import com.obsavik.productmanager.preferences.UserAccountStorage;
import com.obsavik.productmanager.util.PollingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CreateProductViewModel from twelve providers. It keeps no instance, so every get()
 * constructs a new view model, and that constructor starts loading product types and categories.
 */
public final class CreateProductViewModel_Factory implements Factory<CreateProductViewModel> {
  /**
   * Providers are held unresolved, so building the factory does no work and every get() asks them
   * again.
   */
  private final Provider<InsertProductOnline> insertProductInteractorProvider;

  private final Provider<PollingHelper> pollingHelperProvider;

  /**
   * The type argument ties this provider to the bus of connectivity events, so a bus of another
   * event type cannot be passed in.
   */
  private final Provider<EventBus<ConnectivityEvent>> eventBusProvider;

  private final Provider<UpdateProductOnline> updateProductInteractorProvider;

  /**
   * The three category providers come in create, update, delete order, the same order the
   * constructor parameters use.
   */
  private final Provider<CreateCategoryOnline> createCategoryInteractorProvider;

  private final Provider<UpdateCategoryOnline> updateCategoryInteractorProvider;

  private final Provider<DeleteCategoryOnline> deleteCategoryInteractorProvider;

  /**
   * The two image providers, add and get, sit between the category ones and the barcode ones,
   * again following the constructor order.
   */
  private final Provider<AddImageToProduct> addImageToProductInteractorProvider;

  private final Provider<GetProductImages> getProductImagesInteractorProvider;

  private final Provider<IsAvailableBarcode> isAvailableBarcodeInteractorProvider;

  private final Provider<GetProductByBarcodeInteractor> getProductByBarcodeInteractorProvider;

  /**
   * Account storage is the last provider and the last constructor argument.
   */
  private final Provider<UserAccountStorage> userAccountStorageProvider;

  /**
   * Only stores the twelve providers and calls none of them, so a provider that cannot build its
   * value fails at get() rather than here.
   */
  public CreateProductViewModel_Factory(
      Provider<InsertProductOnline> insertProductInteractorProvider,
      Provider<PollingHelper> pollingHelperProvider,
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<UpdateProductOnline> updateProductInteractorProvider,
      Provider<CreateCategoryOnline> createCategoryInteractorProvider,
      Provider<UpdateCategoryOnline> updateCategoryInteractorProvider,
      Provider<DeleteCategoryOnline> deleteCategoryInteractorProvider,
      Provider<AddImageToProduct> addImageToProductInteractorProvider,
      Provider<GetProductImages> getProductImagesInteractorProvider,
      Provider<IsAvailableBarcode> isAvailableBarcodeInteractorProvider,
      Provider<GetProductByBarcodeInteractor> getProductByBarcodeInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.insertProductInteractorProvider = insertProductInteractorProvider;
    this.pollingHelperProvider = pollingHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.updateProductInteractorProvider = updateProductInteractorProvider;
    this.createCategoryInteractorProvider = createCategoryInteractorProvider;
    this.updateCategoryInteractorProvider = updateCategoryInteractorProvider;
    this.deleteCategoryInteractorProvider = deleteCategoryInteractorProvider;
    this.addImageToProductInteractorProvider = addImageToProductInteractorProvider;
    this.getProductImagesInteractorProvider = getProductImagesInteractorProvider;
    this.isAvailableBarcodeInteractorProvider = isAvailableBarcodeInteractorProvider;
    this.getProductByBarcodeInteractorProvider = getProductByBarcodeInteractorProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public CreateProductViewModel get() {
    // Every call goes through provideInstance, so no view model is cached here and two get() calls
    // give two instances.
    return provideInstance(insertProductInteractorProvider, pollingHelperProvider, eventBusProvider, updateProductInteractorProvider, createCategoryInteractorProvider, updateCategoryInteractorProvider, deleteCategoryInteractorProvider, addImageToProductInteractorProvider, getProductImagesInteractorProvider, isAvailableBarcodeInteractorProvider, getProductByBarcodeInteractorProvider, userAccountStorageProvider);
  }

  /**
   * The CreateProductViewModel constructor is package-private, so this factory stays in its
   * package. Arguments go to the constructor in this same order.
   */
  public static CreateProductViewModel provideInstance(
      Provider<InsertProductOnline> insertProductInteractorProvider,
      Provider<PollingHelper> pollingHelperProvider,
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<UpdateProductOnline> updateProductInteractorProvider,
      Provider<CreateCategoryOnline> createCategoryInteractorProvider,
      Provider<UpdateCategoryOnline> updateCategoryInteractorProvider,
      Provider<DeleteCategoryOnline> deleteCategoryInteractorProvider,
      Provider<AddImageToProduct> addImageToProductInteractorProvider,
      Provider<GetProductImages> getProductImagesInteractorProvider,
      Provider<IsAvailableBarcode> isAvailableBarcodeInteractorProvider,
      Provider<GetProductByBarcodeInteractor> getProductByBarcodeInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    // Java evaluates arguments from left to right, so the providers are called in this order, from
    // the insert interactor first to the storage last. The order must match the constructor's
    // parameter list, because each value is passed by position.
    return new CreateProductViewModel(insertProductInteractorProvider.get(), pollingHelperProvider.get(), eventBusProvider.get(), updateProductInteractorProvider.get(), createCategoryInteractorProvider.get(), updateCategoryInteractorProvider.get(), deleteCategoryInteractorProvider.get(), addImageToProductInteractorProvider.get(), getProductImagesInteractorProvider.get(), isAvailableBarcodeInteractorProvider.get(), getProductByBarcodeInteractorProvider.get(), userAccountStorageProvider.get());
  }

  public static CreateProductViewModel_Factory create(
      Provider<InsertProductOnline> insertProductInteractorProvider,
      Provider<PollingHelper> pollingHelperProvider,
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<UpdateProductOnline> updateProductInteractorProvider,
      Provider<CreateCategoryOnline> createCategoryInteractorProvider,
      Provider<UpdateCategoryOnline> updateCategoryInteractorProvider,
      Provider<DeleteCategoryOnline> deleteCategoryInteractorProvider,
      Provider<AddImageToProduct> addImageToProductInteractorProvider,
      Provider<GetProductImages> getProductImagesInteractorProvider,
      Provider<IsAvailableBarcode> isAvailableBarcodeInteractorProvider,
      Provider<GetProductByBarcodeInteractor> getProductByBarcodeInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    // Builds a new factory around the same twelve providers, with nothing resolved yet.
    return new CreateProductViewModel_Factory(insertProductInteractorProvider, pollingHelperProvider, eventBusProvider, updateProductInteractorProvider, createCategoryInteractorProvider, updateCategoryInteractorProvider, deleteCategoryInteractorProvider, addImageToProductInteractorProvider, getProductImagesInteractorProvider, isAvailableBarcodeInteractorProvider, getProductByBarcodeInteractorProvider, userAccountStorageProvider);
  }
}
