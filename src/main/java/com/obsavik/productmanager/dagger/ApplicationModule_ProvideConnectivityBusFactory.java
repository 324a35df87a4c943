/*
 * Supplies the EventBus of ConnectivityEvent by calling the module's provideConnectivityBus each
 * time get() runs. The factory keeps only the module and no earlier result, so whether callers
 * share one bus is decided by the module method, not here. A null from the module surfaces as a
 * NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConnectivityBusFactory implements Factory<EventBus<ConnectivityEvent>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConnectivityBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus<ConnectivityEvent> get() {
    return provideInstance(module);
  }

  public static EventBus<ConnectivityEvent> provideInstance(ApplicationModule module) {
    return proxyProvideConnectivityBus(module);
  }

  public static ApplicationModule_ProvideConnectivityBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideConnectivityBusFactory(module);
  }

  public static EventBus<ConnectivityEvent> proxyProvideConnectivityBus(ApplicationModule instance) {
    // Throws NullPointerException with this message if provideConnectivityBus returns null.
    return Preconditions.checkNotNull(instance.provideConnectivityBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
