/*
 * Dagger Factory for AuthTokenStorage. It keeps the module and a Context provider. Each get()
 * takes the Context and calls ApplicationModule.provideAuthenticationTokenStorage, which builds a
 * UserAccountStorage from it. A null result throws a NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import android.content.Context;

import com.obsavik.productmanager.domain.AuthTokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationTokenStorageFactory implements Factory<AuthTokenStorage> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAuthenticationTokenStorageFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthTokenStorage get() {
    return provideInstance(module, contextProvider);
  }

  public static AuthTokenStorage provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is taken from its provider each time, never cached here.
    return proxyProvideAuthenticationTokenStorage(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationTokenStorageFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAuthenticationTokenStorageFactory(module, contextProvider);
  }

  public static AuthTokenStorage proxyProvideAuthenticationTokenStorage(ApplicationModule instance,
      Context context) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationTokenStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
