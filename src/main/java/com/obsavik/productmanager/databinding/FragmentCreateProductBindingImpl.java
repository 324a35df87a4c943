/*
 * Binds the create-product form's views to a CreateProductFragment handler. The constructor
 * resolves 46 view slots from the inflated layout, keeps its own references to the edit fields it
 * needs, and builds fixed callback objects for the spinners, buttons and switches. Setting the
 * handler or invalidating sets bits in mDirtyFlags and requests a rebind; executeBindings then
 * clears those bits and attaches listeners. Click, item-selected and checked-change events arrive
 * at the three _internalCallback methods, which read mHandler when the event fires and route by
 * source id. Text edits go through nine small AfterTextChangedImpl classes, each holding the
 * handler and forwarding the Editable to one handler method.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

/**
 * Implements the three callback Listener interfaces so the callback objects built in the
 * constructor can call back into this instance. No observable data is tracked, so the handler
 * variable is the only input.
 */
public class FragmentCreateProductBindingImpl extends FragmentCreateProductBinding implements com.obsavik.productmanager.generated.callback.OnItemSelected.Listener, com.obsavik.productmanager.generated.callback.OnClickListener.Listener, com.obsavik.productmanager.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are mapped, so this stays null and mapBindings receives null for it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to a fixed slot in the bindings array built by mapBindings,
     * covering slots 18 through 45. Slots 0 through 17 are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The second number is an array index, not an id. For example, R.id.loading_screen lands
        // in bindings[18], which the constructor casts to a View and passes to the superclass.
        // Changing an index here means changing the matching cast in the constructor; otherwise a
        // ClassCastException or the wrong view follows.
        sViewsWithIds.put(R.id.loading_screen, 18);
        sViewsWithIds.put(R.id.scroll_barrier, 19);
        sViewsWithIds.put(R.id.fixed_barrier, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.scroll_view_container, 22);
        sViewsWithIds.put(R.id.guideline_50, 23);
        sViewsWithIds.put(R.id.guideline_75, 24);
        sViewsWithIds.put(R.id.product_barcode, 25);
        sViewsWithIds.put(R.id.product_name, 26);
        sViewsWithIds.put(R.id.barrier1, 27);
        sViewsWithIds.put(R.id.spinner_background, 28);
        sViewsWithIds.put(R.id.category_options_1, 29);
        sViewsWithIds.put(R.id.product_category_layout1, 30);
        sViewsWithIds.put(R.id.vat, 31);
        sViewsWithIds.put(R.id.retail_price, 32);
        sViewsWithIds.put(R.id.barrier2, 33);
        sViewsWithIds.put(R.id.category2_indicator, 34);
        sViewsWithIds.put(R.id.category_options_2, 35);
        sViewsWithIds.put(R.id.product_category_layout2, 36);
        sViewsWithIds.put(R.id.takeaway_vat, 37);
        sViewsWithIds.put(R.id.takeaway_price, 38);
        sViewsWithIds.put(R.id.barrier3, 39);
        sViewsWithIds.put(R.id.description, 40);
        sViewsWithIds.put(R.id.abc_code, 41);
        sViewsWithIds.put(R.id.process_location, 42);
        sViewsWithIds.put(R.id.barrier4, 43);
        sViewsWithIds.put(R.id.product_type_layout, 44);
        sViewsWithIds.put(R.id.product_type_spinner, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These input fields, with rootLayout above, are not passed to the superclass constructor, so
     * this class keeps its own references. They fill slots 10 to 14, 7 and 8, and the text-watcher
     * step in executeBindings needs them.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText takeawayVatInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText takeawayPriceInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText descriptionInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText abcCodeInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText processLocationInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText vatInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText retailPriceInput;
    // variables
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback5;
    /**
     * Callback objects are built once in the constructor and never replaced. Because they look up
     * mHandler only when an event fires, they stay valid across handler changes and are attached
     * only on a full invalidation. The digit in each field name does not match the source id it
     * carries; mCallback5 above carries id 4, for instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private AfterTextChangedImpl5 mDescriptionChangedListener;
    /**
     * Text-watcher adapters are created lazily in executeBindings on the first pass with a
     * non-null handler and are reused after that, with setValue swapping in the current handler.
     * mDescriptionChangedListener, just above, follows the same pattern.
     */
    private AfterTextChangedImpl7 mAbcCodeChangedListener;
    private AfterTextChangedImpl3 mProcessLocationChangedListener;
    private AfterTextChangedImpl6 mVatChangedListener;
    private AfterTextChangedImpl4 mTakeawayVatChangedListener;
    private AfterTextChangedImpl mTakeawayPriceChangedListener;
    private AfterTextChangedImpl8 mRetailPriceChangedListener;
    private AfterTextChangedImpl1 mBarcodeChangedListener;
    private AfterTextChangedImpl2 mNameChangedListener;
    // state variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 46-slot array using sIncludes and sViewsWithIds. The
     * private constructor then casts those slots into view fields.
     */
    public FragmentCreateProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observed local fields, which matches onFieldChange
     * always returning false. Each cast must match the view type at that slot in the layout; a
     * mismatch throws ClassCastException while the binding is built.
     */
    private FragmentCreateProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (com.obsavik.productmanager.ui.custom.CustomSpinner) bindings[6]
            , (android.widget.ImageView) bindings[34]
            , (com.obsavik.productmanager.ui.custom.CustomSpinner) bindings[9]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.view.View) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.obsavik.productmanager.ui.custom.SpinnerLayout) bindings[30]
            , (com.obsavik.productmanager.ui.custom.SpinnerLayout) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.obsavik.productmanager.ui.custom.SpinnerLayout) bindings[44]
            , (com.obsavik.productmanager.ui.custom.CustomSpinner) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.ScrollView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            );
        // Clears the tags on the views in slots 0 to 17 once the slot array has been built.
        this.category1Spinner.setTag(null);
        this.category2Spinner.setTag(null);
        this.clear.setTag(null);
        this.create.setTag(null);
        this.isActive.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is referenced only by this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.takeawayVatInput = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.takeawayVatInput.setTag(null);
        this.takeawayPriceInput = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.takeawayPriceInput.setTag(null);
        this.descriptionInput = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.descriptionInput.setTag(null);
        this.abcCodeInput = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.abcCodeInput.setTag(null);
        this.processLocationInput = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.processLocationInput.setTag(null);
        this.vatInput = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.vatInput.setTag(null);
        this.retailPriceInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.retailPriceInput.setTag(null);
        this.productBarcodeEditText.setTag(null);
        this.productImage.setTag(null);
        this.productMisc.setTag(null);
        this.productNameInput.setTag(null);
        this.selectImage.setTag(null);
        // Tags root with this binding so the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.obsavik.productmanager.generated.callback.OnItemSelected(this, 4);
        // Each callback gets this instance plus a source id, and the id is what the switch in the
        // matching _internalCallback method tests. Ids 4 and 5 go to item selection, ids 3 and 6
        // to checked changes, and ids 1, 2, 7 and 8 to clicks.
        mCallback11 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.obsavik.productmanager.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback9 = new com.obsavik.productmanager.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback6 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.obsavik.productmanager.generated.callback.OnItemSelected(this, 5);
        mCallback7 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        // Ends construction by setting the dirty flags to 0x2 and requesting a rebind. The first
        // executeBindings therefore attaches every fixed callback even before a handler is set.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the handler changed, and 0x2 means everything must be rebound.
     * Starting from -1L, this replaces the flags with exactly 0x2 rather than ORing, which drops
     * any pending 0x1. No work is lost, because executeBindings tests the text-watcher step with
     * mask 0x3 and 0x2 & 0x3 is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind request is made outside the lock, after the bit it depends on is already
        // written.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, such as straight after construction or after
     * setHandler, until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.handler, so a caller can tell the variable is not part
     * of this layout. A value of the wrong type for BR.handler throws a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.obsavik.productmanager.ui.fragment.CreateProductFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before marking bit 0x1, then raises a property change for BR.handler and
     * asks for a rebind. Null is accepted. The next executeBindings then attaches text watchers
     * with no after-text callback, while the fixed click and select callbacks stay attached and
     * skip their call because they see a null mHandler.
     */
    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.fragment.CreateProductFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept alongside this bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler variable changed; the views themselves
        // are updated by the rebind requested next.
        notifyPropertyChanged(BR.handler);
        // The pending 0x1 bit ensures that the next executeBindings refreshes the text watchers
        // for the new handler.
        super.requestRebind();
    }

    /**
     * No observable fields or objects are registered, so any field change is reported as needing
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in one pass. After construction the flags are 0x2, so both the
     * fixed-callback step (mask 0x2) and the text-watcher step (mask 0x3) run. A later setHandler
     * sets only 0x1; since 0x1 & 0x2 is 0, only the text watchers are rebuilt, because the fixed
     * callbacks already read mHandler live.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setHandler that arrives during this pass
        // sets bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once, so every text watcher in this pass is bound to the same
        // instance.
        com.obsavik.productmanager.ui.fragment.CreateProductFragment handler = mHandler;
        // These locals stay null unless a non-null handler is present, and in that case null is
        // what reaches setTextWatcher.
        AfterTextChangedImpl handlerTakeawayPriceChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerTakeawayPriceChangedListener = null;
        AfterTextChangedImpl5 handlerDescriptionChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerDescriptionChangedListener = null;
        AfterTextChangedImpl4 handlerTakeawayVatChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerTakeawayVatChangedListener = null;
        AfterTextChangedImpl7 handlerAbcCodeChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerAbcCodeChangedListener = null;
        AfterTextChangedImpl6 handlerVatChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerVatChangedListener = null;
        AfterTextChangedImpl8 handlerRetailPriceChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerRetailPriceChangedListener = null;
        AfterTextChangedImpl2 handlerNameChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerNameChangedListener = null;
        AfterTextChangedImpl3 handlerProcessLocationChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerProcessLocationChangedListener = null;
        AfterTextChangedImpl1 handlerBarcodeChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerBarcodeChangedListener = null;

        // Mask 0x3 covers both bits. For example, flags of 0x1 from setHandler give 0x1 & 0x3 =
        // 0x1, so the adapters are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler this block is skipped entirely. The cached adapters keep
                // whatever handler they held before, but they are not handed to the views in this
                // pass.
                if (handler != null) {
                    // reuse the cached listener instances, creating them on first use
                    handlerTakeawayPriceChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerTakeawayPriceChangedListener = ((mTakeawayPriceChangedListener == null) ? (mTakeawayPriceChangedListener = new AfterTextChangedImpl()) : mTakeawayPriceChangedListener).setValue(handler);
                    handlerBarcodeChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerBarcodeChangedListener = ((mBarcodeChangedListener == null) ? (mBarcodeChangedListener = new AfterTextChangedImpl1()) : mBarcodeChangedListener).setValue(handler);
                    handlerNameChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerNameChangedListener = ((mNameChangedListener == null) ? (mNameChangedListener = new AfterTextChangedImpl2()) : mNameChangedListener).setValue(handler);
                    handlerProcessLocationChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerProcessLocationChangedListener = ((mProcessLocationChangedListener == null) ? (mProcessLocationChangedListener = new AfterTextChangedImpl3()) : mProcessLocationChangedListener).setValue(handler);
                    handlerTakeawayVatChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerTakeawayVatChangedListener = ((mTakeawayVatChangedListener == null) ? (mTakeawayVatChangedListener = new AfterTextChangedImpl4()) : mTakeawayVatChangedListener).setValue(handler);
                    handlerDescriptionChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerDescriptionChangedListener = ((mDescriptionChangedListener == null) ? (mDescriptionChangedListener = new AfterTextChangedImpl5()) : mDescriptionChangedListener).setValue(handler);
                    handlerVatChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerVatChangedListener = ((mVatChangedListener == null) ? (mVatChangedListener = new AfterTextChangedImpl6()) : mVatChangedListener).setValue(handler);
                    handlerAbcCodeChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerAbcCodeChangedListener = ((mAbcCodeChangedListener == null) ? (mAbcCodeChangedListener = new AfterTextChangedImpl7()) : mAbcCodeChangedListener).setValue(handler);
                    handlerRetailPriceChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerRetailPriceChangedListener = ((mRetailPriceChangedListener == null) ? (mRetailPriceChangedListener = new AfterTextChangedImpl8()) : mRetailPriceChangedListener).setValue(handler);
                }
        }
        // Fixed callbacks are attached only on a full invalidation. In this class that comes from
        // the constructor's invalidateAll and from any later invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {
            // Both spinners pass null for the nothing-selected and inverse-binding listeners, so
            // only item selection reaches the handler. category1Spinner carries id 4 and
            // category2Spinner carries id 5.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.category1Spinner, mCallback5, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.category2Spinner, mCallback4, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // clear carries id 1 and create carries id 2, unlike the digits 7 and 6 in their field
            // names.
            this.clear.setOnClickListener(mCallback7);
            this.create.setOnClickListener(mCallback6);
            // The switches report checked changes through CompoundButtonBindingAdapter with no
            // inverse binding. isActive carries id 3 and productMisc carries id 6.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.isActive, mCallback10, (androidx.databinding.InverseBindingListener)null);
            // productImage (id 7) and selectImage (id 8) both end in onSelectImageClicked, so
            // tapping the image or the button behaves the same.
            this.productImage.setOnClickListener(mCallback11);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.productMisc, mCallback9, (androidx.databinding.InverseBindingListener)null);
            this.selectImage.setOnClickListener(mCallback12);
        }
        // Runs on either bit, so both a handler change and a full invalidation re-point the nine
        // text fields at adapters holding the current handler.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the after-text callback is supplied; the before-text, on-text and
            // inverse-binding arguments are null. Each field therefore just forwards its Editable
            // after an edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.takeawayVatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerTakeawayVatChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerTakeawayVatChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.takeawayPriceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerTakeawayPriceChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerTakeawayPriceChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerDescriptionChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerDescriptionChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.abcCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerAbcCodeChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerAbcCodeChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.processLocationInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerProcessLocationChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerProcessLocationChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerVatChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerVatChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.retailPriceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerRetailPriceChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerRetailPriceChangedListener, (androidx.databinding.InverseBindingListener)null);
            // The barcode and name fields are the superclass views from slots 4 and 5. They are
            // wired the same way as the seven fields kept in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productBarcodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerBarcodeChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerBarcodeChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerNameChangedAfterTextChangedAndroidxDatabindingViewDataBindingSafeUnboxHandlerNameChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Holds the handler passed to setValue. All nine adapters share this shape and differ only
         * in the handler method they call.
         */
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        /**
         * Returns this when value is non-null and null otherwise, which lets executeBindings pass
         * the result straight on as the after-text callback.
         */
        public AfterTextChangedImpl2 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            // A null result makes setTextWatcher receive no after-text callback for the field.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called with the name field's Editable after each edit. executeBindings hands this
            // adapter to a view only after setValue received a non-null handler.
            value.onNameChanged(arg0); 
        }
    }
    /**
     * Attached to processLocationInput; it forwards each edit to onProcessLocationChanged.
     */
    public static class AfterTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl3 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onProcessLocationChanged(arg0); 
        }
    }
    /**
     * Attached to takeawayVatInput; it forwards each edit to onTakeawayVatChanged.
     */
    public static class AfterTextChangedImpl4 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl4 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onTakeawayVatChanged(arg0); 
        }
    }
    /**
     * Attached to descriptionInput; it forwards each edit to onDescriptionTextChanged.
     */
    public static class AfterTextChangedImpl5 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl5 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onDescriptionTextChanged(arg0); 
        }
    }
    /**
     * Attached to abcCodeInput; it forwards each edit to onAbcCodeChanged.
     */
    public static class AfterTextChangedImpl7 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl7 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onAbcCodeChanged(arg0); 
        }
    }
    /**
     * Attached to vatInput; it forwards each edit to onVatChanged.
     */
    public static class AfterTextChangedImpl6 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl6 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onVatChanged(arg0); 
        }
    }
    /**
     * Attached to retailPriceInput; it forwards each edit to onRetailPriceChanged.
     */
    public static class AfterTextChangedImpl8 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl8 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onRetailPriceChanged(arg0); 
        }
    }
    /**
     * Attached to takeawayPriceInput; it forwards each edit to onTakeawayPriceChanged.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onTakeawayPriceChanged(arg0); 
        }
    }
    /**
     * Attached to productBarcodeEditText; it forwards each edit to onBarcodeChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.obsavik.productmanager.ui.fragment.CreateProductFragment value;
        public AfterTextChangedImpl1 setValue(com.obsavik.productmanager.ui.fragment.CreateProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onBarcodeChanged(arg0); 
        }
    }
    // Callback Implementations
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Only the position argument is used; the AdapterView, row View and row id are ignored.
        int callbackArg_2_ = callbackArg_2;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.fragment.CreateProductFragment handler = mHandler;

        // Suppose the user picks the item at position 3 in category2Spinner. That fires mCallback4
        // with id 5, which calls onCategorySelected(2, 3). An id not listed here matches no case
        // and does nothing.
        switch(sourceId) {
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // The first argument numbers the category level: 2 for category2Spinner here,
                    // and 1 for category1Spinner below.
                    handler.onCategorySelected(2, callbackArg_2_);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCategorySelected(1, callbackArg_2_);
                }
                break;
            }
        }
    }
    /**
     * Reads mHandler at click time, so clicks made while no handler is set are dropped without
     * effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.fragment.CreateProductFragment handler = mHandler;

        switch(sourceId) {
            // Id 2 comes from the create button.
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCreateClicked();
                }
                break;
            }
            // Id 7 comes from productImage and id 8 from selectImage; both reach the same handler
            // method.
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSelectImageClicked();
                }
                break;
            }
            // Id 1 comes from the clear button.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClearClicked();
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSelectImageClicked();
                }
                break;
            }
        }
    }
    /**
     * Forwards the new checked state; the CompoundButton argument is not used.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        boolean callbackArg_1_ = callbackArg_1;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.fragment.CreateProductFragment handler = mHandler;

        // Id 3 is isActive and id 6 is productMisc. A null handler drops the change, and the
        // switch keeps its new state regardless.
        switch(sourceId) {
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onIsActiveChanged(callbackArg_1_);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMiscellaneousChanged(callbackArg_1_);
                }
                break;
            }
        }
    }

}
