/*
 * Passes a Grid to GridService.createGrid and returns its Completable, so the caller learns of
 * completion or failure but gets no stored grid back.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.service.GridService;

import io.reactivex.Completable;

/**
 * Stores a new grid, such as the sub-grid of a cell.
 */
public class CreateGridOnline extends CompletableUseCase<Grid> {

    private final GridService gridService;

    /**
     * The constructor is package-private, so instances are built through CreateGridOnline_Factory.
     */
    CreateGridOnline(BackgroundExecutionThread backgroundExecutionThread,
                     PostExecutionThread postExecutionThread,
                     GridService gridService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.gridService = gridService;
    }

    @Override
    protected Completable interact(Grid grid) {
        // Adds nothing to the service call: no check on the grid, no scheduling and no error
        // mapping.
        return gridService.createGrid(grid);
    }
}
