/*
 * Supplies GetShopInteractor instances to Dagger. The factory holds three providers and resolves
 * them through provideInstance on each get(). It passes the background thread, the post-execution
 * thread and the user service, in that order, to the interactor's constructor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShopInteractor_Factory implements Factory<GetShopInteractor> {
  /**
   * Providers are stored unresolved, so creating the factory obtains no thread object or service.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserService> userServiceProvider;

  public GetShopInteractor_Factory(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserService> userServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * No instance is shared: each call builds a new GetShopInteractor.
   */
  @Override
  public GetShopInteractor get() {
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, userServiceProvider);
  }

  /**
   * Static, so generated code can call it with its own providers. The get() calls are evaluated
   * left to right, and a null provider throws here rather than at factory creation.
   */
  public static GetShopInteractor provideInstance(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserService> userServiceProvider) {
    return new GetShopInteractor(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), userServiceProvider.get());
  }

  /**
   * Forwards to the constructor and resolves nothing.
   */
  public static GetShopInteractor_Factory create(Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserService> userServiceProvider) {
    return new GetShopInteractor_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, userServiceProvider);
  }
}
