/*
 * Fetches a single Grid by its Long id through GridService and returns it as a Single. The two
 * thread objects are handed up to SingleUseCase.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.SingleUseCase;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.service.GridService;

import io.reactivex.Single;

/**
 * Used to get a grid in online mode
 */

public class GetGridOnline extends SingleUseCase<Grid, Long> {

    private final GridService gridService;

    /**
     * Package-private, so only code in this package, such as GetGridOnline_Factory, can construct
     * it.
     */
    GetGridOnline(BackgroundExecutionThread backgroundExecutionThread,
                  PostExecutionThread postExecutionThread,
                  GridService gridService)
    {
        super(backgroundExecutionThread, postExecutionThread);
        this.gridService = gridService;
    }

    /**
     * The id is passed to getGrid unchanged, with no null check at this level.
     */
    protected Single<Grid> interact(Long gridId){
        return this.gridService.getGrid(gridId);
    }
}
