package com.obsavik.productmanager.domain.eventbus;

/**
 * The device's network connection came up or went down.
 */
public class ConnectivityEvent {

    private final boolean connected;

    public ConnectivityEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
