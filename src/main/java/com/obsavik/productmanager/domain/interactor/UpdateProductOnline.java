/*
 * Updates a product by forwarding it to ProductService.updateProduct and returning the resulting
 * Completable as is. The caller sees the service's own completion or error. Running on the two
 * execution threads is handled by the CompletableUseCase base.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Completable;

public class UpdateProductOnline extends CompletableUseCase<Product> {

    private final ProductService productService;

    /**
     * Package-private; UpdateProductOnline_Factory supplies the two threads first and
     * ProductService last.
     */
    UpdateProductOnline(BackgroundExecutionThread backgroundExecutionThread,
                        PostExecutionThread postExecutionThread,
                        ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    @Override
    protected Completable interact(Product product) {
        // The product is forwarded without any null or field check.
        return productService.updateProduct(product);
    }
}
