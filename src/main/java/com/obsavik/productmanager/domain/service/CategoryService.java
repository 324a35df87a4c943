package com.obsavik.productmanager.domain.service;

import com.obsavik.productmanager.domain.model.Category;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The product category tree. The two-id forms address a level-2 category under id1.
 */
public interface CategoryService {

    /**
     * Emits the root of the tree; the first level is its children.
     */
    Single<Category> getCategories();

    Completable createCategory(String id1, String id2, String name);

    Completable createCategory(String id1, String name);

    Completable updateCategory(String id1, String id2, String name);

    Completable updateCategory(String id1, String name);

    Completable deleteCategory(String id1, String id2);

    Completable deleteCategory(String id1);
}
