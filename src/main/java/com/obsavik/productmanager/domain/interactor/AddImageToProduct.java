/*
 * Wraps ProductService.addImageToProduct as a Completable use case, so callers learn only whether
 * the upload finished or failed and never get a result value.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.ProductImage;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Completable;

/**
 * Uploads an image of a product.
 */
public class AddImageToProduct extends CompletableUseCase<ProductImage> {

    private final ProductService productService;

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * AddImageToProduct_Factory.
     */
    AddImageToProduct(BackgroundExecutionThread backgroundExecutionThread,
                      PostExecutionThread postExecutionThread,
                      ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    @Override
    protected Completable interact(ProductImage productImage) {
        // Returns the service's Completable as is, adding no scheduling or error handling of its
        // own.
        return productService.addImageToProduct(productImage);
    }
}
