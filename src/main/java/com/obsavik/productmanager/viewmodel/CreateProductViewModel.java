/*
 * Backs a create-or-edit product form. Setters store the raw text of each field and validate it at
 * once, reporting errors through a CreateProductListener, and createProduct re-validates
 * everything before sending an insert or an update. Editing starts from onProductSelected or
 * getProductByBarcode, which copy a product into the form state, resolve its two category levels
 * from the cached category tree and attach its default image. Product types and the category tree
 * are loaded in the constructor and on updateData and held in LiveData, which the category,
 * position and type helpers read back. Category create, update and delete address a level-2
 * category under the currently selected first-level category, and every RxJava subscription is
 * registered with the base class.
 */
package com.obsavik.productmanager.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.obsavik.productmanager.domain.eventbus.ConnectivityEvent;
import com.obsavik.productmanager.domain.eventbus.EventBus;
import com.obsavik.productmanager.domain.interactor.AddImageToProduct;
import com.obsavik.productmanager.domain.interactor.CreateCategoryOnline;
import com.obsavik.productmanager.domain.interactor.DeleteCategoryOnline;
import com.obsavik.productmanager.domain.interactor.GetProductByBarcodeInteractor;
import com.obsavik.productmanager.domain.interactor.GetProductImages;
import com.obsavik.productmanager.domain.interactor.InsertProductOnline;
import com.obsavik.productmanager.domain.interactor.IsAvailableBarcode;
import com.obsavik.productmanager.domain.interactor.UpdateCategoryOnline;
import com.obsavik.productmanager.domain.interactor.UpdateProductOnline;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.domain.model.ProductImage;
import com.obsavik.productmanager.domain.model.ProductType;
import com.obsavik.productmanager.model.BaseFeedbackListener;
import com.obsavik.productmanager.model.CreateCategoryForm;
import com.obsavik.productmanager.model.CreateProductListener;
import com.obsavik.productmanager.preferences.UserAccountStorage;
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
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class CreateProductViewModel extends BaseViewModel {
    private final InsertProductOnline insertProductInteractor;
    private final UpdateProductOnline updateProductInteractor;
    private final CreateCategoryOnline createCategoryInteractor;
    private final UpdateCategoryOnline updateCategoryInteractor;
    private final DeleteCategoryOnline deleteCategoryInteractor;
    private final AddImageToProduct addImageToProductInteractor;
    private final GetProductImages getProductImagesInteractor;
    private final IsAvailableBarcode isAvailableBarcodeInteractor;
    private final GetProductByBarcodeInteractor getProductByBarcodeInteractor;
    private final UserAccountStorage userAccountStorage;
    /**
     * Latest search results from updateSearchProducts, written with postValue so a subscription
     * may deliver them from a background thread.
     */
    private final MutableLiveData<List<Product>> productNameSearch;
    /**
     * First-level categories, each carrying its children as the second level.
     * productCategoryMapper and the position helpers read it with getValue, so they only see what
     * has been posted so far.
     */
    private final MutableLiveData<List<Category>> categoriesLiveData;
    private final MutableLiveData<List<ProductType>> productTypesLiveData;
    private final PollingHelper pollingHelper;
    /**
     * Receives field errors and save results. Every validate method returns false without it, so
     * acceptListener has to be called before the form is used.
     */
    private CreateProductListener productFieldListener;
    private Disposable searchSubscription;
    private Disposable productByBarcodeDisposable;
    private Disposable isBarcodeAvailableDisposable;
    private Disposable typesAndCategoriesDisposable;
    /**
     * The product being edited. createProduct reuses it only in edit mode, so fields this class
     * never writes are kept on an update.
     */
    private Product product;
    /**
     * Selected first- and second-level categories. Category.noCategory() stands for no selection
     * and is compared by reference in setProductCategories and productCategoryMapper.
     */
    private Category category1;
    private Category category2;
    /**
     * Raw text as typed. The numeric ones are parsed with TextUtils.doubleOf only in createProduct
     * and getSavedState, after their validity checks.
     */
    private String nameField;
    private String barcodeField;
    private String vatField;
    private String retailPriceField;
    private String takeawayVatField;
    private String takeawayPriceField;
    private String description;
    private String abcCode;
    private String processLocation;
    private String searchQuery;
    /**
     * Image bytes from onProductImageSelected. They go into the product and are also uploaded
     * separately once the product has been saved.
     */
    private byte[] image;
    private boolean isActive;
    /**
     * Server id of the chosen ProductType, not its list position; resetDefaultValues sets it to 0.
     */
    private int productType;
    private boolean isMiscellaneous;
    private boolean isInEditMode = false;

    CreateProductViewModel(InsertProductOnline insertProductInteractor, PollingHelper pollingHelper,
                           EventBus<ConnectivityEvent> eventBus, UpdateProductOnline updateProductInteractor,
                           CreateCategoryOnline createCategoryInteractor, UpdateCategoryOnline updateCategoryInteractor,
                           DeleteCategoryOnline deleteCategoryInteractor, AddImageToProduct addImageToProductInteractor,
                           GetProductImages getProductImagesInteractor, IsAvailableBarcode isAvailableBarcodeInteractor,
                           GetProductByBarcodeInteractor getProductByBarcodeInteractor, UserAccountStorage userAccountStorage) {
        super(eventBus);
        this.insertProductInteractor = insertProductInteractor;
        this.updateProductInteractor = updateProductInteractor;
        this.createCategoryInteractor = createCategoryInteractor;
        this.updateCategoryInteractor = updateCategoryInteractor;
        this.deleteCategoryInteractor = deleteCategoryInteractor;
        this.addImageToProductInteractor = addImageToProductInteractor;
        this.getProductImagesInteractor = getProductImagesInteractor;
        this.isAvailableBarcodeInteractor = isAvailableBarcodeInteractor;
        this.getProductByBarcodeInteractor = getProductByBarcodeInteractor;
        this.userAccountStorage = userAccountStorage;
        productNameSearch = new MutableLiveData<>();
        categoriesLiveData = new MutableLiveData<>();
        productTypesLiveData = new MutableLiveData<>();
        this.pollingHelper = pollingHelper;
        // Defaults must be in place before any validation runs. refreshData then starts loading
        // types and categories with no listener to notify.
        resetDefaultValues();
        refreshData();
    }

    public void acceptListener(CreateProductListener productFieldListener) {
        this.productFieldListener = productFieldListener;
    }

    public void onSearchQueryChanged(String query) {
        this.searchQuery = query;
        updateSearchProducts();
    }

    public void updateSearchProducts() {
        // Drops the previous search subscription from the tracked set before subscribing for the
        // current searchQuery, which is still null until onSearchQueryChanged is first called.
        // Each result replaces the whole list, and errors are only logged.
        removeDisposable(searchSubscription);
        searchSubscription = pollingHelper.fetchProducts(0, 30, searchQuery)
                .subscribe(productNameSearch::postValue, e -> logError(e, "Search result error "));
        addDisposable(searchSubscription);
    }

    private Completable insertProduct(Product product) {
        return insertProductInteractor.execute(product);
    }

    private Completable updateProduct(Product product) {
        return updateProductInteractor.execute(product);
    }

    /**
     * Level 2 sends the selected category1's server id as parent and the form id as child; any
     * other level sends the form id as a top-level id with a null child. Creating a level-2
     * category therefore needs the intended parent selected as category1.
     */
    private Completable createCategory(Category category) {
        if (category.getLevel() == 2) {
            return createCategoryInteractor.execute(category1.getServerId(), category.getServerId(), category.getValue());
        } else {
            return createCategoryInteractor.execute(category.getServerId(), null, category.getValue());
        }
    }

    /**
     * Uses the same level-2 parent rule as createCategory and sends the form name as the new
     * value.
     */
    private Completable updateCategory(Category category) {
        if (category.getLevel() == 2) {
            return updateCategoryInteractor.execute(category1.getServerId(), category.getServerId(), category.getValue());
        } else {
            return updateCategoryInteractor.execute(category.getServerId(), null, category.getValue());
        }
    }

    /**
     * Level 2 deletes by parent and child id; other levels delete by the top-level id alone.
     */
    private Completable deleteCategory(Category category) {
        if (category.getLevel() == 2) {
            return deleteCategoryInteractor.execute(category1.getServerId(), category.getServerId());
        } else {
            return deleteCategoryInteractor.execute(category.getServerId(), null);
        }
    }

    /**
     * All three checks run before stopping, so each bad field gets its own error and onFallBack is
     * called once. The id must be non-blank and at most 5 characters ("ABCDEF" gets the length
     * error), the level a number from 1 to 5, and the name at most 30 characters. isNewCategory
     * chooses create over update.
     */
    public void createCategory(CreateCategoryForm form, boolean isNewCategory, CreateCategoryForm.Listener listener) {
        String categoryId = TextUtils.getText(form.getCategoryId());
        String categoryName = TextUtils.getText(form.getCategory());
        String categoryLevel = TextUtils.getText(form.getLevel());

        boolean idIsOkay = ValidationUtils.isValidText(categoryId)
                && categoryId.length() <= 5;
        if (!idIsOkay) {
            if (!ValidationUtils.isValidText(categoryId)) {
                listener.onIdError("Invalid category id");
            } else {
                listener.onIdError("Id can't exceed 5 letters");
            }
        }

        boolean levelIsOkay = ValidationUtils.isValidNumber(categoryLevel, 1L, 5L);

        if (!levelIsOkay) {
            listener.onLevelError("Invalid level number. Must be between 1 and 5");
        }

        boolean nameIsOkay = ValidationUtils.isValidText(categoryName)
                && categoryName.length() <= 30;
        if (!nameIsOkay) {
            if (!ValidationUtils.isValidText(categoryName)) {
                listener.onCategoryError("Invalid category name");
            } else {
                listener.onCategoryError("Name can't exceed 30 letters");
            }
        }

        boolean areFieldsValid = idIsOkay && levelIsOkay && nameIsOkay;
        if (!areFieldsValid) {
            listener.onFallBack();
            return;
        }

        Category category = new Category();
        category.setServerId(categoryId);
        // The level has already passed the 1 to 5 number check, so integerOf gets a numeric string
        // here.
        category.setLevel(TextUtils.integerOf(categoryLevel));
        category.setValue(categoryName);

        if (!isNewCategory) {
            addDisposable(updateCategory(category)
                    .subscribe(() -> {
                        listener.onSuccess("Category updated successfully");
                        logSuccess("Category updated successfully");
                    }, e -> {
                        logError(e, "Couldn't update category");
                        listener.onFail(e.getMessage());
                    }));
        } else {
            addDisposable(createCategory(category)
                    .subscribe(() -> {
                        listener.onSuccess("Category added successfully");
                        logSuccess("Category created successfully");
                    }, e -> {
                        logError(e, "Couldn't create category");
                        // On create, a 400 response is reported as an invalid id; any other
                        // failure passes the exception message through.
                        if (e instanceof HttpException && ((HttpException) e).code() == 400) {
                            listener.onFail("Invalid category id");
                        } else {
                            listener.onFail(e.getMessage());
                        }
                    }));
        }
    }

    /**
     * Level 1 deletes category1 and any other level deletes category2. The local selection
     * is cleared only after the server confirms the delete.
     */
    public void onCategoryDeleteClicked(int level, BaseFeedbackListener listener) {
        Category cat = level == 1 ? category1 : category2;
        // deleteCategory chooses the request shape from cat's own level, not from the level
        // argument, which only decides which selection is read and later cleared.
        addDisposable(deleteCategory(cat)
                .subscribe(() -> {
                    resetDeletedCategory(level);
                    listener.onSuccess("Category deleted successfully");
                    logSuccess("Category deleted successfully");
                }, e -> {
                    logError(e, "Category couldn't be deleted");
                    listener.onFail(e.getMessage());
                }));
    }

    private void resetDeletedCategory(int level) {
        if (level == 1) {
            category1 = Category.noCategory();
        } else {
            category2 = Category.noCategory();
        }
    }

    public boolean isInEditMode() {
        return isInEditMode;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Each setter stores the raw value and validates it at once, so errors show while the user
     * types.
     */
    public void setName(String name) {
        nameField = name;
        validateNameField();
    }

    public void setBarcode(String barcode) {
        barcodeField = barcode;
        validateBarcodeField();
    }

    /**
     * Reports success without asking the server when the barcode is malformed or a product is
     * being edited. The validity test reads barcodeField, not the barcode argument, so setBarcode
     * has to run first.
     */
    public void isBarcodeAvailable(String barcode, BaseFeedbackListener listener) {
        removeDisposable(isBarcodeAvailableDisposable);
        if (isValidBarcode() && !isInEditMode()) {
            // After a 500-microsecond timer the server is asked whether the barcode is free. Every
            // error from this chain reports the same "used by another product" message.
            isBarcodeAvailableDisposable = Completable.timer(500, TimeUnit.MICROSECONDS)
                    .concatWith(isAvailableBarcodeInteractor.execute(barcode))
                    .subscribe(() -> listener.onSuccess(""),
                            e -> listener.onFail("Barcode is used by another product"));
            addDisposable(isBarcodeAvailableDisposable);
        } else {
            listener.onSuccess("");
        }
    }

    public void setRetailPrice(String price) {
        retailPriceField = price;
        validateRetailPriceField();
    }

    public void setVat(String vat) {
        vatField = vat;
        validateVatField();
    }

    public void setTakeawayVat(String vat) {
        takeawayVatField = vat;
        validateTakeawayVatField();
    }

    public void setTakeawayPrice(String price) {
        takeawayPriceField = price;
        validateTakeawayPriceField();
    }

    public void setAbcCode(String abcCode) {
        this.abcCode = abcCode;
        validateAbcField();
    }

    public void setProcessLocation(String location) {
        this.processLocation = location;
        validateProcessLocationField();
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * In edit mode the loaded product is updated in place; otherwise a new one is built. Prices
     * and VATs are parsed from text that has just passed validation.
     */
    public void createProduct() {
        if (!validateProductFields()) {
            productFieldListener.onFallBack();
            return;
        }
        // A fresh Product is used whenever edit mode is off, so a product that was loaded earlier
        // is not changed by a new create.
        if (product == null || !isInEditMode) {
            product = new Product();
        }
        product.setName(nameField);
        product.setBarcode(barcodeField);
        product.setRetailPrice(TextUtils.doubleOf(retailPriceField));
        product.setVat(TextUtils.doubleOf(vatField));
        product.setTakeawayVat(TextUtils.doubleOf(takeawayVatField));
        product.setTakeawayPrice(TextUtils.doubleOf(takeawayPriceField));
        product.setActive(isActive);
        product.setImage(image);
        product.setDescription(description);
        product.setAbcCode(abcCode != null ? abcCode.toUpperCase() : null);
        product.setProcessLocation(processLocation);
        product.setType(productType);
        product.setMiscellaneous(isMiscellaneous);

        // Must come after the field copies. It drops category2 unless category1 is also set.
        setProductCategories();

        // Built from the image field and barcodeField. This local shadows the field, so the
        // callbacks below use this.image for the null check.
        ProductImage image = new ProductImage(true, this.image, ImageHelper.getMimeType(), barcodeField);

        if (!isInEditMode) {
            // doOnComplete runs before the subscriber's success callback, so the image upload
            // starts first, but the listener does not wait for it. An upload failure is only
            // logged and does not change the reported result.
            addDisposable(insertProduct(product)
                    .doOnComplete(() -> {
                        if (this.image != null) {
                            addDisposable(addImageToProductInteractor.execute(image)
                                    .subscribe(() -> logSuccess("Product image added"),
                                            e -> logError(e, "Product Image couldn't be added")));
                        }
                    })
                    .subscribe(() -> {
                                productFieldListener.onSuccess("Created product successfully");
                                logSuccess("Created product successfully " + product);
                                // Re-runs the search with the current query so the saved product
                                // shows up in the list.
                                updateSearchProducts();
                            },
                            e -> {
                                logError(e, "Product couldn't be created");
                                productFieldListener.onFail(e.getMessage());
                            }));
        } else {
            addDisposable(updateProduct(product)
                    .doOnComplete(() -> {
                        if (this.image != null) {
                            addDisposable(addImageToProductInteractor.execute(image)
                                    .subscribe(() -> logSuccess("Product image added"),
                                            e -> logError(e, "Product Image couldn't be added")));
                        }
                    })
                    .subscribe(() -> {
                                productFieldListener.onSuccess("Product updated successfully");
                                logSuccess("Product updated " + product);
                                updateSearchProducts();
                            },
                            e -> {
                                logError(e, "Product couldn't be updated");
                                productFieldListener.onFail(e.getMessage());
                            }));
        }
    }

    /**
     * Every validator is called into a local before the results are combined. This way each
     * invalid field reports its error in one pass instead of stopping at the first.
     */
    private boolean validateProductFields() {
        if (productFieldListener == null) {
            return false;
        }

        boolean nameOkay = validateNameField();
        boolean barcodeOkay = validateBarcodeField();
        boolean retailPriceOkay = validateRetailPriceField();
        boolean vatOkay = validateVatField();
        boolean takeawayVatOkay = validateTakeawayVatField();
        boolean takeawayPriceOkay = validateTakeawayPriceField();
        boolean abcCodeOkay = validateAbcField();
        boolean processLocationOkay = validateProcessLocationField();
        return nameOkay
                && barcodeOkay
                && retailPriceOkay
                && vatOkay
                && takeawayVatOkay
                && takeawayPriceOkay
                && abcCodeOkay
                && processLocationOkay;
    }

    private boolean validateProcessLocationField() {
        if (productFieldListener == null) {
            return false;
        }
        // An empty process location is allowed
        boolean okay = !ValidationUtils.isValidText(processLocation) || processLocation.length() <= 6;
        if (!okay) {
            productFieldListener.onProcessLocationError("Must not exceed 6 letters");
        }
        return okay;
    }

    private boolean validateAbcField() {
        if (productFieldListener == null) {
            return false;
        }
        // An empty ABC code is allowed
        boolean okay = !ValidationUtils.isValidText(abcCode) || abcCode.length() == 1
                && Pattern.matches("[A-Z]", abcCode);
        if (!okay) {
            productFieldListener.onAbcCodeError("Must be 1 letter from A-Z");
        }
        return okay;
    }

    private boolean validateTakeawayPriceField() {
        if (productFieldListener == null) {
            return false;
        }
        boolean okay = isValidTakeawayPrice();
        if (!okay) {
            productFieldListener.onTakeawayPriceError("Invalid takeaway price");
        }
        return okay;
    }

    private boolean validateTakeawayVatField() {
        if (productFieldListener == null) {
            return false;
        }
        boolean okay = isValidTakeawayVat();
        if (!okay) {
            productFieldListener.onTakeawayVatError("Invalid takeaway VAT");
        }
        return okay;
    }

    private boolean validateVatField() {
        if (productFieldListener == null) {
            return false;
        }
        boolean okay = isValidVat();
        if (!okay) {
            productFieldListener.onVatError("VAT Must be between 0 and 100");
        }
        return okay;
    }

    private boolean validateRetailPriceField() {
        if (productFieldListener == null) {
            return false;
        }
        boolean okay = isValidRetailPrice();
        if (!okay) {
            productFieldListener.onRetailPriceError("Invalid retail price");
        }
        return okay;
    }

    /**
     * Non-blank text that fails the pattern gets the character-set message; blank or null text
     * gets the generic one.
     */
    private boolean validateBarcodeField() {
        if (productFieldListener == null) {
            return false;
        }
        boolean okay = isValidBarcode();
        if (!okay) {
            if (ValidationUtils.isValidText(barcodeField)) {
                productFieldListener.onBarcodeError("Only numbers 0-9 & capital letters A-Z allowed.");
            } else {
                productFieldListener.onBarcodeError("Invalid barcode");
            }
        }
        return okay;
    }

    private boolean validateNameField() {
        if (productFieldListener == null) {
            return false;
        }
        boolean okay = ValidationUtils.isValidText(nameField);
        if (!okay) {
            productFieldListener.onNameError("Invalid product name");
        }
        return okay;
    }

    /**
     * Requires non-blank text of only digits and upper-case letters: "AB12" passes, "ab12" and
     * "AB-12" fail. Both barcode lookups also use it to decide whether to call the server.
     */
    public boolean isValidBarcode() {
        return ValidationUtils.isValidText(barcodeField) && Pattern.matches("[0-9A-Z]+", barcodeField);
    }

    /**
     * Prices accept any double from 0 upward, while both VATs are limited to 0 to 100, so a VAT of
     * "150" fails.
     */
    private boolean isValidTakeawayPrice() {
        return ValidationUtils.isValidDouble(takeawayPriceField, 0, Double.MAX_VALUE);
    }

    private boolean isValidTakeawayVat() {
        return ValidationUtils.isValidDouble(takeawayVatField, 0, 100);
    }

    private boolean isValidVat() {
        return ValidationUtils.isValidDouble(vatField, 0, 100);
    }

    private boolean isValidRetailPrice() {
        return ValidationUtils.isValidDouble(retailPriceField, 0, Double.MAX_VALUE);
    }

    /**
     * A second-level category is stored only when a first-level one is, so a category2 selected on
     * its own is saved as null.
     */
    private void setProductCategories() {
        if (category1 != Category.noCategory()) {
            product.setCategory1(category1);
        } else {
            product.setCategory1(null);
        }
        if (category2 != Category.noCategory() && category1 != Category.noCategory()) {
            product.setCategory2(category2);
        } else {
            product.setCategory2(null);
        }
    }

    /**
     * Works on a copy, so form edits never touch the caller's object. LiveDataReactiveStreams
     * subscribes only once the returned LiveData has an active observer. Until then edit mode is
     * already on, but category1, category2 and productType are not yet taken from the product.
     */
    public LiveData<Product> onProductSelected(Product product) {
        this.product = new Product(product);
        isInEditMode = true;
        return LiveDataReactiveStreams.fromPublisher(
                Flowable.just(this.product)
                        .map(p -> {
                            productCategoryMapper(p);
                            return p;
                        })
                        .onErrorReturnItem(this.product)
                        .first(this.product)
                        .flatMap(this::defaultProductImageMapper)
                        .doOnSuccess(this::setupStateWithProduct)
                        .toFlowable());
    }

    private void setupStateWithProduct(Product product) {
        category1 = product.getCategory1();
        category2 = product.getCategory2();
        productType = product.getType();
    }

    /**
     * Takes the first image flagged as default and copies its bytes onto the product. If no image
     * is flagged or the lookup fails, the product is returned unchanged.
     */
    private Single<Product> defaultProductImageMapper(Product product) {
        return getProductImagesInteractor.execute(product.getBarcode())
                .flatMapIterable(images -> images)
                .filter(ProductImage::isDefault)
                .map(image -> {
                    product.setImage(image.getImage());
                    return product;
                })
                .firstOrError()
                .onErrorReturnItem(product);
    }

    /**
     * Mutates the product in place, and blockingGet makes it finish on the calling thread. It only
     * searches the cached category list. If no first-level category matches catServerId1, the
     * firstOrError failure becomes noCategory and neither category is set. If the parent matches
     * but no child matches catServerId2, only category1 is set. An unloaded or empty cache leaves
     * the product as it was.
     */
    private Product productCategoryMapper(Product product) {
        List<Category> categories = categoriesLiveData.getValue();
        if (categories == null || categories.isEmpty()) {
            return product;
        }
        Category category = Flowable.fromIterable(categories)
                .filter(c -> c.getServerId().equals(product.getCatServerId1()))
                .firstOrError().map(c -> {
                    product.setCategory1(c);
                    return c.getChildren();
                })
                .toFlowable().flatMapIterable(children -> children)
                .filter(c -> c.getServerId().equals(product.getCatServerId2()))
                .onErrorReturnItem(Category.noCategory())
                .first(Category.noCategory())
                .blockingGet();
        if (category != Category.noCategory()) {
            product.setCategory2(category);
        }
        return product;
    }

    /**
     * Name, barcode, description, ABC code and process location keep their values. Only edit
     * state, image, numeric defaults, categories, type and the two flags are reset.
     */
    public void onClearClicked() {
        disableEditMode();
        resetDefaultValues();
    }

    private void resetDefaultValues() {
        // Defaults are built with String.valueOf, so the fields hold "0.0", "25.0" and "15.0", the
        // same text that validation and doubleOf will later read.
        retailPriceField = getDefaultRetailPrice();
        vatField = getDefaultVat();
        takeawayVatField = getDefaultTakeawayVat();
        takeawayPriceField = getDefaultTakeawayPrice();
        category1 = Category.noCategory();
        category2 = Category.noCategory();
        productType = 0;
        isMiscellaneous = false;
        isActive = true;
    }

    private void disableEditMode() {
        product = null;
        isInEditMode = false;
        image = null;
    }

    public LiveData<List<Product>> getNameSearchProducts() {
        return productNameSearch;
    }

    public void onProductImageSelected(Bitmap image) {
        this.image = ImageHelper.getBytesFromBitmap(image);
    }

    public LiveData<List<Category>> getFirstLevelCategories() {
        return categoriesLiveData;
    }

    private Category getCategory1() {
        return category1;
    }

    public void setCategory1(Category category1) {
        this.category1 = category1;
    }

    private Category getCategory2() {
        return category2;
    }

    public void setCategory2(Category category2) {
        this.category2 = category2;
    }

    public Category getCategory(int level) {
        return level == 1 ? getCategory1() : getCategory2();
    }

    /**
     * Snapshot of the form as a Product for restoring it later. An invalid takeaway price falls
     * back to the 0.0 default, while other invalid numbers are left unset on the returned Product.
     */
    public Product getSavedState() {
        Product p = new Product();
        p.setName(nameField);
        p.setBarcode(barcodeField);
        p.setCategory1(getCategory1());
        p.setCategory2(getCategory2());
        p.setActive(isActive);
        p.setImage(image);
        p.setDescription(description);
        p.setAbcCode(abcCode);
        p.setProcessLocation(processLocation);
        p.setType(productType);
        p.setMiscellaneous(isMiscellaneous);

        if (isValidTakeawayPrice()) {
            p.setTakeawayPrice(TextUtils.doubleOf(takeawayPriceField));
        } else {
            p.setTakeawayPrice(TextUtils.doubleOf(getDefaultTakeawayPrice()));
        }

        if (isValidTakeawayVat()) {
            p.setTakeawayVat(TextUtils.doubleOf(takeawayVatField));
        }

        if (isValidRetailPrice()) {
            p.setRetailPrice(TextUtils.doubleOf(retailPriceField));
        }

        if (isValidVat()) {
            p.setVat(TextUtils.doubleOf(vatField));
        }
        return p;
    }

    private String getDefaultRetailPrice() {
        return String.valueOf(0.00d);
    }

    private String getDefaultTakeawayPrice() {
        return String.valueOf(0.00d);
    }

    private String getDefaultVat() {
        return String.valueOf(25.00d);
    }

    private String getDefaultTakeawayVat() {
        return String.valueOf(15.00d);
    }

    /**
     * Does nothing, and never calls the listener, when barcodeField is invalid. On success the
     * loaded product becomes the edited one, and its categories, type and default image are loaded
     * into the form state. Every failure is reported as a missing product.
     */
    public void getProductByBarcode(BaseFeedbackListener listener) {
        removeDisposable(productByBarcodeDisposable);
        if (isValidBarcode()) {
            productByBarcodeDisposable = getProductByBarcodeInteractor.execute(barcodeField)
                    .map(product -> {
                        productCategoryMapper(product);
                        return product;
                    })
                    .flatMap(this::defaultProductImageMapper)
                    .doOnSuccess(this::setupStateWithProduct)
                    .subscribe(product -> {
                                this.product = product;
                                isInEditMode = true;
                                listener.onSuccess("");
                            },
                            e -> {
                                logError(e, "Couldn't load by barcode");
                                listener.onFail("Product doesn't exist");
                            });
            addDisposable(productByBarcodeDisposable);
        }
    }

    private void refreshData() {
        updateData(null);
    }

    public void updateData(BaseFeedbackListener listener) {
        removeDisposable(typesAndCategoriesDisposable);
        // zip pairs each product-type list with a category tree and posts both LiveData values
        // together. The root category's children become the first-level list.
        typesAndCategoriesDisposable = Flowable.zip(pollingHelper.getProductTypes().toFlowable(),
                pollingHelper.fetchCategories(),
                (types, cats) -> {
                    productTypesLiveData.postValue(types);
                    categoriesLiveData.postValue(cats.getChildren());
                    return true;
                })
                .subscribe(b -> {
                            if (listener != null) {
                                listener.onSuccess("");
                            }
                        },
                        e -> {
                            // A failed refresh still reports success when both caches already hold
                            // data from an earlier load. It fails only when either cache is null
                            // or empty. Errors are logged whether or not a listener was given.
                            if (listener != null) {
                                if (productTypesLiveData.getValue() == null || productTypesLiveData.getValue().isEmpty()
                                        || categoriesLiveData.getValue() == null || categoriesLiveData.getValue().isEmpty()) {
                                    listener.onFail("Couldn't fetch data from server");
                                } else {
                                    listener.onSuccess("");
                                }
                            }
                            logError(e, "Error fetching data from server");
                        });
        addDisposable(typesAndCategoriesDisposable);
    }

    public LiveData<List<ProductType>> getProductTypes() {
        return productTypesLiveData;
    }

    /**
     * position is an index into the current type list; a position past its end leaves productType
     * unchanged.
     */
    public void onProductTypeSelected(int position) {
        List<ProductType> productTypes = productTypesLiveData.getValue();
        if (productTypes != null && productTypes.size() > position) {
            productType = productTypes.get(position).getId();
        }
    }

    public void onMiscellaneousChanged(boolean isChecked) {
        isMiscellaneous = isChecked;
    }

    /**
     * Reverse of onProductTypeSelected: finds the list index for a type id. It falls back to 0
     * when types are not loaded, id is null or no type matches.
     */
    public int getProductTypeIndex(Integer id) {
        List<ProductType> productTypes = productTypesLiveData.getValue();
        if (productTypes == null || id == null) {
            return 0;
        }
        for (int i = 0; i < productTypes.size(); i++) {
            if (productTypes.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * With no shop stored, the account is treated as a restaurant.
     */
    public boolean isRestaurant() {
        if (userAccountStorage.getShop() != null) {
            return userAccountStorage.getShop().isRestaurant();
        } else {
            return true;
        }
    }

    /**
     * Positions are shifted by one, so 0 means nothing selected or no match. Level 1 returns the
     * selected category1's index in the cached list plus one; for example, a match at index 2
     * gives 3. Any other level returns category2's shifted index among category1's children.
     */
    public int getCategoryPosition(int level) {
        List<Category> categories = categoriesLiveData.getValue();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                Category selectedCategory1 = getCategory1();
                if (selectedCategory1 == null || selectedCategory1.equals(Category.noCategory())) {
                    break;
                }
                if (categories.get(i).getServerId().equals(selectedCategory1.getServerId())) {
                    if (level == 1) {
                        return i + 1;
                    }
                    // The children come from the stored category1 object, not from the matching
                    // list entry.
                    return getPositionForCategory2(selectedCategory1);
                }
            }
        }

        return 0;
    }

    /**
     * The selection check sits inside the loop, so when category1 has no children the method
     * returns 0 without looking at category2.
     */
    private int getPositionForCategory2(Category selectedCategory1) {
        List<Category> categories2 = selectedCategory1.getChildren();
        for (int j = 0; j < categories2.size(); j++) {
            Category selectedCategory2 = getCategory2();
            if (selectedCategory2 == null || selectedCategory2.equals(Category.noCategory())) {
                break;
            }
            if (categories2.get(j).getServerId().equals(selectedCategory2.getServerId())) {
                return j + 1;
            }
        }
        return 0;
    }

}
