/*
 * Dagger Factory for PostExecutionThread. get() and provideInstance lead to the proxy, which calls
 * ApplicationModule.getPostExecutionThread. No instance is stored, so each call returns a new
 * MainThreadExecutor.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetPostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  public ApplicationModule_GetPostExecutionThreadFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PostExecutionThread get() {
    return provideInstance(module);
  }

  public static PostExecutionThread provideInstance(ApplicationModule module) {
    return proxyGetPostExecutionThread(module);
  }

  public static ApplicationModule_GetPostExecutionThreadFactory create(ApplicationModule module) {
    return new ApplicationModule_GetPostExecutionThreadFactory(module);
  }

  public static PostExecutionThread proxyGetPostExecutionThread(ApplicationModule instance) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getPostExecutionThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
