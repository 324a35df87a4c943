/*
 * Backs a form screen that creates a product, or edits one when the view model is in edit mode.
 * Data-binding handlers push each field change into CreateProductViewModel. Results come back
 * three ways: LiveData for categories, product types and name-search suggestions;
 * BaseFeedbackListener callbacks for one-off requests; and the CreateProductListener methods for
 * validation errors and the create outcome. After every load, setupViewsValues copies the view
 * model's product or saved draft back into the views. Every request shows a loading overlay, and
 * stopLoading hides it and cancels a 25-second timeout toast.
 */
package com.obsavik.productmanager.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.FragmentCreateProductBinding;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.model.ProductType;
import com.obsavik.productmanager.model.BaseFeedbackListener;
import com.obsavik.productmanager.model.CreateProductListener;
import com.obsavik.productmanager.ui.adapter.dropdown.CategoriesSpinnerAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.OptionsAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.ProductCursorAdapter;
import com.obsavik.productmanager.ui.adapter.dropdown.ProductTypeAdapter;
import com.obsavik.productmanager.ui.dialog.ConfirmationDialog;
import com.obsavik.productmanager.ui.dialog.CreateCategoryDialog;
import com.obsavik.productmanager.util.ImageHelper;
import com.obsavik.productmanager.util.InputUtils;
import com.obsavik.productmanager.util.TextUtils;
import com.obsavik.productmanager.util.ToastUtil;
import com.obsavik.productmanager.util.ViewUtil;
import com.obsavik.productmanager.viewmodel.CreateProductViewModel;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself with the view model as the create listener and with both options adapters. It
 * also serves as the data-binding handler for the layout, so its public methods are wired to views
 * as well as called here.
 */
public class CreateProductFragment extends BaseFragment implements
        OptionsAdapter.OnOptionSelectedListener,
        CategoriesSpinnerAdapter.OnCategorySelectedListener,
        CreateProductListener,
        CreateCategoryDialog.OnCategoryDataChangedListener {

    /**
     * Adapter for the level-1 category spinner. It is built with Category.noCategory(), and
     * onCategorySelected treats position 0 as having no category.
     */
    private CategoriesSpinnerAdapter categoriesSpinnerAdapter1;
    /**
     * Adapter for the level-2 spinner, refilled with the children of the chosen level-1 category
     * each time level 1 changes.
     */
    private CategoriesSpinnerAdapter categoriesSpinnerAdapter2;
    private ProductTypeAdapter productTypesAdapter;
    /**
     * Options menus for each category level; option 0 creates a category, option 1 edits the
     * selected one and option 2 deletes it.
     */
    private OptionsAdapter optionsAdapter1;
    private OptionsAdapter optionsAdapter2;
    private ProductCursorAdapter searchAdapter;
    private FragmentCreateProductBinding binding;
    private CreateProductViewModel viewModel;
    /**
     * Every text input on the form, built once in createInputLayoutsList and used for bulk error
     * cancelling, clearing and error reset.
     */
    private TextInputLayout[] textInputLayouts;
    /**
     * Replaced on each delete request; kept so onDestroy can dismiss whichever one is showing.
     */
    private ConfirmationDialog confirmationDialog;
    /**
     * Created lazily and reused for every create and edit request.
     */
    private CreateCategoryDialog createCategoryDialog;
    /**
     * Stored at attach time and used for adapters, dialogs, drawables and the crop activity.
     */
    private Context context;

    /**
     * Calls Spinner's non-public onDetachedFromWindow through reflection, which dismisses a popup
     * the spinner is showing. Any reflection failure is printed and ignored, so a failure only
     * leaves the dropdown open.
     */
    private static void hideSpinnerDropDown(Spinner spinner) {
        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every adapter and dialog below is built with this context, so they all depend on
        // onAttach having run first.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, and the search and refresh actions do
        // not appear.
        setHasOptionsMenu(true);
        // The view model is made in onCreate, before any view exists, so all later view setup can
        // rely on it.
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the form state survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProviders.of(this, ProductApp.getViewModelFactory()).get(CreateProductViewModel.class);
        // From here on, validation errors and create results arrive through this fragment's
        // CreateProductListener methods.
        viewModel.acceptListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initDataBinding(inflater, container);
        return binding.getRoot();
    }

    private void initDataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_product, container, false);
        // Lets layout expressions call the public handlers such as onNameChanged and
        // onCreateClicked.
        binding.setHandler(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.create_product_menu, menu);
        // Search setup waits for menu inflation because the SearchView exists only as the action
        // view of this item.
        setupSearchView(menu.findItem(R.id.search_action));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs hold the activity context, so they are dismissed here. The pending timeout is
        // also cancelled so its toast cannot fire after the fragment is gone.
        if (confirmationDialog != null)
            confirmationDialog.dismiss();
        if (createCategoryDialog != null)
            createCategoryDialog.dismiss();
        removeTimeoutRunnable();
    }

    @SuppressLint("RestrictedApi")
    private void setupSearchView(MenuItem searchMenuItem) {
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Removes the SearchView's default width cap so the expanded field can use the whole
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Starts empty; setProductsAdapter fills it when the name-search LiveData emits.
        searchAdapter = new ProductCursorAdapter(context, Collections.emptyList());
        searchView.setSuggestionsAdapter(searchAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Loads the chosen product into the form. Returning true stops SearchView from
                // also rewriting the query text.
                onProductNameSelected(searchAdapter.getProduct(position));
                searchMenuItem.collapseActionView();
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideKeyboard();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke is forwarded so the view model can refresh getNameSearchProducts.
                // Returning false leaves SearchView's own handling in place.
                viewModel.onSearchQueryChanged(query);
                return false;
            }
        });
        // search_src_text is the appcompat SearchView's inner text field, reached directly to
        // change its suggestion threshold and padding.
        AutoCompleteTextView searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        // Suggestions appear after a single typed character instead of the default of two.
        searchAutoComplete.setThreshold(1);
        searchAutoComplete.setPadding(0, 0, 0, 0);
        searchAutoComplete.invalidate();

        searchView.setOnKeyListener((view, keyCode, event) -> {
            // Back with the soft keyboard open goes through onBackPressed, which hides the
            // keyboard and consumes the key.
            if (keyCode == KeyEvent.KEYCODE_BACK && isKeyboardVisible()) {
                return onBackPressed();
            }
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh_action:
                updateData();
                return true;
            case R.id.search_action:
                // Opening search asks the view model to refresh the product list that suggestions
                // are drawn from.
                viewModel.updateSearchProducts();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void createCategoryForLevel(Category category, int level) {
        // Built once and reused, so the listener and view model passed here stay fixed for the
        // fragment's life.
        if (createCategoryDialog == null)
            createCategoryDialog = new CreateCategoryDialog(context, viewModel, this);
        // The guard stops a second tap from reopening a dialog that is already visible. A null
        // category means a new one is created; otherwise the given one is edited.
        if (!createCategoryDialog.isShowing())
            createCategoryDialog.show(category, level);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up here, not in onCreateView, so that getViewLifecycleOwner() is valid for
        // the observers registered below.
        initializeViews();
    }

    /**
     * Order matters. The input array must exist before setErrorCanceller, and before
     * setupViewsValues calls clearInputLayoutsErrors. The spinner adapters must exist before the
     * category and type observers deliver data into them.
     */
    private void initializeViews() {
        updateData();
        setupOutsideViewsClickListener();
        createInputLayoutsList();
        initCategoryOptions();
        initSpinners();
        setErrorCanceller(textInputLayouts);
        subscribeToNameSearch();
        observeOnCategories();
        observeOnTypes();
        listenForLoadBarcodeClicks();
        listenForEnterButtonPress();
        //manually handle the case where we don't have takeaway price
        setTakeawayFieldsVisibility();
    }

    /**
     * The constraint set is cloned from the container so that only the two re-anchored constraints
     * change. For a restaurant, abcCode and processLocation sit 16 dp below barrier3 and the
     * takeaway fields are shown. Otherwise they sit below barrier2 and the takeaway fields are
     * GONE.
     */
    private void setTakeawayFieldsVisibility() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.scrollViewContainer);

        if (viewModel.isRestaurant()) {

            constraintSet.connect(binding.abcCode.getId(), ConstraintSet.TOP, binding.barrier3.getId(), ConstraintSet.BOTTOM, ViewUtil.toPx(16));
            constraintSet.connect(binding.processLocation.getId(), ConstraintSet.TOP, binding.barrier3.getId(), ConstraintSet.BOTTOM, ViewUtil.toPx(16));
            // Constraints are applied before visibility changes, so the fields below do not keep
            // pointing at a barrier tied to views that are being hidden.
            constraintSet.applyTo(binding.scrollViewContainer);

            binding.takeawayPrice.setVisibility(View.VISIBLE);
            binding.takeawayVat.setVisibility(View.VISIBLE);
        } else {


            constraintSet.connect(binding.abcCode.getId(), ConstraintSet.TOP, binding.barrier2.getId(), ConstraintSet.BOTTOM, ViewUtil.toPx(16));
            constraintSet.connect(binding.processLocation.getId(), ConstraintSet.TOP, binding.barrier2.getId(), ConstraintSet.BOTTOM, ViewUtil.toPx(16));
            constraintSet.applyTo(binding.scrollViewContainer);


            binding.takeawayPrice.setVisibility(View.GONE);
            binding.takeawayVat.setVisibility(View.GONE);
        }
    }

    private void observeOnTypes() {
        viewModel.getProductTypes().observe(getViewLifecycleOwner(), this::setProductTypes);
    }

    private void setProductTypes(List<ProductType> productTypes) {
        // Replaces the type list; setupWithProduct later maps the product's type to an index
        // through the view model.
        productTypesAdapter.setItems(productTypes);
    }

    /**
     * Reloads everything the form needs. It runs at view creation, on the refresh action, after a
     * category deletion and after the category dialog reports a change. On success the overlay is
     * hidden and the fields are refilled; on failure only a toast is shown.
     */
    final void updateData() {
        startLoading();
        viewModel.updateData(new BaseFeedbackListener() {
            @Override
            public void onSuccess(String message) {
                stopLoading();
                setupViewsValues();
            }

            @Override
            public void onFail(String message) {
                stopLoading();
                ToastUtil.shortError(message);
            }
        });
    }

    private void listenForEnterButtonPress() {
        // Enter in the barcode field looks up an existing product with that barcode, without a
        // toast if none is found.
        binding.productBarcodeEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            //used when hardware keyboard is used
            if (keyEvent != null) {
                // Shift+Enter is not consumed, so the field's default key handling still applies.
                if (!keyEvent.isShiftPressed()) {
                    onEnterPressed();
                    return true;
                }
                return false;
            }

            // For the soft keyboard only the GO action starts a lookup, yet true is returned for
            // every action, so none reaches the default handling.
            if (actionId == EditorInfo.IME_ACTION_GO)
                onEnterPressed();
            return true;
        });
    }

    private void onEnterPressed() {
        loadProductByBarcode(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void listenForLoadBarcodeClicks() {
        binding.productBarcodeEditText.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // index 2 is the right compound drawable
                if (event.getX() >= binding.productBarcodeEditText.getWidth() - binding.productBarcodeEditText.getCompoundDrawables()[2].getBounds().width()) {
                    // An icon tap passes showError=true, so a failed lookup shows a toast, unlike
                    // the Enter key path.
                    loadProductByBarcode(true);
                    return true;
                }
            }
            return false;
        });
    }

    private void loadProductByBarcode(boolean showError) {
        hideKeyboardAndClearFocus();
        // An invalid barcode makes no request and shows no overlay, so the tap or key press only
        // hides the keyboard.
        if (viewModel.isValidBarcode()) {
            startLoading();
            viewModel.getProductByBarcode(new BaseFeedbackListener() {
                @Override
                public void onSuccess(String message) {
                    // setupViewsValues hides the overlay itself, so success needs no separate
                    // stopLoading call.
                    setupViewsValues();
                }

                @Override
                public void onFail(String message) {
                    if (showError)
                        ToastUtil.shortError(message);
                    stopLoading();
                }
            });
        }
    }

    private void initSpinners() {
        initFirstLevelSpinner();
        initSecondLevelSpinner();
        initProductTypesSpinner();
    }

    private void initProductTypesSpinner() {
        binding.productTypeSpinner.setOnSelectedListener(this::onProductTypeSelected);
        productTypesAdapter = new ProductTypeAdapter(context, new ArrayList<>());
        binding.productTypeSpinner.setAdapter(productTypesAdapter);
    }

    private void onProductTypeSelected(int position) {
        viewModel.onProductTypeSelected(position);
    }

    private void initFirstLevelSpinner() {
        // Each level gets its own adapter, so the level-2 list can be replaced without touching
        // level 1.
        categoriesSpinnerAdapter1 = new CategoriesSpinnerAdapter(context, new ArrayList<>(), Category.noCategory());
        binding.category1Spinner.setAdapter(categoriesSpinnerAdapter1);
    }

    private void initSecondLevelSpinner() {
        categoriesSpinnerAdapter2 = new CategoriesSpinnerAdapter(context, new ArrayList<>(), Category.noCategory());
        binding.category2Spinner.setAdapter(categoriesSpinnerAdapter2);
    }

    private void observeOnCategories() {
        // Only level 1 is observed; level 2 is filled from the children of the selected level-1
        // category.
        viewModel.getFirstLevelCategories().observe(getViewLifecycleOwner(), this::setFirstLevelCategories);
    }

    private void setFirstLevelCategories(List<Category> categories) {
        // After refilling, the stored selection is restored and onCategorySelected is called
        // directly. This rebuilds level 2 and the options state even if the spinner reports no
        // selection change.
        categoriesSpinnerAdapter1.setItems(categories);
        binding.category1Spinner.setSelection(viewModel.getCategoryPosition(1));
        onCategorySelected(1, viewModel.getCategoryPosition(1));
    }

    private void setSecondLevelCategories(List<Category> categories) {
        categoriesSpinnerAdapter2.setItems(categories);
        // The same restore step for level 2. At this level onCategorySelected only toggles the
        // options and writes category 2 back to the view model.
        binding.category2Spinner.setSelection(viewModel.getCategoryPosition(2));
        onCategorySelected(2, viewModel.getCategoryPosition(2));
    }

    private void onProductNameSelected(Product selectedProduct) {
        // The view model returns a LiveData for the chosen product. The observer removes itself
        // after the first value, so later emissions do not overwrite edits made in the form.
        final LiveData<Product> productLiveData = viewModel.onProductSelected(selectedProduct);
        productLiveData.observe(this, new Observer<Product>() {
            @Override
            public void onChanged(Product product) {
                setupViewsValues();
                productLiveData.removeObserver(this);
            }
        });
        startLoading();
    }

    private void subscribeToNameSearch() {
        viewModel.getNameSearchProducts().observe(getViewLifecycleOwner(), this::setProductsAdapter);
    }

    private void setProductsAdapter(List<Product> products) {
        if (searchAdapter != null)
            searchAdapter.setProducts(products);
    }

    /**
     * Edit mode fills the form from the loaded product; otherwise it fills it from the view
     * model's saved draft. Errors are cleared afterwards so messages from an earlier attempt do
     * not remain on the refilled fields.
     */
    private void setupViewsValues() {
        stopLoading();
        if (viewModel.isInEditMode()) {
            setupForEditMode();
            setupWithProduct(viewModel.getProduct());
        } else {
            setupForNormalMode();
            setupWithProduct(viewModel.getSavedState());
        }
        clearInputLayoutsErrors();
    }

    private void setupForEditMode() {
        binding.create.setText(getString(R.string.save_button_label));
        // In edit mode the barcode field and the miscellaneous switch are locked; normal mode
        // unlocks them and resets the image to the placeholder.
        binding.productBarcode.setEnabled(false);
        binding.productMisc.setEnabled(false);
    }

    private void setupForNormalMode() {
        binding.create.setText(getString(R.string.create_button_label));
        binding.productBarcode.setEnabled(true);
        binding.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_image));
        binding.productMisc.setEnabled(true);
    }

    /**
     * Copies every product field into its view. Image bytes are decoded to a bitmap, and a null
     * image shows the placeholder.
     */
    private void setupWithProduct(Product product) {
        binding.isActive.setChecked(product.isActive());
        if (product.getImage() != null)
            binding.productImage.setImageBitmap(ImageHelper.getImageFromBytes(product.getImage()));
        else
            binding.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_image));
        InputUtils.setText(binding.productName, product.getName());
        InputUtils.setText(binding.productBarcode, product.getBarcode());
        InputUtils.setText(binding.retailPrice, product.getRetailPrice());
        InputUtils.setText(binding.takeawayPrice, product.getTakeawayPrice());
        InputUtils.setText(binding.takeawayVat, product.getTakeawayVat());
        InputUtils.setText(binding.vat, product.getVat());
        InputUtils.setText(binding.description, product.getDescription());
        InputUtils.setText(binding.abcCode, product.getAbcCode());
        InputUtils.setText(binding.processLocation, product.getProcessLocation());
        binding.category1Spinner.setSelection(viewModel.getCategoryPosition(1));
        // Level 2 is selected on a later main-thread message, after the level-1 selection made
        // above has had its turn to refill the level-2 adapter through onCategorySelected.
        new Handler().post(() -> binding.category2Spinner.setSelection(viewModel.getCategoryPosition(2)));
        binding.productTypeSpinner.setSelection(viewModel.getProductTypeIndex(product.getType()));
        binding.isActive.setChecked(product.isActive());
        binding.productMisc.setChecked(product.isMiscellaneous());
    }

    private void resetButtonsAndSpinners() {
        // Unchecking nothing else: only the active flag is reset to true, both in the view and in
        // the view model.
        binding.isActive.setChecked(true);
        onIsActiveChanged(true);
    }

    private void initCategoryOptions() {
        // Both menus share one option list; the trailing 1 or 2 is the level reported back in
        // onCategoryOptionsSelected.
        optionsAdapter1 = new OptionsAdapter(context, R.array.category_options, R.layout.itemview_selectable_text, 1, this);
        optionsAdapter2 = new OptionsAdapter(context, R.array.category_options, R.layout.itemview_selectable_text, 2, this);
        binding.categoryOptions1.setAdapter(optionsAdapter1);
        binding.categoryOptions2.setAdapter(optionsAdapter2);
    }

    /**
     * Position 0 disables level 2 and the edit and delete options. If level 1 changes to a
     * category with a different server id, category 2 is reset to noCategory. Level 2 is then
     * refilled with the new category's children, or with an empty list for position 0. Example:
     * moving from position 2 to 0 dims the level-2 indicator to 0.65 alpha and empties level 2.
     */
    public void onCategorySelected(int level, int position) {
        boolean enable = position != 0;
        if (level == 1) {
            Category selectedCategory = categoriesSpinnerAdapter1.getItem(position);
            binding.productCategoryLayout2.setEnabled(enable);
            binding.categoryOptions2.setEnabled(enable);
            binding.category2Indicator.setAlpha(enable ? 1f : 0.65f);
            // A null item at level 1 only disables the options, leaving the view model's
            // categories and the level-2 list as they were.
            if (selectedCategory != null) {
                Category previous = viewModel.getCategory(1);
                viewModel.setCategory1(selectedCategory);
                if (previous == null || !selectedCategory.getServerId().equals(previous.getServerId())) {
                    //category changed, which means second level must be reset
                    viewModel.setCategory2(Category.noCategory());
                }

                if (enable) {
                    enableCategoryModification(optionsAdapter1);
                    setSecondLevelCategories(selectedCategory.getChildren());
                } else {
                    disableCategoryModification(optionsAdapter1);
                    setSecondLevelCategories(new ArrayList<>());
                }
            } else disableCategoryModification(optionsAdapter1);
        } else {
            if (enable)
                enableCategoryModification(optionsAdapter2);
            else disableCategoryModification(optionsAdapter2);
            // At level 2 the view model always takes the item at the selected position, including
            // position 0.
            viewModel.setCategory2(categoriesSpinnerAdapter2.getItem(position));
        }
    }

    @Override
    public void onCategoryOptionsSelected(int option, int level) {
        // Both option dropdowns are closed before acting, so neither stays open behind the dialog
        // that follows.
        hideSpinnerDropDown(binding.categoryOptions1);
        hideSpinnerDropDown(binding.categoryOptions2);
        switch (option) {
            case 0:
                createCategoryForLevel(null, level);
                break;
            case 1:
                createCategoryForLevel(viewModel.getCategory(level), level);
                break;
            case 2:
                openDeleteDialog(level);
                break;
        }
    }

    private void openDeleteDialog(int level) {
        // The confirmation callback deletes the category at this level. On success it reloads all
        // data, so both spinners are rebuilt without the deleted category.
        confirmationDialog = new ConfirmationDialog(context, () -> {
            viewModel.onCategoryDeleteClicked(level, new BaseFeedbackListener() {

                @Override
                public void onSuccess(String message) {
                    ToastUtil.shortSuccess(message);
                    updateData();
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.shortError(message);
                }
            });
        });
        if (!confirmationDialog.isShowing())
            confirmationDialog.show(getString(R.string.delete_message, viewModel.getCategory(level).getValue(), getString(R.string.category)));
    }

    /**
     * Only options 1 and 2 act on the selected category, so they are the ones toggled; option 0,
     * create, is never disabled.
     */
    private void enableCategoryModification(OptionsAdapter optionsAdapter) {
        optionsAdapter.setEnabled(1, true);
        optionsAdapter.setEnabled(2, true);
    }

    private void disableCategoryModification(OptionsAdapter optionsAdapter) {
        optionsAdapter.setEnabled(1, false);
        optionsAdapter.setEnabled(2, false);
    }

    private void createInputLayoutsList() {
        // Includes the takeaway fields even when they are GONE, so clearing and error reset also
        // apply to them.
        textInputLayouts = new TextInputLayout[]{
                binding.productName,
                binding.productBarcode,
                binding.retailPrice,
                binding.takeawayPrice,
                binding.takeawayVat,
                binding.vat,
                binding.description,
                binding.abcCode,
                binding.processLocation
        };
    }

    private void setErrorCanceller(TextInputLayout[] textInputLayouts) {
        if (textInputLayouts != null)
            for (TextInputLayout textInputLayout : textInputLayouts)
                InputUtils.setErrorCanceller(textInputLayout);
    }

    // region Edit texts events listener
    public void onClearClicked() {
        clearInputLayoutsText();
        resetButtonsAndSpinners();
        viewModel.onClearClicked();
        setupViewsValues();
    }

    private void clearInputLayoutsText() {
        for (TextInputLayout inputLayout : textInputLayouts) InputUtils.clearText(inputLayout);
    }

    private void clearInputLayoutsErrors() {
        for (TextInputLayout inputLayout : textInputLayouts) InputUtils.clearError(inputLayout);
    }

    public void onDescriptionTextChanged(Editable editable) {
        viewModel.setDescription(TextUtils.getText(editable));
    }

    public void onAbcCodeChanged(Editable editable) {
        viewModel.setAbcCode(TextUtils.getText(editable));
    }

    public void onProcessLocationChanged(Editable editable) {
        viewModel.setProcessLocation(TextUtils.getText(editable));
    }

    public void onNameChanged(Editable editable) {
        viewModel.setName(TextUtils.getText(editable));
    }

    public void onBarcodeChanged(Editable editable) {
        // Each edit stores the barcode and asks whether it is free. Only a failure is shown, as an
        // error on the barcode field, so the success path does nothing.
        String barcode = TextUtils.getText(editable);
        viewModel.setBarcode(barcode);
        viewModel.isBarcodeAvailable(barcode, new BaseFeedbackListener() {
            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onFail(String message) {
                binding.productBarcode.setError(message);
            }
        });
    }

    public void onSelectImageClicked() {
        // The crop screen forces a 1:1 aspect ratio, and its result comes back to
        // onActivityResult.
        CropImage.ActivityBuilder cropProperties = CropImage.activity();
        cropProperties.setAspectRatio(1, 1);
        cropProperties.start(context, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK && result != null) {
                // The bitmap is read back from the ImageView's drawable after loading the URI, so
                // the view model receives the same image that is displayed.
                binding.productImage.setImageURI(result.getUri());
                viewModel.onProductImageSelected(((BitmapDrawable) binding.productImage.getDrawable()).getBitmap());
            }
        }
    }

    public void onIsActiveChanged(boolean value) {
        viewModel.setActive(value);
    }

    public void onRetailPriceChanged(Editable editable) {
        viewModel.setRetailPrice(TextUtils.getText(editable));
    }

    public void onVatChanged(Editable editable) {
        viewModel.setVat(TextUtils.getText(editable));
    }

    public void onTakeawayPriceChanged(Editable editable) {
        viewModel.setTakeawayPrice(TextUtils.getText(editable));
    }

    public void onTakeawayVatChanged(Editable editable) {
        viewModel.setTakeawayVat(TextUtils.getText(editable));
    }

    public void onMiscellaneousChanged(boolean checked) {
        viewModel.onMiscellaneousChanged(checked);
    }
    // endregion

    public void onCreateClicked() {
        // The overlay stays up until a CreateProductListener callback (onSuccess, onFail or
        // onFallBack) calls stopLoading, or the 25-second timeout toast appears.
        startLoading();
        viewModel.createProduct();
    }

    private void startLoading() {
        binding.loadingScreen.setVisibility(View.VISIBLE);
        // 25 * 1000 ms is 25 seconds. If stopLoading has not run by then, loadingRunnable shows
        // the timeout toast.
        loadingHandler.postDelayed(loadingRunnable, 25 * 1000);
    }

    private void stopLoading() {
        binding.loadingScreen.setVisibility(View.GONE);
        removeTimeoutRunnable();
    }

    private void removeTimeoutRunnable() {
        // removeCallbacks drops every pending copy of the runnable, so repeated startLoading calls
        // are all cancelled by one stop.
        loadingHandler.removeCallbacks(loadingRunnable);
    }

    @Override
    protected boolean onBackPressed() {
        // The first back press with the keyboard open only hides it; the next one goes to the base
        // class handling.
        if (isKeyboardVisible()) {
            hideKeyboard();
            return true;
        }
        return super.onBackPressed();
    }

    private void setupOutsideViewsClickListener() {
        binding.getRoot().setOnClickListener(v -> hideKeyboardAndClearFocus());
        // Taps on empty space, on the root or on the scroll view's content, dismiss the keyboard
        // and drop focus from the current field.
        binding.scrollView.getChildAt(0).setOnClickListener(v -> hideKeyboardAndClearFocus());
    }

    private void hideKeyboardAndClearFocus() {
        super.hideKeyboard();
        // Both checks avoid a crash when the fragment is detached or no view has focus.
        if (getActivity() != null && getActivity().getCurrentFocus() != null)
            getActivity().getCurrentFocus().clearFocus();
    }

    // region Create Product listener
    @Override
    public void onAbcCodeError(String message) {
        binding.abcCode.setError(message);
    }

    @Override
    public void onProcessLocationError(String message) {
        binding.processLocation.setError(message);
    }

    @Override
    public void onNameError(String message) {
        binding.productName.setError(message);
    }

    @Override
    public void onBarcodeError(String message) {
        binding.productBarcode.setError(message);
    }

    @Override
    public void onTakeawayPriceError(String message) {
        binding.takeawayPrice.setError(message);
    }

    @Override
    public void onTakeawayVatError(String message) {
        binding.takeawayVat.setError(message);
    }

    @Override
    public void onVatError(String message) {
        binding.vat.setError(message);
    }

    @Override
    public void onRetailPriceError(String message) {
        binding.retailPrice.setError(message);
    }

    @Override
    public void onSuccess(String message) {
        // A successful create clears the form for the next product before the success toast and
        // hiding the overlay.
        onClearClicked();
        ToastUtil.shortSuccess(message);
        stopLoading();
    }

    @Override
    public void onFallBack() {
        // Hides the overlay without a toast or any field changes.
        stopLoading();
    }

    @Override
    public void onFail(String message) {
        ToastUtil.shortError(message);
        stopLoading();
    }
    // endregion

    @Override
    public void onCategoryDataChanged() {
        // Called by the category dialog after it saves, so the spinners show the new or renamed
        // category.
        updateData();
    }

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private Handler loadingHandler = new Handler();

    /**
     * Shown only when startLoading's 25-second delay passes without a matching stopLoading.
     */
    private Runnable loadingRunnable = () -> ToastUtil.longError("Request timeout!, press refresh to retry");
}
