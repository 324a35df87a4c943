/*
 * Fetches the list of available ProductType values through ProductService and returns it as a
 * Single. No input is needed, so every run requests the full list.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.ProductType;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Single;

import java.util.List;

/**
 * To get the available product types
 */

public class GetProductTypesInteractor extends SingleUseCase<List<ProductType>, Void> {

    private final ProductService productService;

    /**
     * Package-private, which limits construction to this package, such as
     * GetProductTypesInteractor_Factory.
     */
    GetProductTypesInteractor(BackgroundExecutionThread backgroundExecutionThread,
                              PostExecutionThread postExecutionThread,
                              ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    /**
     * The Void input is ignored. The returned Single is the one getProductTypes() produces, so its
     * success value and errors pass through unchanged.
     */
    protected Single<List<ProductType>> interact(Void input){
        return this.productService.getProductTypes();
    }
}
