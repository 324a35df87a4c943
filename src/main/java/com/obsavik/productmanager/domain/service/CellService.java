package com.obsavik.productmanager.domain.service;

import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.model.Grid;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Quick-menu cells, and the sub-grid a cell opens.
 */
public interface CellService {

    /**
     * Emits the cell as stored, with its new id.
     */
    Single<Cell> createCell(Cell cell);

    Completable updateCell(Cell cell);

    Completable deleteCell(long cellId);

    Single<List<Cell>> getGridCells(long gridId);

    Single<Grid> getCellGrid(long cellId);
}
