/*
 * Builds LoginInteractor objects for dagger from providers of a BackgroundExecutionThread, a
 * PostExecutionThread and an AuthenticationService. The providers are stored by the constructor or
 * by create. Each get call runs provideInstance, which takes one value from every provider and
 * passes them to the LoginInteractor constructor. A new LoginInteractor is returned every time.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.AuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  /**
   * Provider for the first LoginInteractor constructor argument.
   */
  private final Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Provider for the AuthenticationService, passed as the third constructor argument.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  public LoginInteractor_Factory(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.backgroundExecutionThreadProvider = backgroundExecutionThreadProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public LoginInteractor get() {
    // Delegates so the same construction path serves both get and direct static use.
    return provideInstance(backgroundExecutionThreadProvider, postExecutionThreadProvider, authenticationServiceProvider);
  }

  public static LoginInteractor provideInstance(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    // Arguments go in the order background thread, post-execution thread, AuthenticationService.
    // This call must change if the LoginInteractor constructor does.
    return new LoginInteractor(backgroundExecutionThreadProvider.get(), postExecutionThreadProvider.get(), authenticationServiceProvider.get());
  }

  /**
   * Static alternative to the public constructor; nothing beyond storing providers happens.
   */
  public static LoginInteractor_Factory create(
      Provider<BackgroundExecutionThread> backgroundExecutionThreadProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LoginInteractor_Factory(backgroundExecutionThreadProvider, postExecutionThreadProvider, authenticationServiceProvider);
  }
}
