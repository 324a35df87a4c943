/*
 * Creates a product by passing it straight to ProductService.createProduct. The returned
 * Completable is handed back unchanged, so its completion or error is the caller's result.
 * Scheduling onto the two execution threads is left to the CompletableUseCase base.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Completable;

public class InsertProductOnline extends CompletableUseCase<Product> {

    private final ProductService productService;

    /**
     * Package-private; InsertProductOnline_Factory calls it with the two threads first and
     * ProductService last.
     */
    InsertProductOnline(BackgroundExecutionThread backgroundExecutionThread,
                        PostExecutionThread postExecutionThread,
                        ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    @Override
    protected Completable interact(Product product) {
        // No null or validity check happens here; the product reaches the service as given.
        return productService.createProduct(product);
    }
}
