/*
 * Turns three strings into a Params object, picks one of two CategoryService.createCategory
 * overloads from it, and returns the service's Completable. The convenience execute packs its
 * arguments in the same order as Params, then hands them to the base class's execute.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CategoryService;

import io.reactivex.Completable;

/**
 * Creates a category: a first-level one when id2 is null, otherwise category id2 under id1.
 */
public class CreateCategoryOnline extends CompletableUseCase<CreateCategoryOnline.Params> {

    private final CategoryService categoryService;

    CreateCategoryOnline(BackgroundExecutionThread backgroundExecutionThread,
                         PostExecutionThread postExecutionThread,
                         CategoryService categoryService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.categoryService = categoryService;
    }

    public Completable execute(String id1, String id2, String name) {
        return execute(new Params(id1, id2, name));
    }

    @Override
    protected Completable interact(Params params) {
        // Only id2 is tested. For example, execute("a", null, "Tea") calls createCategory("a",
        // "Tea"), while execute("a", "b", "Tea") calls the three-argument form. A null id1 or name
        // is passed on unchecked.
        return params.id2 == null
                ? categoryService.createCategory(params.id1, params.name)
                : categoryService.createCategory(params.id1, params.id2, params.name);
    }

    /**
     * The fields are private but interact can read them, since an outer class may use its nested
     * class's private members.
     */
    public static final class Params {
        private final String id1;
        private final String id2;
        private final String name;

        public Params(String id1, String id2, String name) {
            this.id1 = id1;
            this.id2 = id2;
            this.name = name;
        }
    }
}
