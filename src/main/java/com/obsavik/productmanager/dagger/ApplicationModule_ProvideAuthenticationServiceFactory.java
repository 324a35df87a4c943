/*
 * Dagger Factory for AuthenticationService. The constructor and create only keep the module and a
 * NetworkRepository provider. Each get() takes a repository from the provider and passes it to
 * ApplicationModule.provideAuthenticationService, which returns that same repository typed as the
 * service. A null result throws a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.data.network.NetworkRepository;
import com.obsavik.productmanager.domain.service.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ApplicationModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public ApplicationModule_ProvideAuthenticationServiceFactory(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AuthenticationService get() {
    return provideInstance(module, networkRepositoryProvider);
  }

  public static AuthenticationService provideInstance(ApplicationModule module,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The repository is resolved on every get(); sharing depends on the provider's scope.
    return proxyProvideAuthenticationService(module, networkRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationServiceFactory create(
      ApplicationModule module, Provider<NetworkRepository> networkRepositoryProvider) {
    return new ApplicationModule_ProvideAuthenticationServiceFactory(module, networkRepositoryProvider);
  }

  public static AuthenticationService proxyProvideAuthenticationService(ApplicationModule instance,
      NetworkRepository repository) {
    // checkNotNull returns the value unchanged when it is not null.
    return Preconditions.checkNotNull(instance.provideAuthenticationService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
