package com.obsavik.productmanager.domain.interactor.usecase;

import io.reactivex.Scheduler;

/**
 * Where use cases deliver their results.
 */
public interface PostExecutionThread {

    Scheduler getScheduler();
}
