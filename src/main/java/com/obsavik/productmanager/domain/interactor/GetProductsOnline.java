/*
 * Queries one page of products as a Single use case. The four-argument execute bundles its inputs
 * into Params, interact unpacks them in the same order into the product service call, and the base
 * class handles scheduling.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.service.ProductService;

import io.reactivex.Single;

import java.util.List;

/**
 * Gets one page of products matching a query, optionally within a category (null for any).
 */
public class GetProductsOnline extends SingleUseCase<List<Product>, GetProductsOnline.Params> {

    private final ProductService productService;

    /**
     * Package-private, so only code in this package can create the use case.
     */
    GetProductsOnline(BackgroundExecutionThread backgroundExecutionThread,
                      PostExecutionThread postExecutionThread,
                      ProductService productService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.productService = productService;
    }

    /**
     * Values pass through unchecked, so page numbering and any limits on pageSize or query are
     * left to the product service.
     */
    public Single<List<Product>> execute(int page, int pageSize, String query, Category category) {
        return execute(new Params(page, pageSize, query, category));
    }

    @Override
    protected Single<List<Product>> interact(Params params) {
        return productService.getProducts(params.page, params.pageSize, params.query, params.category);
    }

    /**
     * Immutable holder whose private fields interact reads directly, which Java allows from the
     * enclosing class.
     */
    public static final class Params {
        private final int page;
        private final int pageSize;
        private final String query;
        private final Category category;

        public Params(int page, int pageSize, String query, Category category) {
            this.page = page;
            this.pageSize = pageSize;
            this.query = query;
            this.category = category;
        }
    }
}
