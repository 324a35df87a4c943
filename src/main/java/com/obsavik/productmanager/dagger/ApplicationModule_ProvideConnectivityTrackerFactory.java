/*
 * Supplies a ConnectivityTracker: get() resolves a Context and the ConnectivityEvent bus from
 * their providers and passes both to the module's provideConnectivityTracker. Both providers are
 * queried on every get() and nothing is cached here, so the bus a tracker receives is whatever
 * eventBusProvider returns at that moment. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import android.content.Context;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.util.ConnectivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConnectivityTrackerFactory implements Factory<ConnectivityTracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the bus handed to each new tracker; as a Provider it is not resolved until get()
   * runs.
   */
  private final Provider<EventBus<ConnectivityEvent>> eventBusProvider;

  public ApplicationModule_ProvideConnectivityTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<EventBus<ConnectivityEvent>> eventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ConnectivityTracker get() {
    return provideInstance(module, contextProvider, eventBusProvider);
  }

  public static ConnectivityTracker provideInstance(ApplicationModule module,
      Provider<Context> contextProvider, Provider<EventBus<ConnectivityEvent>> eventBusProvider) {
    // The Context is resolved before the event bus, since Java evaluates arguments left to right;
    // a failing provider stops the call before the module is reached.
    return proxyProvideConnectivityTracker(module, contextProvider.get(), eventBusProvider.get());
  }

  public static ApplicationModule_ProvideConnectivityTrackerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<EventBus<ConnectivityEvent>> eventBusProvider) {
    return new ApplicationModule_ProvideConnectivityTrackerFactory(module, contextProvider, eventBusProvider);
  }

  public static ConnectivityTracker proxyProvideConnectivityTracker(ApplicationModule instance,
      Context context, EventBus<ConnectivityEvent> eventBus) {
    return Preconditions.checkNotNull(instance.provideConnectivityTracker(context, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
