/*
 * Obtains a Category from CategoryService and returns it as a Single. The use case takes no input,
 * so each run asks the service the same question.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.service.CategoryService;

import io.reactivex.Single;

/**
 * To get product categories
 */

public class GetProductCategories extends SingleUseCase<Category, Void> {

    private final CategoryService categoryService;

    /**
     * Package-private, so construction is limited to this package, for example
     * GetProductCategories_Factory.
     */
    GetProductCategories(BackgroundExecutionThread backgroundExecutionThread,
                         PostExecutionThread postExecutionThread,
                         CategoryService categoryService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.categoryService = categoryService;
    }

    /**
     * The Void input is never read. The result is exactly the Single that getCategories() returns,
     * including any error it emits.
     */
    @Override
    protected Single<Category> interact(Void input){
        return this.categoryService.getCategories();
    }
}
