package com.obsavik.productmanager.domain.eventbus;

/**
 * The server could (false) or could not (true) be reached on the last request.
 */
public class DeviceOfflineEvent {

    private final boolean offline;

    public DeviceOfflineEvent(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }
}
