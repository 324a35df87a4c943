package com.obsavik.productmanager.data.network.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session token as "Authorization: Bearer <token>" on every request that carries no
 * Authorization header of its own, so the Basic credentials of login stay untouched. Without a
 * token, requests go out unchanged.
 */
class TokenInterceptor implements Interceptor {

    private final String token;

    TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (token == null || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
