/*
 * Builds CheckConnectionInteractor use cases for Dagger from providers of the background thread,
 * the post-execution thread and the user service. The constructor or the static create() only
 * stores the providers. Each get() passes them to the static provideInstance, which resolves them
 * and calls the use case constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CheckConnectionInteractor. It caches nothing, so each get() builds a new use
 * case.
 */
public final class CheckConnectionInteractor_Factory implements Factory<CheckConnectionInteractor> {
  /**
   * Held as a provider, not a scheduler, so it is looked up again for every use case rather than
   * once per factory.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Calls none of the providers, so making the factory resolves nothing; the first lookup happens
   * in get().
   */
  public CheckConnectionInteractor_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserService> userServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CheckConnectionInteractor get() {
    // Goes through provideInstance so this path and any direct static call produce identically
    // wired use cases.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, userServiceProvider);
  }

  /**
   * Resolves each provider once per use case, in constructor order: background thread,
   * post-execution thread, user service.
   */
  public static CheckConnectionInteractor provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserService> userServiceProvider) {
    // The use case receives the resolved objects, not the providers, so it keeps no tie to them
    // after this call.
    return new CheckConnectionInteractor(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), userServiceProvider.get());
  }

  public static CheckConnectionInteractor_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserService> userServiceProvider) {
    return new CheckConnectionInteractor_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, userServiceProvider);
  }
}
