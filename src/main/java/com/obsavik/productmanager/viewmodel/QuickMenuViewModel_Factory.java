/*
 * Builds QuickMenuViewModel instances from twelve providers: two event buses, a polling helper and
 * nine online interactors. The constructor only stores the providers, and each get() call goes
 * through the static provideInstance, which asks every provider once and passes the results to the
 * view model's package-private constructor, reachable because both classes share a package. That
 * constructor starts loading the first product page, the categories and the menus and subscribes
 * to the cell bus, so every get() call also starts these requests for the new instance. The static
 * create method gives the same result as calling the constructor.
 */
package com.obsavik.productmanager.viewmodel;

import com.obsavik.productmanager.domain.eventbus.CellChangedEvent;
import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.CreateCellOnline;
import com.obsavik.productmanager.domain.interactor.CreateGridOnline;
import com.obsavik.productmanager.domain.interactor.CreateMenuOnline;
import com.obsavik.productmanager.domain.interactor.DeleteCellOnline;
import com.obsavik.productmanager.domain.interactor.GetCellGridOnline;
import com.obsavik.productmanager.domain.interactor.GetGridCellsOnline;
import com.obsavik.productmanager.domain.interactor.GetGridOnline;
import com.obsavik.productmanager.domain.interactor.GetMenusOnline;
import com.obsavik.productmanager.domain.interactor.UpdateCellOnline;
import com.obsavik.productmanager.util.PollingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so a component can ask it for a QuickMenuViewModel through
 * get().
 */
public final class QuickMenuViewModel_Factory implements Factory<QuickMenuViewModel> {
  /**
   * Supplies the bus handed to the base view model's constructor.
   */
  private final Provider<EventBus<ConnectivityEvent>> connectivityEventBusProvider;

  /**
   * Supplies the bus whose every CellChangedEvent makes the view model reload its current grid.
   */
  private final Provider<EventBus<CellChangedEvent>> cellEventBusProvider;

  /**
   * Supplies the helper the view model uses for both paged product search and the category tree.
   */
  private final Provider<PollingHelper> pollingHelperProvider;

  private final Provider<CreateMenuOnline> createMenuInteractorProvider;

  private final Provider<CreateCellOnline> createCellInteractorProvider;

  private final Provider<UpdateCellOnline> updateCellInteractorProvider;

  private final Provider<DeleteCellOnline> deleteCellInteractorProvider;

  private final Provider<CreateGridOnline> createGridInteractorProvider;

  private final Provider<GetMenusOnline> getMenusInteractorProvider;

  private final Provider<GetGridCellsOnline> getGridCellsInteractorProvider;

  /**
   * Supplies the lookup the view model uses for a menu's own grid, by grid id.
   */
  private final Provider<GetGridOnline> getGridInteractorProvider;

  /**
   * Supplies the lookup the view model uses for a sub-menu grid, by the id of the cell that owns
   * it.
   */
  private final Provider<GetCellGridOnline> getSubGridInteractorProvider;

  public QuickMenuViewModel_Factory(
      Provider<EventBus<ConnectivityEvent>> connectivityEventBusProvider,
      Provider<EventBus<CellChangedEvent>> cellEventBusProvider,
      Provider<PollingHelper> pollingHelperProvider,
      Provider<CreateMenuOnline> createMenuInteractorProvider,
      Provider<CreateCellOnline> createCellInteractorProvider,
      Provider<UpdateCellOnline> updateCellInteractorProvider,
      Provider<DeleteCellOnline> deleteCellInteractorProvider,
      Provider<CreateGridOnline> createGridInteractorProvider,
      Provider<GetMenusOnline> getMenusInteractorProvider,
      Provider<GetGridCellsOnline> getGridCellsInteractorProvider,
      Provider<GetGridOnline> getGridInteractorProvider,
      Provider<GetCellGridOnline> getSubGridInteractorProvider) {
    this.connectivityEventBusProvider = connectivityEventBusProvider;
    this.cellEventBusProvider = cellEventBusProvider;
    this.pollingHelperProvider = pollingHelperProvider;
    this.createMenuInteractorProvider = createMenuInteractorProvider;
    this.createCellInteractorProvider = createCellInteractorProvider;
    this.updateCellInteractorProvider = updateCellInteractorProvider;
    this.deleteCellInteractorProvider = deleteCellInteractorProvider;
    this.createGridInteractorProvider = createGridInteractorProvider;
    this.getMenusInteractorProvider = getMenusInteractorProvider;
    this.getGridCellsInteractorProvider = getGridCellsInteractorProvider;
    this.getGridInteractorProvider = getGridInteractorProvider;
    this.getSubGridInteractorProvider = getSubGridInteractorProvider;
  }

  @Override
  public QuickMenuViewModel get() {
    // Nothing is cached here, so each call returns a new view model with its own loads and
    // subscriptions.
    return provideInstance(connectivityEventBusProvider, cellEventBusProvider, pollingHelperProvider, createMenuInteractorProvider, createCellInteractorProvider, updateCellInteractorProvider, deleteCellInteractorProvider, createGridInteractorProvider, getMenusInteractorProvider, getGridCellsInteractorProvider, getGridInteractorProvider, getSubGridInteractorProvider);
  }

  public static QuickMenuViewModel provideInstance(
      Provider<EventBus<ConnectivityEvent>> connectivityEventBusProvider,
      Provider<EventBus<CellChangedEvent>> cellEventBusProvider,
      Provider<PollingHelper> pollingHelperProvider,
      Provider<CreateMenuOnline> createMenuInteractorProvider,
      Provider<CreateCellOnline> createCellInteractorProvider,
      Provider<UpdateCellOnline> updateCellInteractorProvider,
      Provider<DeleteCellOnline> deleteCellInteractorProvider,
      Provider<CreateGridOnline> createGridInteractorProvider,
      Provider<GetMenusOnline> getMenusInteractorProvider,
      Provider<GetGridCellsOnline> getGridCellsInteractorProvider,
      Provider<GetGridOnline> getGridInteractorProvider,
      Provider<GetCellGridOnline> getSubGridInteractorProvider) {
    // Arguments follow the constructor's parameter order; the two EventBus values differ only in
    // their type arguments, so the compiler, not the names, stops them from being swapped.
    return new QuickMenuViewModel(connectivityEventBusProvider.get(), cellEventBusProvider.get(), pollingHelperProvider.get(), createMenuInteractorProvider.get(), createCellInteractorProvider.get(), updateCellInteractorProvider.get(), deleteCellInteractorProvider.get(), createGridInteractorProvider.get(), getMenusInteractorProvider.get(), getGridCellsInteractorProvider.get(), getGridInteractorProvider.get(), getSubGridInteractorProvider.get());
  }

  public static QuickMenuViewModel_Factory create(
      Provider<EventBus<ConnectivityEvent>> connectivityEventBusProvider,
      Provider<EventBus<CellChangedEvent>> cellEventBusProvider,
      Provider<PollingHelper> pollingHelperProvider,
      Provider<CreateMenuOnline> createMenuInteractorProvider,
      Provider<CreateCellOnline> createCellInteractorProvider,
      Provider<UpdateCellOnline> updateCellInteractorProvider,
      Provider<DeleteCellOnline> deleteCellInteractorProvider,
      Provider<CreateGridOnline> createGridInteractorProvider,
      Provider<GetMenusOnline> getMenusInteractorProvider,
      Provider<GetGridCellsOnline> getGridCellsInteractorProvider,
      Provider<GetGridOnline> getGridInteractorProvider,
      Provider<GetCellGridOnline> getSubGridInteractorProvider) {
    // Only stores the providers; none of them is asked for a value until get() is called.
    return new QuickMenuViewModel_Factory(connectivityEventBusProvider, cellEventBusProvider, pollingHelperProvider, createMenuInteractorProvider, createCellInteractorProvider, updateCellInteractorProvider, deleteCellInteractorProvider, createGridInteractorProvider, getMenusInteractorProvider, getGridCellsInteractorProvider, getGridInteractorProvider, getSubGridInteractorProvider);
  }
}
