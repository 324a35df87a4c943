/*
 * Looks up one Product by its String barcode through ProductService and returns it as a Single.
 * The thread objects are passed to SingleUseCase unchanged.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Single;

/**
 * Used to get a product in online mode by filtering on a barcode
 */

public class GetProductByBarcodeInteractor extends SingleUseCase<Product, String> {

    private final ProductService productService;

    /**
     * Package-private, so instances come from code in this package, such as
     * GetProductByBarcodeInteractor_Factory.
     */
    GetProductByBarcodeInteractor(BackgroundExecutionThread backgroundExecutionThread,
                                  PostExecutionThread postExecutionThread,
                                  ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    /**
     * The barcode reaches getProductByBarcode as given. This method does no null, empty or format
     * check, so any such case is left to the service.
     */
    protected Single<Product> interact(String barcode){
        return this.productService.getProductByBarcode(barcode);
    }
}
