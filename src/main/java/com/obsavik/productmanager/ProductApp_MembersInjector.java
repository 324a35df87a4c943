/*
 * Fills ProductApp's @Inject members by taking a ViewModelFactory from the provider and passing it
 * to ProductApp.setViewModelFactory, which stores it in a static field.
 */
package com.obsavik.productmanager;

import com.obsavik.productmanager.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductApp_MembersInjector implements MembersInjector<ProductApp> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ProductApp_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ProductApp instance) {
    // Asks the provider on every call; whether the same factory comes back depends on the
    // provider's scope.
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSetViewModelFactory(ProductApp instance, ViewModelFactory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
