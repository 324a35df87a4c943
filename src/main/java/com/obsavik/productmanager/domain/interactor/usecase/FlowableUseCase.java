package com.obsavik.productmanager.domain.interactor.usecase;

import io.reactivex.Flowable;

/**
 * A use case with a stream of results. execute works on the background thread and delivers on the
 * post-execution thread.
 */
public abstract class FlowableUseCase<T, Params> {

    private final BackgroundExecutionThread backgroundExecutionThread;
    private final PostExecutionThread postExecutionThread;

    protected FlowableUseCase(BackgroundExecutionThread backgroundExecutionThread,
                              PostExecutionThread postExecutionThread) {
        this.backgroundExecutionThread = backgroundExecutionThread;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Flowable<T> interact(Params params);

    public Flowable<T> execute(Params params) {
        return interact(params)
                .subscribeOn(backgroundExecutionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * For use cases that take no input.
     */
    public Flowable<T> execute() {
        return execute(null);
    }
}
