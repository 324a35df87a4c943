/*
 * Sends a Cell to CellService.createCell and emits the Cell that the service's Single yields,
 * which can be a different object from the argument.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.service.CellService;

import io.reactivex.Single;

/**
 * Stores a new cell; emits it with the id the server gave it.
 */
public class CreateCellOnline extends SingleUseCase<Cell, Cell> {

    private final CellService cellService;

    CreateCellOnline(BackgroundExecutionThread backgroundExecutionThread,
                     PostExecutionThread postExecutionThread,
                     CellService cellService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.cellService = cellService;
    }

    @Override
    protected Single<Cell> interact(Cell cell) {
        // No copy or check is made: the argument goes to the service as is, and errors surface
        // through the returned Single.
        return cellService.createCell(cell);
    }
}
