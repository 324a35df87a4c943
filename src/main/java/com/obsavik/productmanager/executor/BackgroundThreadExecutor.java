/*
 * Supplies the scheduler on which use cases do their work.
 */
package com.obsavik.productmanager.executor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs use cases on RxJava's I/O pool.
 */
public class BackgroundThreadExecutor implements BackgroundExecutionThread {

    @Override
    public Scheduler getScheduler() {
        // The I/O pool grows as needed, which suits blocking network calls.
        return Schedulers.io();
    }
}
