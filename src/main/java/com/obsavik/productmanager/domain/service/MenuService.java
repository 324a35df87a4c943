package com.obsavik.productmanager.domain.service;

import com.obsavik.productmanager.domain.model.Menu;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Quick-launch menus.
 */
public interface MenuService {

    Single<List<Menu>> getMenus();

    /**
     * columns and rows size the root grid.
     */
    Completable createMenu(String name, int columns, int rows);
}
