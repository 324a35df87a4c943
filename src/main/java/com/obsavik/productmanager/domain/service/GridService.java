/*
 * Declares grid creation, which completes with no result, and a lookup that emits one grid by its
 * id.
 */
package com.obsavik.productmanager.domain.service;

import com.obsavik.productmanager.domain.model.Grid;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Quick-menu grids.
 */
public interface GridService {

    Completable createGrid(Grid grid);

    Single<Grid> getGrid(long gridId);
}
