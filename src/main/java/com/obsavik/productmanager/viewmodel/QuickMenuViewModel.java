/*
 * Loads menus, a category tree and a paged product search, and shows the cells of one grid: the
 * chosen menu's grid, or the grid under the sub-menu cell on top of cellStack. cellStack is the
 * navigation state, and a list-change callback reloads the grid on each push, pop or clear.
 * Product paging lives in currentPage, isEndOfList and isFetchingData, and a new query or category
 * resets it. Create, edit, delete and drag actions call an online interactor, report to a form
 * listener and reload the current grid, as does each CellChangedEvent. Reloading with an empty
 * cellStack reads currentMenu, so a menu must be chosen first.
 */
package com.obsavik.productmanager.viewmodel;

import android.text.Editable;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.model.Menu;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.model.BaseFormListener;
import com.obsavik.productmanager.model.CreateMenuForm;
import com.obsavik.productmanager.model.EditCellForm;
import com.obsavik.productmanager.util.ImageHelper;
import com.obsavik.productmanager.util.PollingHelper;
import com.obsavik.productmanager.util.TextUtils;
import com.obsavik.productmanager.util.ValidationUtils;
import com.obsavik.productmanager.viewmodel.base.BaseViewModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.HttpException;

public class QuickMenuViewModel extends BaseViewModel {

    private final CreateMenuOnline createMenuInteractor;
    private final CreateCellOnline createCellInteractor;
    private final UpdateCellOnline updateCellInteractor;
    private final DeleteCellOnline deleteCellInteractor;
    private final CreateGridOnline createGridInteractor;
    private final GetMenusOnline getMenusInteractor;
    private final GetGridCellsOnline getGridCellsInteractor;
    private final GetGridOnline getGridInteractor;
    private final GetCellGridOnline getSubGridInteractor;
    private final PollingHelper pollingHelper;
    private final MutableLiveData<List<Cell>> cellsLiveData;
    private final MutableLiveData<List<Product>> productSearchLiveData;
    private final MutableLiveData<List<Cell>> cellStackLiveData;
    private final MutableLiveData<List<Menu>> menusLiveData;
    private final MutableLiveData<List<Category>> categoriesLiveData;
    /**
     * Path of opened sub-menu cells, root first; the last element's id selects the sub-grid to
     * show, and an empty stack means the menu's own grid.
     */
    private ObservableList<Cell> cellStack;
    private Menu currentMenu;
    private Category currentCategory;
    /**
     * Null means no text filter; onQueryChanged stores null for a null Editable.
     */
    private String productSearchString;
    private Cell cellToEdit;
    /**
     * True while a product page request is pending; onEndOfListReached skips fetching while it is
     * set.
     */
    private boolean isFetchingData = false;
    /**
     * Zero-based number of the next product page to request; it advances only when a page arrives.
     */
    private int currentPage = 0;
    private boolean isEndOfList = false;
    /**
     * Grid whose cells were last requested; new cells from drags and sub-menu creation are placed
     * in it.
     */
    private Grid currentGrid;
    /**
     * Always the newest grid-and-cells request, so updateGridCells can remove it before starting
     * the next one.
     */
    private Disposable menuCellsSubscription;
    /**
     * Kept so a new search can cancel the page request of the one before.
     */
    private Disposable productsSubscription;

    /**
     * Package-private; QuickMenuViewModel_Factory in the same package builds it.
     */
    QuickMenuViewModel(EventBus<ConnectivityEvent> connectivityEventBus, EventBus<CellChangedEvent> cellEventBus,
            PollingHelper pollingHelper, CreateMenuOnline createMenuInteractor, CreateCellOnline createCellInteractor, UpdateCellOnline updateCellInteractor,
            DeleteCellOnline deleteCellInteractor, CreateGridOnline createGridInteractor, GetMenusOnline getMenusInteractor,
            GetGridCellsOnline getGridCellsInteractor, GetGridOnline getGridInteractor, GetCellGridOnline getSubGridInteractor) {
        super(connectivityEventBus);
        this.createMenuInteractor = createMenuInteractor;
        this.createCellInteractor = createCellInteractor;
        this.updateCellInteractor = updateCellInteractor;
        this.deleteCellInteractor = deleteCellInteractor;
        this.createGridInteractor = createGridInteractor;
        this.getMenusInteractor = getMenusInteractor;
        this.getGridCellsInteractor = getGridCellsInteractor;
        this.getGridInteractor = getGridInteractor;
        this.getSubGridInteractor = getSubGridInteractor;
        this.pollingHelper = pollingHelper;
        cellsLiveData = new MutableLiveData<>();
        productSearchLiveData = new MutableLiveData<>();
        cellStackLiveData = new MutableLiveData<>();
        menusLiveData = new MutableLiveData<>();
        categoriesLiveData = new MutableLiveData<>();
        cellStack = new ObservableArrayList<>();
        // Starts page 0 of products at once with no text or category filter, since both fields are
        // still null here.
        updateProductsData(true);
        loadCategories();
        // The callback must be registered before anything is pushed onto cellStack, or pushes
        // would not reload the grid.
        initMenuStack();
        fetchMenus();
        initCellBus(cellEventBus);
    }

    private void initCellBus(EventBus<CellChangedEvent> cellEventBus) {
        // Every CellChangedEvent reloads the grid now on screen, with no check of what the event
        // carries.
        addDisposable(cellEventBus.register().subscribe(event -> refreshCellData()));
    }

    /**
     * Returns whether a grid reload started; with no menu chosen yet there is no grid to reload.
     */
    public boolean refreshData() {
        // Menus are refetched whether or not a menu is chosen.
        refreshMenuData();
        boolean hasGrid = currentMenu != null;
        if (hasGrid) {
            refreshCellData();
        }
        loadCategories();
        return hasGrid;
    }

    /**
     * Picks the same id as updateGridData; write actions and bus events call this one directly
     * because they leave cellStack unchanged.
     */
    private void refreshCellData() {
        if (cellStack.isEmpty()) {
            // if cellStack is empty, then the id is the grid ID of the menu's first grid
            updateGridCells(false, currentMenu.getGridId());
        } else {
            // if there is something in the cellStack, then the id is the cell Id that the
            // grid belongs to. so we have to get the last item in the cellStack stack
            updateGridCells(true, cellStack.get(cellStack.size() - 1).getId());
        }
    }

    // observes changes to the menu stack to update the grid cells
    private void initMenuStack() {
        // All five notification kinds lead to onChanged, so each notification, even a range move,
        // causes one grid reload.
        cellStack.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Cell>>() {
            @Override
            public void onChanged(ObservableList<Cell> cells) {
                updateGridData();
            }

            @Override
            public void onItemRangeChanged(ObservableList<Cell> cells, int positionStart, int itemCount) {
                onChanged(cells);
            }

            @Override
            public void onItemRangeInserted(ObservableList<Cell> cells, int positionStart, int itemCount) {
                onChanged(cells);
            }

            @Override
            public void onItemRangeMoved(ObservableList<Cell> cells, int fromPosition, int toPosition, int itemCount) {
                onChanged(cells);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<Cell> cells, int positionStart, int itemCount) {
                onChanged(cells);
            }
        });
    }

    /**
     * Called only from the cellStack callback, so it runs inside add, remove or clear, after the
     * list has changed.
     */
    private void updateGridData() {
        if (cellStack.isEmpty()) {
            // if cellStack is empty, then the id is the grid ID of the menu's first grid
            updateGridCells(false, currentMenu.getGridId());
        } else {
            // if there is something in the cellStack, then the id is the cell Id that the
            // grid belongs to. so we have to get the last item in the cellStack stack
            updateGridCells(true, cellStack.get(cellStack.size() - 1).getId());
        }
    }

    public LiveData<List<Category>> getCategories() {
        return categoriesLiveData;
    }

    private void fetchMenus() {
        addDisposable(getMenusInteractor.execute().subscribe(menus -> {
            logSuccess("Loaded menus successfully " + menus.size());
            // postValue is used here, so the menus reach observers from whatever thread the
            // interactor emits on.
            menusLiveData.postValue(menus);
        }, e -> logError(e, "Problem loading menus ")));
    }

    public LiveData<List<Menu>> getMenus() {
        return menusLiveData;
    }

    public LiveData<List<Cell>> getCells() {
        return cellsLiveData;
    }

    private void updateGridCells(boolean isSubGrid, long gridOrCellId) {
        // The previous grid request is removed before a new one is built, so menuCellsSubscription
        // always refers to the newest.
        removeDisposable(menuCellsSubscription);
        // A sub-grid is looked up by its parent cell's id and a root grid by the grid's own id;
        // both become a Flowable so the cell fetch can be chained with flatMap.
        Flowable<Grid> gridFlowable =
            isSubGrid ? getSubGridInteractor.execute(gridOrCellId).toFlowable() : getGridInteractor.execute(gridOrCellId).toFlowable();
        // currentGrid is set as soon as the grid arrives, before its cells, and the cells are then
        // fetched by that grid's id. cellStackLiveData receives the cellStack object itself each
        // time cells arrive, so stack observers update together with the cells.
        menuCellsSubscription = gridFlowable.doOnNext(grid -> currentGrid = grid)
                .flatMap(grid -> getGridCellsInteractor.execute(grid.getId()))
                .doOnNext(cells -> cellStackLiveData.setValue(cellStack))
                .subscribe(cellsLiveData::postValue, e -> logError(e, "Couldn't update grid cells"));
        addDisposable(menuCellsSubscription);
    }

    private Completable createMenu(String menuTitle, int menuColumns, int menuRows) {
        return createMenuInteractor.execute(menuTitle, menuColumns, menuRows);
    }

    private Completable createSubMenu(Grid grid) {
        return createGridInteractor.execute(grid);
    }

    public LiveData<List<Product>> getSearchProducts() {
        return productSearchLiveData;
    }

    /**
     * Any text change restarts paging from page 0 with the current category kept.
     */
    public void onQueryChanged(Editable editable) {
        if (editable == null) {
            productSearchString = null;
        } else {
            productSearchString = editable.toString();
        }
        updateProductsData(true);
    }

    /**
     * Example: a new query sets currentPage to 0 and replaces the list with the first 20 items,
     * then currentPage becomes 1; onEndOfListReached then fetches page 1 and appends. An
     * HttpException whose message contains "no products" sets isEndOfList, which stops further
     * non-new fetches until the next query or category.
     */
    private void updateProductsData(boolean newSearch) {
        if (newSearch) {
            isEndOfList = false;
            currentPage = 0;
            removeDisposable(productsSubscription);
        }
        // A new search has just cleared the flag, so only follow-up page requests can stop here.
        if (isEndOfList) {
            return;
        }
        isFetchingData = true;
        productsSubscription = pollingHelper
                .fetchProducts(currentPage, 20, productSearchString, currentCategory)
                .subscribe(newList -> {
                    isFetchingData = false;
                    // Because the page number advances only here, a failed request leaves
                    // currentPage unchanged and the next call asks for the same page.
                    currentPage++;
                    List<Product> previousList = productSearchLiveData.getValue();
                    // newSearch is the value captured when this request was made, so the first
                    // page of a search replaces the results even when the old list is not empty.
                    if (previousList == null || previousList.isEmpty() || newSearch) {
                        productSearchLiveData.setValue(newList);
                    } else {
                        // Appends into the list object the LiveData already holds, then sets that
                        // same list again.
                        previousList.addAll(newList);
                        productSearchLiveData.setValue(previousList);
                    }
                }, e -> {
                    isFetchingData = false;
                    // Only this error marks the end of the list; any other error leaves paging
                    // open for a retry.
                    if (e instanceof HttpException && e.getMessage().contains("no products")) {
                        isEndOfList = true;
                    }
                    logError(e, "Problem loading products data because ");
                });
        addDisposable(productsSubscription);
    }

    private void loadCategories() {
        // Only the children of the fetched category are posted, not the fetched category itself.
        addDisposable(pollingHelper.fetchCategories().map(Category::getChildren)
                .subscribe(categoriesLiveData::postValue, e -> logError(e, "Problem loading categories")));
    }

    public void onCategorySelected(Category category) {
        // The check compares references, so only the exact objects returned by these two methods
        // clear the filter.
        if (category == Category.allCategories() || category == Category.noCategory()) {
            // category filter is meaningless if it's All categories, so just set null to the filter
            category = null;
        }
        currentCategory = category;
        updateProductsData(true);
    }

    public boolean onMenuSelected(Menu menu) {
        // equals is called on the new menu, so menu must not be null; choosing the current menu
        // again changes nothing and returns false.
        if (!menu.equals(currentMenu)) {
            currentMenu = menu;
            // Clearing first lets refreshCellData see an empty stack and load the new menu's own
            // grid by getGridId().
            cellStack.clear();
            refreshCellData();
            return true;
        }
        return false;
    }

    public Category getCurrentCategory() {
        return currentCategory;
    }

    public String getSearchString() {
        return productSearchString;
    }

    public boolean onCellClicked(Cell cell) {
        // Cells that hold a product are not opened. Only cells without a product id are pushed as
        // sub-menus, and only that starts a grid load.
        if (cell == null || ValidationUtils.isValidText(cell.getProductId())) {
            return false;
        }
        cellStack.add(cell);
        return true;
    }

    /**
     * Example: cellPosition 4, empty title, columns "5", rows "12" reports a title error, yet the
     * form still counts as valid and a sub-menu grid is created, because a title is required only
     * for a top-level menu.
     */
    public void onCreateMenuClicked(int cellPosition, CreateMenuForm menuForm, CreateMenuForm.Listener listener) {
        // A cell position of -1 or less means a top-level menu. Otherwise it is the position of the
        // new sub-menu cell in the current grid.
        boolean shouldCreateSubMenu = cellPosition > -1;
        String title = TextUtils.getText(menuForm.getTitle());
        String columns = TextUtils.getText(menuForm.getColumns());
        String rows = TextUtils.getText(menuForm.getRows());
        boolean isTitleValid = ValidationUtils.isValidText(title);
        if (!isTitleValid) {
            listener.onTitleError("Invalid currentMainMenu title");
        }
        // All three checks always run, so the listener gets every field error in one call, not
        // just the first.
        boolean isColumnsValid = ValidationUtils.isValidNumber(columns, 3L, 10L);
        if (!isColumnsValid) {
            listener.onColumnsError("Columns must be a number between 3 and 10");
        }
        boolean isRowsValid = ValidationUtils.isValidNumber(rows, 3L, 100L);
        if (!isRowsValid) {
            listener.onRowsError("Rows must be a number between 3 and 100");
        }
        boolean isFormValid = isColumnsValid && isRowsValid && (isTitleValid || shouldCreateSubMenu);
        if (isFormValid) {
            if (shouldCreateSubMenu) {
                addDisposable(createCellWithGrid(cellPosition, TextUtils.integerOf(columns), TextUtils.integerOf(rows))
                        .subscribe(() -> {
                            listener.onSuccess("Sub menu created successfully");
                            logSuccess("Sub menu created successfully ");
                            // update menu stack
                            refreshCellData();
                        }, e -> {
                            logError(e, "Adding SubMenu error ");
                            listener.onFail(e.getMessage());
                        }));
            } else {
                addDisposable(createMenu(title, TextUtils.integerOf(columns), TextUtils.integerOf(rows))
                        .subscribe(() -> {
                            listener.onSuccess("Menu added successfully");
                            logSuccess("Menu created successfully ");
                            refreshMenuData();
                        }, (e) -> {
                            logError(e, "Menu insertion error ");
                            listener.onFail(e.getMessage());
                        }));
            }
        } else {
            // Reached after the field errors above were reported; nothing is sent to the server.
            listener.onFallBack();
        }
    }

    private void refreshMenuData() {
        fetchMenus();
    }

    public LiveData<List<Cell>> getCellStackLiveData() {
        return cellStackLiveData;
    }

    public Menu getCurrentMenu() {
        return currentMenu;
    }

    /**
     * Example: stack [A, B, C] and a click on A pops C, then B, which gives two reloads, each
     * built after the one before was removed, and returns true. A cell that is not in the stack
     * empties it, so the menu's own grid is shown.
     */
    public boolean onStackClicked(Cell cell) {
        if (isCellOnTopOfStack(cell)) {
            return false;
        }
        while (!cellStack.isEmpty() && !isCellOnTopOfStack(cell)) {
            cellStack.remove(cellStack.size() - 1);
        }
        return true;
    }

    private boolean isCellOnTopOfStack(Cell cell) {
        // Compares references, not equals, and reads the last element, so the stack must not be
        // empty.
        return cellStack.get(cellStack.size() - 1) == cell;
    }

    public boolean onHomeMenuClicked() {
        if (cellStack.isEmpty()) {
            return false;
        }
        // One clear sends one notification, so the menu's own grid is reloaded once.
        cellStack.clear();
        return true;
    }

    public void onProductDraggedOverCell(int cellPosition, Product draggedProduct) {
        // Needs currentGrid from an earlier grid load; the product's name becomes the cell text,
        // and the product id set next makes onCellClicked refuse to open this cell.
        Cell draggedCell = new Cell(draggedProduct.getName(), cellPosition, currentGrid.getId());
        draggedCell.setProductId(draggedProduct.getId());
        createCellWithProduct(draggedCell);
    }

    /**
     * Logs the outcome but passes the created cell or the error on unchanged to whoever
     * subscribes.
     */
    private Single<Cell> createCell(Cell cell) {
        return createCellInteractor.execute(cell)
                .doOnSuccess(createdCell -> logSuccess("Cell created successfully"))
                .doOnError(e -> logError(e, "Error creating cell "));
    }

    private void createCellWithProduct(Cell cell) {
        // The created cell is dropped; only completion matters, and the grid is then reloaded to
        // show it.
        addDisposable(createCell(cell).ignoreElement()
                .subscribe(() -> {
                    logSuccess("Cell created successfully");
                    refreshCellData();
                }, e -> logError(e, "Error creating cell ")));
    }

    /**
     * Two steps: first an empty cell at cellPosition in the current grid, then a grid whose last
     * argument is the new cell's id. If the first step fails, the second is skipped.
     */
    private Completable createCellWithGrid(int cellPosition, int columns, int rows) {
        Cell cell = new Cell("", cellPosition, currentGrid.getId());
        return createCell(cell).flatMapCompletable(createdCell ->
                createSubMenu(new Grid(0L, columns, rows, createdCell.getId())));
    }

    public Cell getCellToEdit() {
        return cellToEdit;
    }

    public void setCellToEdit(Cell cellToEdit) {
        this.cellToEdit = cellToEdit;
    }

    public void onDeleteClicked(Cell cell, BaseFormListener dataUpdateListener) {
        // Deletes by the cell's id alone; on success the grid is reloaded so the removed cell
        // disappears.
        addDisposable(deleteCellInteractor.execute(cell.getId())
                .subscribe(() -> {
                    logSuccess("Delete cell succeeded");
                    dataUpdateListener.onSuccess("Cell deleted successfully");
                    refreshCellData();
                }, e -> {
                    dataUpdateListener.onFail(e.getMessage());
                    logError(e, "Deleting cell failed due to ");
                }));
    }

    public void onEditDialogCreateClicked(EditCellForm editCellForm, EditCellForm.Listener listener) {
        // With no new bitmap the image stays null while the cell's existing MIME type is kept; a
        // picked bitmap replaces both.
        byte[] image = null;
        String mimeType = cellToEdit.getMimeType();
        if (editCellForm.getImage() != null) {
            image = ImageHelper.getBytesFromBitmap(editCellForm.getImage());
            mimeType = ImageHelper.getMimeType();
        }
        String text = TextUtils.getText(editCellForm.getTitle());
        // The title is checked before cellToEdit is changed, so an invalid title leaves the cell
        // as it was.
        if (!ValidationUtils.isValidText(text)) {
            listener.onTitleError("Title cannot be empty");
            listener.onFallBack();
            return;
        }
        cellToEdit.setImage(image);
        cellToEdit.setText(text);
        cellToEdit.setMimeType(mimeType);
        addDisposable(updateCellInteractor.execute(cellToEdit).subscribe(() -> {
            // Clearing cellToEdit makes shouldOpenEditCellDialog return false; on failure it stays
            // set, and the fields changed above keep their new values.
            setCellToEdit(null);
            listener.onSuccess("Cell editing successfully");
            refreshCellData();
        }, e -> {
            logError(e, "Cell editing error ");
            listener.onFail(e.getMessage());
        }));
    }

    public boolean shouldOpenEditCellDialog() {
        return cellToEdit != null;
    }

    public boolean isLoading() {
        return isFetchingData;
    }

    public void onEndOfListReached() {
        // Skips the request while a page is pending, so repeated end-of-list signals do not ask
        // for the same page twice.
        if (!isFetchingData) {
            updateProductsData(false);
        }
    }

    public Grid getCurrentGrid() {
        return currentGrid;
    }
}
