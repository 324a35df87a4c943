/*
 * Retrieves the shop information through UserService and returns it as a Single. It takes no
 * input, so every run asks for the same data.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.Shop;
import com.obsavik.productmanager.domain.service.UserService;

import io.reactivex.Single;

/**
 * To retrieve the shop info
 */

public class GetShopInteractor extends SingleUseCase<Shop, Void> {

    private final UserService userService;

    /**
     * Package-private, so only this package, for example GetShopInteractor_Factory, can create it.
     */
    GetShopInteractor(BackgroundExecutionThread backgroundExecutionThread,
                      PostExecutionThread postExecutionThread,
                      UserService userService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.userService = userService;
    }

    /**
     * The Void input is never read. The Single from getShopInfo() is returned as is, including any
     * error it carries.
     */
    protected Single<Shop> interact(Void input){
        return this.userService.getShopInfo();
    }
}
