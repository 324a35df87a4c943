/*
 * Wraps cell deletion as a Completable use case that forwards the id straight to the cell service
 * and takes its background and post-execution scheduling from the base class.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.CellService;

import io.reactivex.Completable;

/**
 * Deletes a cell by its id.
 */
public class DeleteCellOnline extends CompletableUseCase<Long> {

    private final CellService cellService;

    DeleteCellOnline(BackgroundExecutionThread backgroundExecutionThread,
                     PostExecutionThread postExecutionThread,
                     CellService cellService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.cellService = cellService;
    }

    @Override
    protected Completable interact(Long cellId) {
        // The Long is unboxed for deleteCell(long), so a null id throws NullPointerException here,
        // on the caller's thread, before any scheduling applies.
        return cellService.deleteCell(cellId);
    }
}
