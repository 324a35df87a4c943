package com.obsavik.productmanager.domain.interactor.usecase;

import io.reactivex.Completable;

/**
 * A use case with no result. execute works on the background thread and completes on the
 * post-execution thread.
 */
public abstract class CompletableUseCase<Params> {

    private final BackgroundExecutionThread backgroundExecutionThread;
    private final PostExecutionThread postExecutionThread;

    protected CompletableUseCase(BackgroundExecutionThread backgroundExecutionThread,
                                 PostExecutionThread postExecutionThread) {
        this.backgroundExecutionThread = backgroundExecutionThread;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Completable interact(Params params);

    public Completable execute(Params params) {
        return interact(params)
                .subscribeOn(backgroundExecutionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }
}
