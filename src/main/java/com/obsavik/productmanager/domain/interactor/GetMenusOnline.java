/*
 * Retrieves the list of menus from MenuService and returns it as a Flowable. Because the use case
 * takes no input, every run asks the service for the full list.
 */
package com.obsavik.productmanager.domain.interactor;

import com.obsavik.productmanager.domain.interactor.usecase.BackgroundExecutionThread;
import com.obsavik.productmanager.domain.interactor.usecase.FlowableUseCase;
import com.obsavik.productmanager.domain.interactor.usecase.PostExecutionThread;
import com.obsavik.productmanager.domain.model.Menu;
import com.obsavik.productmanager.domain.service.MenuService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * To retrieve menus in online mode
 */
public class GetMenusOnline extends FlowableUseCase<List<Menu>, Void> {

    private final MenuService menuService;

    /**
     * Package-private, which keeps construction inside this package, for example in
     * GetMenusOnline_Factory.
     */
    GetMenusOnline(BackgroundExecutionThread backgroundExecutionThread,
                   PostExecutionThread postExecutionThread,
                   MenuService menuService) {
        super(backgroundExecutionThread, postExecutionThread);
        this.menuService = menuService;
    }

    /**
     * The Void input is never read. The result of getMenus() is converted with toFlowable()
     * because FlowableUseCase expects interact to return a Flowable.
     */
    @Override
    protected Flowable<List<Menu>> interact(Void input){
        return this.menuService.getMenus().toFlowable();
    }
}
