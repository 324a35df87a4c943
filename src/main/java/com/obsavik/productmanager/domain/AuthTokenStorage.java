package com.obsavik.productmanager.domain;

/**
 * Keeps the session token and tells listeners when it changes.
 */
public interface AuthTokenStorage {

    /**
     * Null before the first login.
     */
    String getToken();

    void onTokenChanged(OnTokenChangedListener listener);

    interface OnTokenChangedListener {
        void onTokenChanged(String token);
    }
}
