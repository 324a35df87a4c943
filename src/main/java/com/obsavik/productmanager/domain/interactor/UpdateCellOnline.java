/*
 * Sends a changed cell to CellService.updateCell and returns that Completable untouched, so
 * success and failure come straight from the service. The execution threads are supplied through
 * the CompletableUseCase base.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.service.CellService;

import io.reactivex.Completable;

public class UpdateCellOnline extends CompletableUseCase<Cell> {

    private final CellService cellService;

    /**
     * Package-private; reached through UpdateCellOnline_Factory or other code in this package.
     */
    UpdateCellOnline(BackgroundExecutionThread backgroundExecutionThread,
                     PostExecutionThread postExecutionThread,
                     CellService cellService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.cellService = cellService;
    }

    @Override
    protected Completable interact(Cell cell) {
        // The cell is passed on without any null or content check.
        return cellService.updateCell(cell);
    }
}
