/*
 * Builds MainViewModel instances from four providers: a connectivity event bus, a device-offline
 * event bus, a connection-check interactor and user account storage. The constructor only stores
 * the providers. Each get() call goes through the static provideInstance, which asks every
 * provider for a value at that moment and passes the values to a new MainViewModel. The static
 * create method gives the same result as calling the constructor.
 */
package com.obsavik.productmanager.viewmodel;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.CheckConnectionInteractor;
import com.obsavik.productmanager.preferences.UserAccountStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so a component can ask it for a MainViewModel through
 * get().
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<EventBus<ConnectivityEvent>> eventBusProvider;

  private final Provider<EventBus<DeviceOfflineEvent>> deviceOfflineEventBusProvider;

  private final Provider<CheckConnectionInteractor> checkConnectionInteractorProvider;

  private final Provider<UserAccountStorage> userAccountStorageProvider;

  public MainViewModel_Factory(Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<EventBus<DeviceOfflineEvent>> deviceOfflineEventBusProvider,
      Provider<CheckConnectionInteractor> checkConnectionInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    this.eventBusProvider = eventBusProvider;
    this.deviceOfflineEventBusProvider = deviceOfflineEventBusProvider;
    this.checkConnectionInteractorProvider = checkConnectionInteractorProvider;
    this.userAccountStorageProvider = userAccountStorageProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so every call returns a new MainViewModel; whether its dependencies
    // are shared depends only on what each provider returns.
    return provideInstance(eventBusProvider, deviceOfflineEventBusProvider, checkConnectionInteractorProvider, userAccountStorageProvider);
  }

  public static MainViewModel provideInstance(
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<EventBus<DeviceOfflineEvent>> deviceOfflineEventBusProvider,
      Provider<CheckConnectionInteractor> checkConnectionInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    // Each provider is asked exactly once per instance, in argument order, and no value is checked
    // before it is handed to the constructor.
    return new MainViewModel(eventBusProvider.get(), deviceOfflineEventBusProvider.get(), checkConnectionInteractorProvider.get(), userAccountStorageProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<EventBus<ConnectivityEvent>> eventBusProvider,
      Provider<EventBus<DeviceOfflineEvent>> deviceOfflineEventBusProvider,
      Provider<CheckConnectionInteractor> checkConnectionInteractorProvider,
      Provider<UserAccountStorage> userAccountStorageProvider) {
    return new MainViewModel_Factory(eventBusProvider, deviceOfflineEventBusProvider, checkConnectionInteractorProvider, userAccountStorageProvider);
  }
}
