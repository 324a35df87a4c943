package com.obsavik.productmanager.domain.interactor.usecase;

import io.reactivex.Single;

/**
 * A use case with one result. execute works on the background thread and delivers on the
 * post-execution thread.
 */
public abstract class SingleUseCase<T, Params> {

    private final BackgroundExecutionThread backgroundExecutionThread;
    private final PostExecutionThread postExecutionThread;

    protected SingleUseCase(BackgroundExecutionThread backgroundExecutionThread,
                            PostExecutionThread postExecutionThread) {
        this.backgroundExecutionThread = backgroundExecutionThread;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Single<T> interact(Params params);

    public Single<T> execute(Params params) {
        return interact(params)
                .subscribeOn(backgroundExecutionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }
}
