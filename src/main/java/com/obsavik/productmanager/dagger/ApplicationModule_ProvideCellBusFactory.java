/*
 * Dagger Factory for the cell-change EventBus. Each get() goes through provideInstance and the
 * proxy to ApplicationModule.provideCellBus, which builds a new bus; the factory keeps none.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.domain.eventbus.CellChangedEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCellBusFactory implements Factory<EventBus<CellChangedEvent>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCellBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus<CellChangedEvent> get() {
    return provideInstance(module);
  }

  public static EventBus<CellChangedEvent> provideInstance(ApplicationModule module) {
    return proxyProvideCellBus(module);
  }

  public static ApplicationModule_ProvideCellBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCellBusFactory(module);
  }

  public static EventBus<CellChangedEvent> proxyProvideCellBus(ApplicationModule instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCellBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
