/*
 * Runs a screen that lists products, filtered by a search field and a category spinner, beside a
 * grid of menu cells that the user browses through a breadcrumb stack of opened cells. The
 * fragment observes LiveData from the view model and passes each update to a list adapter, a
 * spinner adapter or the stack views. User actions go back to the view model, and several of its
 * calls report whether a load began. When one does, a loading overlay appears and a 25-second
 * timeout toast is scheduled; new cells arriving, or a failed delete, clear both. Editing a cell
 * can launch an image cropper, and its result is handed to the open edit dialog.
 */
package com.obsavik.productmanager.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.FragmentQuickMenuBinding;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.model.BaseFormListener;
import com.obsavik.productmanager.ui.adapter.dropdown.CategoriesSpinnerAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.MenuSpinnerAdapter;
import com.obsavik.productmanager.ui.adapter.recyclerview.CellListAdapter;
import com.obsavik.productmanager.ui.adapter.recyclerview.ProductsListAdapter;
import com.obsavik.productmanager.ui.custom.GridTextView;
import com.obsavik.productmanager.ui.dialog.CellManagerDialog;
import com.obsavik.productmanager.ui.dialog.ConfirmationDialog;
import com.obsavik.productmanager.ui.dialog.CreateGridDialog;
import com.obsavik.productmanager.ui.dialog.EditCellDialog;
import com.obsavik.productmanager.util.ToastUtil;
import com.obsavik.productmanager.util.ValidationUtils;
import com.obsavik.productmanager.viewmodel.QuickMenuViewModel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the listener for the cell grid adapter, for the edit dialog's image requests and for
 * the cell manager dialog's actions.
 */
public class QuickMenuFragment extends Fragment implements CellListAdapter.CellListener, EditCellDialog.OnSelectImageRequestedListener, CellManagerDialog.ActionsListener {

    // index of the right drawable in TextView.getCompoundDrawables()
    private static final int DRAWABLE_RIGHT = 2;
    // request code of the image cropper activity

    private FragmentQuickMenuBinding binding;
    private QuickMenuViewModel viewModel;
    private ProductsListAdapter productsAdapter;
    private CellListAdapter cellListAdapter;
    private MenuSpinnerAdapter menuSpinnerAdapter;
    private CategoriesSpinnerAdapter categoriesSpinnerAdapter;
    private EditCellDialog editCellDialog;
    private CreateGridDialog menuDialog;
    private CellManagerDialog cellManagerDialog;

    /**
     * Saved in onAttach and used to build adapters, dialogs, stack views and drawables.
     */
    private Context context;
    /**
     * Created by the first cells update and reused after that, so later grids only change its span
     * count.
     */
    private GridLayoutManager layoutManager;

    /**
     * A Handler made with no arguments uses the looper of the thread that constructs the fragment.
     * The timeout toast shows only if no call to removeTimeoutRunnable removes it within the
     * delay.
     */
    private Handler loadingHandler = new Handler();
    private Runnable loadingRunnable = () -> ToastUtil.longError("Request timeout!, press refresh to retry");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model is fetched here, once per fragment instance, so it exists before
        // onViewCreated subscribes to it.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        initViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding receives this fragment as its handler, so binding expressions in the layout
        // can call its public methods.
        initDataBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be built before the subscriptions. The method reference
        // productsAdapter::setProducts reads the adapter when it is created, so a null adapter
        // would throw at that point.
        initViews();
        subscribeToProductsData();
        subscribeToMenus();
        subscribeToCategories();
        subscribeToMenuCells();
        subscribeToMenuStack();
        listenForClearSearchPress();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void listenForClearSearchPress() {
        // Taps released over the clear icon at the right edge empty the search field and consume
        // the event. With a width of 1000, a 48 px icon and 16 px padding, any release at x 936 or
        // more, within the field, clears.
        binding.productSearch.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The icon exists only while onSearchTextChanged has put it there for valid text,
                // so a field without it ignores the check.
                if (binding.productSearch.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                    if (event.getX() >= (binding.productSearch.getWidth() - binding.productSearch.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()
                            - binding.productSearch.getPaddingRight())) {
                        clearSearchText();
                        return true;
                    }
                }
            }
            // Any other touch is not consumed, so normal cursor placement and editing still work.
            return false;
        });
    }

    private void clearSearchText() {
        binding.productSearch.setText("");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.refresh_action: {
                onRefreshClicked();
                return true;
            }
            case R.id.add_menu_action:
                onAddMenuClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onRefreshClicked() {
        // The overlay and timeout start only when the view model says a refresh request was sent.
        if (viewModel.refreshData()) {
            startLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the timeout toast from appearing after the fragment is
        // destroyed.
        removeTimeoutRunnable();
    }

    private void initViewModel() {
        // Because the provider is scoped to this fragment, the same view model and its state
        // survive when the view is recreated.
        viewModel = ViewModelProviders.of(this, ProductApp.getViewModelFactory()).get(QuickMenuViewModel.class);
    }

    private void initDataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quick_menu, container, false);
        binding.setHandler(this);
    }

    private void initViews() {
        // Puts back the query the view model kept, so a recreated view shows the same search.
        binding.productSearch.setText(viewModel.getSearchString());
        initMenuCells();
        initProductsList();
        initMenuSpinner();
        initCategorySpinner();

        // Reopens the edit dialog when the view model reports that it should be open.
        if (viewModel.shouldOpenEditCellDialog()) {
            openEditCellDialog();
        }
    }

    private void initMenuCells() {
        // Each adapter starts empty; the LiveData observers fill it later.
        cellListAdapter = new CellListAdapter(null, Collections.emptyList(), context, this);
        binding.cellList.setAdapter(cellListAdapter);
        binding.cellList.setEmptyView(binding.emptyMenus);
    }

    private void initProductsList() {
        productsAdapter = new ProductsListAdapter(context, Collections.emptyList());
        binding.productsList.setAdapter(productsAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.productsList.setLayoutManager(layoutManager);
        binding.productsList.setDividerDrawable(R.drawable.vertical_recycler_divider, DividerItemDecoration.VERTICAL);
        binding.productsList.setEmptyView(binding.emptyProducts);
        binding.productsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (viewModel.isLoading()) {
                    return;
                }
                // Paging check: with 10 children, a first visible position of 40 and 50 items, 10
                // + 40 >= 50, so more items are requested. While the view model is loading the
                // check is skipped, so scrolling at the end does not repeat the request.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    viewModel.onEndOfListReached();
                }
            }
        });
    }

    private void initMenuSpinner() {
        menuSpinnerAdapter = new MenuSpinnerAdapter(context, new ArrayList<>());
        binding.menuSpinner.setAdapter(menuSpinnerAdapter);
    }

    private void initCategorySpinner() {
        categoriesSpinnerAdapter = new CategoriesSpinnerAdapter(context, new ArrayList<>(), Category.allCategories());
        binding.categorySpinner.setAdapter(categoriesSpinnerAdapter);
    }

    private void subscribeToProductsData() {
        // Tying each observer to the view lifecycle owner removes it when the view is destroyed,
        // so a recreated view does not receive updates twice.
        viewModel.getSearchProducts().observe(getViewLifecycleOwner(), productsAdapter::setProducts);
    }

    private void subscribeToMenus() {
        viewModel.getMenus().observe(getViewLifecycleOwner(), this::setMenus);
    }

    private void subscribeToCategories() {
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::setCategories);
    }

    private void subscribeToMenuCells() {
        viewModel.getCells().observe(getViewLifecycleOwner(), this::setCells);
    }

    private void subscribeToMenuStack() {
        viewModel.getCellStackLiveData().observe(getViewLifecycleOwner(), this::initStack);
    }

    private void initStack(List<Cell> stack) {
        // The child at index 0 stays. All later children, from the previous stack, are removed
        // from the end so the remaining indices stay valid.
        for (int i = binding.menuStack.getChildCount() - 1; i > 0; i--) {
            binding.menuStack.removeViewAt(i);
        }

        for (int i = 0; i < stack.size(); i++) {
            GridTextView textView = new GridTextView(context, stack.get(i));
            // Every entry except the last is styled as active. With three entries, entries 0 and 1
            // get the accent color and entry 2, the current cell, gets primaryLight.
            boolean isActive = i < stack.size() - 1;
            styleMenuTextView(stack.get(i), isActive, textView);
            textView.setOnClickListener(this::onStackItemClicked);
            binding.menuStack.addView(textView);
        }

        // The home icon takes the accent color whenever any cell is open, matching the active
        // stack entries.
        if (!stack.isEmpty()) {
            DrawableCompat.setTint(binding.menuHome.getDrawable(), ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            DrawableCompat.setTint(binding.menuHome.getDrawable(), ContextCompat.getColor(context, R.color.primaryLight));
        }
    }

    private void onStackItemClicked(View view) {
        // Each stack view carries its own cell, so the view model knows which level to return to.
        boolean shouldShowLoading = viewModel.onStackClicked(((GridTextView) view).getCell());
        if (shouldShowLoading) {
            startLoading();
        }
    }

    private void styleMenuTextView(Cell cell, boolean isActive, GridTextView textView) {
        // A cell with no text is labelled with the cell string and its position, such as the cell
        // string followed by " 3".
        if (TextUtils.isEmpty(cell.getText())) {
            textView.setText(getString(R.string.directory_text, getString(R.string.cell) + " " + cell.getPosition()));
        } else {
            textView.setText(getString(R.string.directory_text, cell.getText()));
        }
        textView.setTextSize(20);
        if (isActive) {
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            textView.setTextColor(getResources().getColor(R.color.primaryLight));
        }
    }

    /**
     * Written with the full class name because the Menu in the imports is android.view.Menu.
     */
    private void setMenus(List<com.obsavik.productmanager.domain.model.Menu> menus) {
        menuSpinnerAdapter.setMenus(menus);
        setMenuIfExists();
    }

    private void setMenuIfExists() {
        com.obsavik.productmanager.domain.model.Menu menu = viewModel.getCurrentMenu();
        // After the spinner's list is replaced, the view model's current menu is selected again;
        // with no current menu, the selection is left as it is.
        if (menu != null) {
            binding.menuSpinner.setSelection(menuSpinnerAdapter.getPosition(menu));
        }
    }

    private void setCategories(List<Category> categories) {
        categoriesSpinnerAdapter.setItems(categories);
        setCategoryIfExists();
    }

    private void setCategoryIfExists() {
        if (viewModel.getCurrentCategory() != null) {
            binding.categorySpinner.setSelection(categoriesSpinnerAdapter.getPosition(viewModel.getCurrentCategory()));
        }
    }

    private void setCells(List<Cell> cells) {
        // Assumes the view model already has a current grid by the time cells arrive. Its column
        // count sets the span count, so a change from 3 to 4 columns updates the reused manager.
        Grid grid = viewModel.getCurrentGrid();

        if (layoutManager == null) {
            layoutManager = new GridLayoutManager(context, grid.getColumns());
        } else {
            if (layoutManager.getSpanCount() != grid.getColumns()) {
                layoutManager.setSpanCount(grid.getColumns());
            }
        }
        binding.cellList.setLayoutManager(layoutManager);

        cellListAdapter.setCells(grid, cells);
        // Cells arriving is what ends a load started by navigation, menu selection, deletion or
        // dragging.
        stopLoading();
    }

    final void stopLoading() {
        binding.loadingScreen.setVisibility(View.GONE);
        // removeCallbacks drops every pending post of the runnable, so several startLoading calls
        // are all cancelled at once.
        removeTimeoutRunnable();
    }

    private void removeTimeoutRunnable() {
        loadingHandler.removeCallbacks(loadingRunnable);
    }

    private void startLoading() {
        binding.loadingScreen.setVisibility(View.VISIBLE);
        // The delay is in milliseconds, so the timeout toast appears after 25 seconds.
        loadingHandler.postDelayed(loadingRunnable, 25000);
    }

    private void onAddMenuClicked() {
        // The toolbar's create dialog is built on first use and reused after that.
        if (menuDialog == null) {
            createAddMenuDialog();
        }
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }
    }

    private void createAddMenuDialog() {
        menuDialog = new CreateGridDialog(context, viewModel);
    }

    public void onMenuSelected(int position) {
        // Turns the spinner position into a menu through the adapter; the overlay starts only if
        // the view model begins a load.
        boolean shouldShowLoading = viewModel.onMenuSelected(menuSpinnerAdapter.getItem(position));
        if (shouldShowLoading) {
            startLoading();
        }
    }

    public void onCategorySelected(int position) {
        viewModel.onCategorySelected(categoriesSpinnerAdapter.getItem(position));
    }

    public void onSearchTextChanged(Editable text) {

        viewModel.onQueryChanged(text);
        // The clear icon appears only for text that passes validation, and
        // listenForClearSearchPress acts only while the icon is there.
        if (ValidationUtils.isValidText(text.toString())) {
            binding.productSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_clear), null);
        } else {
            binding.productSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void onHomeMenuClicked() {
        boolean shouldShowLoading = viewModel.onHomeMenuClicked();
        if (shouldShowLoading) {
            startLoading();
        }
    }

    private void openEditCellDialog() {
        if (editCellDialog == null) {
            editCellDialog = new EditCellDialog(context, viewModel, this);
        }
        if (!editCellDialog.isShowing()) {
            editCellDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and result parsing come from the cropper library. requestImage, the
        // callback this fragment gives to EditCellDialog, is what starts that activity.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK && result != null) {
                editCellDialog.onImageSelected(result.getUri());
            }
        }
    }

    @Override
    public void onAddClicked(int position) {
        // Unlike the toolbar dialog, a new dialog is built each time so it carries the clicked
        // position.
        AlertDialog dialog = new CreateGridDialog(context, position, viewModel);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onEditClicked(Cell cell) {
        // The cell is stored in the view model before the dialog opens.
        viewModel.setCellToEdit(cell);
        openEditCellDialog();
    }

    @Override
    public void onDeleteClicked(Cell cell) {
        openDeleteDialog(cell);
    }

    private void openDeleteDialog(Cell cell) {
        // On confirmation the overlay starts. A success only shows a toast, because the overlay is
        // cleared when setCells receives the updated cells. A failure clears it here. The message
        // uses the same fallback label as the stack for cells with no text.
        new ConfirmationDialog(context, () -> {
            startLoading();
            viewModel.onDeleteClicked(cell, new BaseFormListener() {
                @Override
                public void onSuccess(String message) {
                    ToastUtil.shortSuccess(message);
                }

                @Override
                public void onFail(String error) {
                    ToastUtil.shortError(error);
                    stopLoading();
                }
            });
        }).show(getString(R.string.delete_message,
                TextUtils.isEmpty(cell.getText()) ? getString(R.string.cell) + " " + cell.getPosition() : cell.getText(),
                getString(R.string.cell)));
    }

    private void openCellManager(int position, Cell cell) {
        // The cell manager dialog is created once and reused; a call while it is showing is
        // ignored.
        if (cellManagerDialog == null) {
            cellManagerDialog = new CellManagerDialog(context, this);
        }

        if (!cellManagerDialog.isShowing()) {
            cellManagerDialog.show(position, cell);
        }
    }

    @Override
    public void onCellClicked(Cell cell) {
        // As with stack and home navigation, the view model reports whether a load started.
        if (viewModel.onCellClicked(cell)) {
            startLoading();
        }
    }

    @Override
    public void onCellLongClicked(int position, Cell cell) {
        openCellManager(position, cell);
    }

    @Override
    public void onProductDraggedOverCell(int cellPosition, Product draggedProduct) {
        // Loading starts here without a check, unlike the navigation actions, whose view model
        // calls report whether a load began.
        viewModel.onProductDraggedOverCell(cellPosition, draggedProduct);
        startLoading();
    }

    @Override
    public void requestImage() {
        // Requests a square crop of at most 1280 by 1280 pixels. Starting it with this fragment
        // sends the result to its onActivityResult.
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setAspectRatio(1, 1);
        builder.setMaxCropResultSize(1280, 1280);
        builder.start(context, this);
    }
}
