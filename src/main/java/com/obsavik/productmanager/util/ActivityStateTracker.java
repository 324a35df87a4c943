package com.obsavik.productmanager.util;

/**
 * Counts the tracked activities that are started. Connectivity is tracked from the first start
 * until the last stop, so only while the app is visible.
 */
public class ActivityStateTracker {

    private final ConnectivityTracker connectivityTracker;
    private int startedActivities;

    public ActivityStateTracker(ConnectivityTracker connectivityTracker) {
        this.connectivityTracker = connectivityTracker;
    }

    public void onActivityStarted() {
        if (startedActivities++ == 0) {
            connectivityTracker.startTracking();
        }
    }

    /**
     * A switch between activities never stops tracking: the next one starts before the last stops.
     */
    public void onActivityStopped() {
        if (startedActivities > 0 && --startedActivities == 0) {
            connectivityTracker.stopTracking();
        }
    }
}
