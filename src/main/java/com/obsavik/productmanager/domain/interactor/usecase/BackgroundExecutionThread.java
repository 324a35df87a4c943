package com.obsavik.productmanager.domain.interactor.usecase;

import io.reactivex.Scheduler;

/**
 * Where use cases do their work.
 */
public interface BackgroundExecutionThread {

    Scheduler getScheduler();
}
