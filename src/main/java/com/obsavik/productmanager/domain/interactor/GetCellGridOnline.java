/*
 * Fetches the grid that a cell opens as a Single use case. interact only forwards the cell id, and
 * the base class subscribes on the background scheduler and delivers the Grid on the
 * post-execution scheduler.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.service.CellService;

import io.reactivex.Single;

/**
 * Gets the sub-grid that a cell opens.
 */
public class GetCellGridOnline extends SingleUseCase<Grid, Long> {

    private final CellService cellService;

    GetCellGridOnline(BackgroundExecutionThread backgroundExecutionThread,
                      PostExecutionThread postExecutionThread,
                      CellService cellService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.cellService = cellService;
    }

    @Override
    protected Single<Grid> interact(Long cellId) {
        // A null cellId fails when unboxed to long, and the exception is thrown synchronously from
        // execute.
        return cellService.getCellGrid(cellId);
    }
}
