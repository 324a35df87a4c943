/*
 * Declares the product operations the domain layer uses, all asynchronous through RxJava. Reads
 * come back once as a Single, while writes return a Completable that signals only completion or an
 * error.
 */
package com.obsavik.productmanager.domain.service;

import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.model.ProductImage;
import com.obsavik.productmanager.domain.model.ProductType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Products, their types and images.
 */
public interface ProductService {

    Single<List<ProductType>> getProductTypes();

    /**
     * category may be null for no category filter.
     */
    Single<List<Product>> getProducts(int page, int pageSize, String query, Category category);

    /**
     * Images are looked up by barcode, the same key that getProductByBarcode uses.
     */
    Single<List<ProductImage>> getProductImages(String barcode);

    Completable addImageToProduct(ProductImage productImage);

    Completable createProduct(Product product);

    Completable updateProduct(Product product);

    Single<Product> getProductByBarcode(String barcode);
}
