/*
 * Supplies the EventBus of DeviceOfflineEvent by calling the module's provideOfflineEvent on each
 * get(). With no dependencies, the factory holds just the module and keeps no previous bus, so any
 * sharing of one bus depends on the module method. A null return becomes a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.domain.eventbus.DeviceOfflineEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOfflineEventFactory implements Factory<EventBus<DeviceOfflineEvent>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOfflineEventFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus<DeviceOfflineEvent> get() {
    return provideInstance(module);
  }

  public static EventBus<DeviceOfflineEvent> provideInstance(ApplicationModule module) {
    return proxyProvideOfflineEvent(module);
  }

  public static ApplicationModule_ProvideOfflineEventFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOfflineEventFactory(module);
  }

  /**
   * Static path to the module call with the same null check, usable without building a factory.
   */
  public static EventBus<DeviceOfflineEvent> proxyProvideOfflineEvent(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideOfflineEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
