/*
 * Wraps category deletion as a Completable use case. execute packs the two ids into Params, the
 * base class calls interact, and interact picks the one-id or two-id service call. The base class
 * then runs the work on the background scheduler and signals completion on the post-execution
 * scheduler.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CategoryService;

import io.reactivex.Completable;

/**
 * Deletes a category: a first-level one when id2 is null, otherwise category id2 under id1.
 */
public class DeleteCategoryOnline extends CompletableUseCase<DeleteCategoryOnline.Params> {

    private final CategoryService categoryService;

    DeleteCategoryOnline(BackgroundExecutionThread backgroundExecutionThread,
                         PostExecutionThread postExecutionThread,
                         CategoryService categoryService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.categoryService = categoryService;
    }

    /**
     * execute("a", null) deletes first-level category a, while execute("a", "b") deletes b under
     * a.
     */
    public Completable execute(String id1, String id2) {
        return execute(new Params(id1, id2));
    }

    @Override
    protected Completable interact(Params params) {
        // Only null selects the one-id call, so an empty id2 still takes the two-id path.
        return params.id2 == null
                ? categoryService.deleteCategory(params.id1)
                : categoryService.deleteCategory(params.id1, params.id2);
    }

    public static final class Params {
        private final String id1;
        private final String id2;

        public Params(String id1, String id2) {
            this.id1 = id1;
            this.id2 = id2;
        }
    }
}
