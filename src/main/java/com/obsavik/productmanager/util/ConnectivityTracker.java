/*
 * Turns system network callbacks into connected or disconnected events on the connectivity bus.
 * startTracking registers one callback for networks with internet capability, and each onAvailable
 * or onLost updates the set of live networks. onNetworkChanged posts only when "any network"
 * differs from the last posted state. stopTracking unregisters the callback and forgets both the
 * set and the last state, so the next start reports the current state afresh. All three methods
 * share this state under the instance lock, because the callback may run on a thread other than
 * the caller's.
 */
package com.obsavik.productmanager.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches the device's networks while tracking and posts a ConnectivityEvent on the shared bus
 * each time the device goes from no network to some, or back.
 */
public class ConnectivityTracker {

    private final ConnectivityManager connectivityManager;
    private final EventBus<ConnectivityEvent> connectivityEventBus;
    /**
     * Networks now reported available; the connected state is whether this set is non-empty, so
     * losing one of two networks still counts as connected.
     */
    private final Set<Network> networks = new HashSet<>();
    /**
     * The state last posted; null means nothing has been posted since the last start, so the next
     * callback posts whatever it finds.
     */
    private Boolean connected;
    /**
     * Non-null only while registered with the system.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    public ConnectivityTracker(Context context, EventBus<ConnectivityEvent> connectivityEventBus) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectivityEventBus = connectivityEventBus;
    }

    /**
     * The system reports every network already up right after registration, so a connected
     * device posts connected at once.
     */
    public synchronized void startTracking() {
        // Without this return a second start would register a second callback, and every change
        // would be counted twice.
        if (networkCallback != null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                onNetworkChanged(network, true);
            }

            @Override
            public void onLost(Network network) {
                onNetworkChanged(network, false);
            }
        };
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public synchronized void stopTracking() {
        if (networkCallback == null) {
            return;
        }
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
        // Clearing the set and the last state means networks seen before a stop cannot keep the
        // device "connected" after the next start.
        networks.clear();
        connected = null;
    }

    private synchronized void onNetworkChanged(Network network, boolean available) {
        if (available) {
            networks.add(network);
        } else {
            networks.remove(network);
        }
        // Example: set {wifi, cellular} and wifi lost gives {cellular}, still true as before, so
        // nothing is posted; then cellular lost gives an empty set, false, and a disconnected
        // event is posted.
        boolean nowConnected = !networks.isEmpty();
        if (connected == null || connected != nowConnected) {
            connected = nowConnected;
            connectivityEventBus.post(new ConnectivityEvent(nowConnected));
        }
    }
}
