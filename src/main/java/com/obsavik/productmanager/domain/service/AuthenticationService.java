package com.obsavik.productmanager.domain.service;

import io.reactivex.Single;

/**
 * Signs the user in.
 */
public interface AuthenticationService {

    /**
     * Emits the session token.
     */
    Single<String> login(String userName, String shopId, String tenant, String password);
}
