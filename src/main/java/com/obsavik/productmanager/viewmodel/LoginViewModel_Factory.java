/*
 * Supplies LoginViewModel instances from five providers: the connectivity event bus, the login,
 * shop and permission interactors, and the account storage. get() hands the stored providers to
 * the static provideInstance, which resolves each provider once and calls the view model's
 * constructor. That constructor has no access modifier, so only code in this package, such as this
 * class, can call it. Nothing is cached here, so whether view models share the storage or the bus
 * depends on the providers.
 */
package com.obsavik.productmanager.viewmodel;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.GetShopInteractor;
import com.obsavik.productmanager.domain.interactor.GetUserPermissionsInteractor;
import com.obsavik.productmanager.domain.interactor.LoginInteractor;
import com.obsavik.productmanager.preferences.UserAccountStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginViewModel from five providers. It holds no instance, so every get() returns a new
 * view model.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * The bus comes first because LoginViewModel's constructor takes it first and passes it straight
   * to its BaseViewModel super constructor.
   */
  private final Provider<EventBus<ConnectivityEvent>> eventBusProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  /**
   * Resolved once per view model. The login chain writes the token, the shop and the permissions
   * into the single instance it gets here.
   */
  private final Provider<UserAccountStorage> userAccountStorageProvider;

  private final Provider<GetShopInteractor> getShopInteractorProvider;

  private final Provider<GetUserPermissionsInteractor> getUserPermissionsInteractorProvider;

  /**
   * Stores the providers without calling them, so no interactor is built until a view model is
   * requested.
   */
  public LoginViewModel_Factory(Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider,
      Provider<GetShopInteractor> getShopInteractorProvider,
      Provider<GetUserPermissionsInteractor> getUserPermissionsInteractorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
    this.getShopInteractorProvider = getShopInteractorProvider;
    this.getUserPermissionsInteractorProvider = getUserPermissionsInteractorProvider;
  }

  @Override
  public LoginViewModel get() {
    // A new view model on every call; no instance is kept between calls.
    return provideInstance(eventBusProvider, loginInteractorProvider, userAccountStorageProvider, getShopInteractorProvider, getUserPermissionsInteractorProvider);
  }

  /**
   * Arguments go to the constructor in this same order.
   */
  public static LoginViewModel provideInstance(
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider,
      Provider<GetShopInteractor> getShopInteractorProvider,
      Provider<GetUserPermissionsInteractor> getUserPermissionsInteractorProvider) {
    // The order is bus, login, storage, shop, permissions, the same as LoginViewModel's parameter
    // list, since each value is passed by position.
    return new LoginViewModel(eventBusProvider.get(), loginInteractorProvider.get(), userAccountStorageProvider.get(), getShopInteractorProvider.get(), getUserPermissionsInteractorProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider,
      Provider<GetShopInteractor> getShopInteractorProvider,
      Provider<GetUserPermissionsInteractor> getUserPermissionsInteractorProvider) {
    // Equivalent to calling the constructor; none of the providers is resolved here.
    return new LoginViewModel_Factory(eventBusProvider, loginInteractorProvider, userAccountStorageProvider, getShopInteractorProvider, getUserPermissionsInteractorProvider);
  }
}
