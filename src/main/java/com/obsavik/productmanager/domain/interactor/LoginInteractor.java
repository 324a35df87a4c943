/*
 * Performs sign-in as a Single use case. execute bundles user name, shop id, tenant and password
 * into Params, and interact hands them to the authentication service in that same order, with the
 * token delivered on the post-execution scheduler.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.service.AuthenticationService;

import io.reactivex.Single;

/**
 * Signs in to a shop of a tenant; emits the session token.
 */
public class LoginInteractor extends SingleUseCase<String, LoginInteractor.Params> {

    private final AuthenticationService authenticationService;

    LoginInteractor(BackgroundExecutionThread backgroundExecutionThread,
                    PostExecutionThread postExecutionThread,
                    AuthenticationService authenticationService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.authenticationService = authenticationService;
    }

    /**
     * All four arguments are Strings, so swapping shopId and tenant still compiles; keep the
     * argument order in step with Params and login.
     */
    public Single<String> execute(String userName, String shopId, String tenant, String password) {
        return execute(new Params(userName, shopId, tenant, password));
    }

    @Override
    protected Single<String> interact(Params params) {
        // Any failure from the service reaches subscribers as the Single's error.
        return authenticationService.login(params.userName, params.shopId, params.tenant, params.password);
    }

    /**
     * Immutable, and its fields are read only by interact.
     */
    public static final class Params {
        private final String userName;
        private final String shopId;
        private final String tenant;
        private final String password;

        public Params(String userName, String shopId, String tenant, String password) {
            this.userName = userName;
            this.shopId = shopId;
            this.tenant = tenant;
            this.password = password;
        }
    }
}
