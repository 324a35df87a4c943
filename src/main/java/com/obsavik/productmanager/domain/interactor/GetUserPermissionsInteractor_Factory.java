/*
 * Builds GetUserPermissionsInteractor objects for dagger from three javax.inject providers. The
 * public constructor or the static create method stores the providers. Each get call goes through
 * provideInstance, which pulls one value from every provider and passes them to the
 * package-private interactor constructor. No instance is kept here, so every get returns a new
 * interactor.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserPermissionsInteractor_Factory implements Factory<GetUserPermissionsInteractor> {
  /**
   * Supplies the first constructor argument, the background thread handed to the use case base
   * class.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserService> userServiceProvider;

  public GetUserPermissionsInteractor_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserService> userServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetUserPermissionsInteractor get() {
    // Delegates so that the static provideInstance can also be used without a factory object.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, userServiceProvider);
  }

  public static GetUserPermissionsInteractor provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserService> userServiceProvider) {
    // Argument order must match the interactor constructor: background thread, post-execution
    // thread, then UserService. Changing that constructor means changing this call.
    return new GetUserPermissionsInteractor(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), userServiceProvider.get());
  }

  /**
   * Static alternative to the public constructor; both only keep the three providers.
   */
  public static GetUserPermissionsInteractor_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserService> userServiceProvider) {
    return new GetUserPermissionsInteractor_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, userServiceProvider);
  }
}
