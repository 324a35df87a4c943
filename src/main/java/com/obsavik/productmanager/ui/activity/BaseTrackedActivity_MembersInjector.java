/*
 * Fills the injected field of a BaseTrackedActivity. injectMembers takes a tracker from the
 * provider and hands it to injectActivityStateTracker, which writes the public field directly.
 */
package com.obsavik.productmanager.ui.activity;

import com.obsavik.productmanager.util.ActivityStateTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the shared ActivityStateTracker into the activityStateTracker field.
 */
public final class BaseTrackedActivity_MembersInjector implements MembersInjector<BaseTrackedActivity> {
  private final Provider<ActivityStateTracker> activityStateTrackerProvider;

  public BaseTrackedActivity_MembersInjector(
      Provider<ActivityStateTracker> activityStateTrackerProvider) {
    this.activityStateTrackerProvider = activityStateTrackerProvider;
  }

  public static MembersInjector<BaseTrackedActivity> create(
      Provider<ActivityStateTracker> activityStateTrackerProvider) {
    return new BaseTrackedActivity_MembersInjector(activityStateTrackerProvider);
  }

  @Override
  public void injectMembers(BaseTrackedActivity instance) {
    // The provider is asked on each injection, so whether activities share one tracker depends on
    // how the provider is bound.
    injectActivityStateTracker(instance, activityStateTrackerProvider.get());
  }

  public static void injectActivityStateTracker(BaseTrackedActivity instance,
      ActivityStateTracker activityStateTracker) {
    // Direct assignment needs the field to stay public and non-final.
    instance.activityStateTracker = activityStateTracker;
  }
}
