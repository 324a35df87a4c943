/*
 * Dagger Factory for ActivityStateTracker. The constructor and create only store the module and
 * the ConnectivityTracker provider. Each get() takes a tracker from that provider and passes it to
 * ApplicationModule.provideActivityStateTracker. A null result is rejected with a
 * NullPointerException.
 */
package com.obsavik.productmanager.dagger;

import com.obsavik.productmanager.util.ActivityStateTracker;
import com.obsavik.productmanager.util.ConnectivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideActivityStateTrackerFactory implements Factory<ActivityStateTracker> {
  private final ApplicationModule module;

  private final Provider<ConnectivityTracker> connectivityTrackerProvider;

  public ApplicationModule_ProvideActivityStateTrackerFactory(ApplicationModule module, Provider<ConnectivityTracker> connectivityTrackerProvider) {
    this.module = module;
    this.connectivityTrackerProvider = connectivityTrackerProvider;
  }

  @Override
  public ActivityStateTracker get() {
    return provideInstance(module, connectivityTrackerProvider);
  }

  public static ActivityStateTracker provideInstance(ApplicationModule module,
      Provider<ConnectivityTracker> connectivityTrackerProvider) {
    // The connectivity provider is asked on every call, so the tracker passed in comes from
    // whatever scope that provider applies.
    return proxyProvideActivityStateTracker(module, connectivityTrackerProvider.get());
  }

  public static ApplicationModule_ProvideActivityStateTrackerFactory create(ApplicationModule module,
      Provider<ConnectivityTracker> connectivityTrackerProvider) {
    return new ApplicationModule_ProvideActivityStateTrackerFactory(module, connectivityTrackerProvider);
  }

  public static ActivityStateTracker proxyProvideActivityStateTracker(ApplicationModule instance,
      ConnectivityTracker connectivity) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideActivityStateTracker(connectivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
