/*
 * Dagger Factory for BackgroundExecutionThread. get(), provideInstance and the proxy method all
 * end in ApplicationModule.getBackgroundExecutionThread. The class keeps no instance, so each call
 * reaches the module method, which builds a new BackgroundThreadExecutor.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetBackgroundExecutionThreadFactory implements Factory<BackgroundExecutionThread> {
  private final ApplicationModule module;

  public ApplicationModule_GetBackgroundExecutionThreadFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BackgroundExecutionThread get() {
    return provideInstance(module);
  }

  public static BackgroundExecutionThread provideInstance(ApplicationModule module) {
    return proxyGetBackgroundExecutionThread(module);
  }

  public static ApplicationModule_GetBackgroundExecutionThreadFactory create(ApplicationModule module) {
    return new ApplicationModule_GetBackgroundExecutionThreadFactory(module);
  }

  public static BackgroundExecutionThread proxyGetBackgroundExecutionThread(ApplicationModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getBackgroundExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
