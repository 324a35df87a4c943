/*
 * Asks UserService for the shop and emits it as a Single. The parameter type is Void because the
 * request needs no input.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Shop;
import com.obsavik.productmanager.domain.service.UserService;

import io.reactivex.Single;

/**
 * Checks that the server answers, and the token is valid, by asking for the shop.
 */
public class CheckConnectionInteractor extends SingleUseCase<Shop, Void> {

    private final UserService userService;

    CheckConnectionInteractor(BackgroundExecutionThread backgroundExecutionThread,
                              PostExecutionThread postExecutionThread,
                              UserService userService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.userService = userService;
    }

    @Override
    protected Single<Shop> interact(Void unused) {
        // The Shop passes through unchanged, and any failure of the service's Single reaches the
        // caller as its error.
        return userService.getShopInfo();
    }
}
