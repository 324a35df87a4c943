/*
 * Checks that a barcode is not yet used by any product and reports the answer through a
 * Completable. Completion means the barcode is free; an error means a product already has it. The
 * lookup goes through ProductService.getProductByBarcode, and the CompletableUseCase base supplies
 * the execution threads.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Completable;

public class IsAvailableBarcode extends CompletableUseCase<String> {

    private final ProductService productService;

    IsAvailableBarcode(BackgroundExecutionThread backgroundExecutionThread,
                       PostExecutionThread postExecutionThread,
                       ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    @Override
    protected Completable interact(String barcode) {
        // A new Throwable is made on each interact call, so the identity check below recognises
        // only the error raised in this call's own chain.
        final Throwable barcodeExists = new Throwable("Product exists");
        // A found product fails with barcodeExists; any other error counts as the barcode being free
        return
                productService.getProductByBarcode(barcode)
                        .flatMapCompletable(product -> Completable.error(barcodeExists))
                        .onErrorResumeNext(
                                throwable -> throwable == barcodeExists ?
                                        Completable.error(throwable) :
                                        Completable.complete()
                        );
    }
}
