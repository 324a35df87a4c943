package com.obsavik.productmanager.util;

import com.obsavik.productmanager.domain.interactor.GetProductCategories;
import com.obsavik.productmanager.domain.interactor.GetProductTypesInteractor;
import com.obsavik.productmanager.domain.interactor.GetProductsOnline;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.model.ProductType;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Fetches the product lists that several screens share: product pages, the category tree and
 * product types. Each call makes one request.
 */
public class PollingHelper {

    private final GetProductsOnline getProductsInteractor;
    private final GetProductCategories getProductCategoriesInteractor;
    private final GetProductTypesInteractor getProductTypesInteractor;

    public PollingHelper(GetProductsOnline getProductsInteractor,
                         GetProductCategories getProductCategoriesInteractor,
                         GetProductTypesInteractor getProductTypesInteractor) {
        this.getProductsInteractor = getProductsInteractor;
        this.getProductCategoriesInteractor = getProductCategoriesInteractor;
        this.getProductTypesInteractor = getProductTypesInteractor;
    }

    /**
     * One page of products matching query, in any category.
     */
    public Single<List<Product>> fetchProducts(int page, int pageSize, String query) {
        return fetchProducts(page, pageSize, query, null);
    }

    /**
     * One page of products matching query within category; a null category means any.
     */
    public Single<List<Product>> fetchProducts(int page, int pageSize, String query, Category category) {
        return getProductsInteractor.execute(page, pageSize, query, category);
    }

    /**
     * Emits the root of the category tree; the first level is its children.
     */
    public Flowable<Category> fetchCategories() {
        return getProductCategoriesInteractor.execute(null).toFlowable();
    }

    public Single<List<ProductType>> getProductTypes() {
        return getProductTypesInteractor.execute(null);
    }
}
