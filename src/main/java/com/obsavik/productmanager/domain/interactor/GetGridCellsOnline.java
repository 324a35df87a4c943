/*
 * Loads a grid's cells as a Flowable use case, adapting the service's Single so the base class can
 * apply its scheduling.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.FlowableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.service.CellService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Gets the cells of a grid.
 */
public class GetGridCellsOnline extends FlowableUseCase<List<Cell>, Long> {

    private final CellService cellService;

    GetGridCellsOnline(BackgroundExecutionThread backgroundExecutionThread,
                       PostExecutionThread postExecutionThread,
                       CellService cellService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.cellService = cellService;
    }

    @Override
    protected Flowable<List<Cell>> interact(Long gridId) {
        // toFlowable carries exactly one list, or an error, and then ends. A null gridId,
        // including the one passed by the no-argument execute(), fails when unboxed to long.
        return cellService.getGridCells(gridId).toFlowable();
    }
}
