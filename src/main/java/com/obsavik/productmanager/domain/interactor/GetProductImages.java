package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.FlowableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.ProductImage;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Used to get images of a product in online mode
 */

public class GetProductImages extends FlowableUseCase<List<ProductImage>, String> {

    private final ProductService productService;

    /**
     * Package-private constructor, reachable from this package only, for example through
     * GetProductImages_Factory.
     */
    GetProductImages(BackgroundExecutionThread backgroundExecutionThread,
                     PostExecutionThread postExecutionThread,
                     ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    /**
     * The barcode is handed unchanged to getProductImages, with no null or empty check here.
     * The result is turned into a Flowable because FlowableUseCase requires one.
     */
    @Override
    protected Flowable<List<ProductImage>> interact(String barcode){
        return this.productService.getProductImages(barcode).toFlowable();
    }
}
