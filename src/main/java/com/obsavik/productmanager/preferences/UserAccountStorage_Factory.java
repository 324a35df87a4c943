package com.obsavik.productmanager.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserAccountStorage. It caches nothing, so each get() builds a new storage
 * object over the same preferences.
 */
public final class UserAccountStorage_Factory implements Factory<UserAccountStorage> {
  private final Provider<Context> contextProvider;

  public UserAccountStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAccountStorage get() {
    return provideInstance(contextProvider);
  }

  public static UserAccountStorage provideInstance(Provider<Context> contextProvider) {
    return new UserAccountStorage(contextProvider.get());
  }

  public static UserAccountStorage_Factory create(Provider<Context> contextProvider) {
    return new UserAccountStorage_Factory(contextProvider);
  }
}
