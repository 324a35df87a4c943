/*
 * Packs a title and a grid size into Params and forwards them to MenuService.createMenu, returning
 * its Completable. The convenience execute and the service call keep the same order: title,
 * columns, rows.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.CompletableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.service.MenuService;

import io.reactivex.Completable;

/**
 * Creates a menu with a root grid of the given size; the service also activates it.
 */
public class CreateMenuOnline extends CompletableUseCase<CreateMenuOnline.Params> {

    private final MenuService menuService;

    CreateMenuOnline(BackgroundExecutionThread backgroundExecutionThread,
                     PostExecutionThread postExecutionThread,
                     MenuService menuService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.menuService = menuService;
    }

    public Completable execute(String title, int columns, int rows) {
        return execute(new Params(title, columns, rows));
    }

    @Override
    protected Completable interact(Params params) {
        // Both sizes are ints in the same positions, so execute("Main", 4, 3) reaches
        // createMenu("Main", 4, 3). A swap of columns and rows would still compile, and zero or
        // negative sizes are not rejected here.
        return menuService.createMenu(params.title, params.columns, params.rows);
    }

    public static final class Params {
        private final String title;
        private final int columns;
        private final int rows;

        public Params(String title, int columns, int rows) {
            this.title = title;
            this.columns = columns;
            this.rows = rows;
        }
    }
}
