/*
 * Implements Dagger's Factory for RetrofitNetworkRepository. It keeps two providers, and on each
 * get() it pulls an AuthTokenStorage and an EventBus from them to build a new repository. Each
 * instance registers its own token listener in its constructor.
 */
package com.obsavik.productmanager.data.network.retrofit;

import com.obsavik.productmanager.domain.AuthTokenStorage;
import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitNetworkRepository_Factory implements Factory<RetrofitNetworkRepository> {
  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<EventBus<DeviceOfflineEvent>> offlineEventBusProvider;

  public RetrofitNetworkRepository_Factory(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<EventBus<DeviceOfflineEvent>> offlineEventBusProvider) {
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.offlineEventBusProvider = offlineEventBusProvider;
  }

  @Override
  public RetrofitNetworkRepository get() {
    return provideInstance(authTokenStorageProvider, offlineEventBusProvider);
  }

  public static RetrofitNetworkRepository provideInstance(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<EventBus<DeviceOfflineEvent>> offlineEventBusProvider) {
    // Being in the same package lets this reach the package-private constructor.
    return new RetrofitNetworkRepository(authTokenStorageProvider.get(), offlineEventBusProvider.get());
  }

  public static RetrofitNetworkRepository_Factory create(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<EventBus<DeviceOfflineEvent>> offlineEventBusProvider) {
    return new RetrofitNetworkRepository_Factory(authTokenStorageProvider, offlineEventBusProvider);
  }
}
