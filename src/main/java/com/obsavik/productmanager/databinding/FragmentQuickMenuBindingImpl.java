/*
 * Wires the quick menu fragment layout to a QuickMenuFragment. mapBindings resolves 16 views, the
 * constructor creates two item-selected callbacks and one click callback, and executeBindings
 * attaches them on a full invalidation. Those callbacks land in _internalCallbackOnItemSelected
 * and _internalCallbackOnClick, which read mHandler when the event fires. The search field's text
 * watcher works differently: AfterTextChangedImpl holds the handler captured at bind time, so it
 * is rebuilt whenever the handler changes. Bit 0x1 of mDirtyFlags marks a new handler and bit 0x2
 * a full invalidation.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

/**
 * Binds the quick menu screen to a QuickMenuFragment handler: the menu and category spinners
 * report selected positions, the search field reports its text after each edit and the home button
 * reports clicks.
 */
public class FragmentQuickMenuBindingImpl extends FragmentQuickMenuBinding implements com.obsavik.productmanager.generated.callback.OnItemSelected.Listener, com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; only view-id lookups and tags are used.
        sIncludes = null;
        // Slots 1 to 4 are the tagged views with bindings; 5 to 15 are found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views in slots 5 to 15 get no bindings; they are only handed to the superclass.
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.horizontal_divider, 6);
        sViewsWithIds.put(R.id.stack_scroll_view, 7);
        sViewsWithIds.put(R.id.menu_stack, 8);
        sViewsWithIds.put(R.id.horizontal_divider2, 9);
        sViewsWithIds.put(R.id.cell_list, 10);
        sViewsWithIds.put(R.id.empty_menus, 11);
        sViewsWithIds.put(R.id.vertical_divider, 12);
        sViewsWithIds.put(R.id.products_list, 13);
        sViewsWithIds.put(R.id.empty_products, 14);
        sViewsWithIds.put(R.id.loading_screen, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback13;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback14;
    /**
     * Source 3, used for the home button's clicks.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // listeners
    private AfterTextChangedImpl mHandlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public FragmentQuickMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, four tagged views in slots 1 to 4, and eleven id lookups in
        // slots 5 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentQuickMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[4]
            , (com.obsavik.productmanager.ui.custom.DividerRecyclerView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.obsavik.productmanager.ui.custom.DividerRecyclerView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags on the four bound views and the root.
        this.categorySpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuHome.setTag(null);
        this.menuSpinner.setTag(null);
        this.productSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.obsavik.productmanager.generated.callback.OnItemSelected(this, 1);
        mCallback14 = new com.obsavik.productmanager.generated.callback.OnItemSelected(this, 2);
        mCallback15 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 3);
        // Sets 0x2, so the first pass attaches the spinner and click listeners and sets the text
        // watcher, which stays null until a handler is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 drops a pending 0x1 without loss, since 0x2 alone already passes both the
        // 0x2 and the 0x3 tests in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, 0x1 or 0x2, means a rebind is due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; a value that is not a QuickMenuFragment throws
        // ClassCastException in the cast.
        if (BR.handler == variableId) {
            setHandler((com.obsavik.productmanager.ui.fragment.QuickMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.fragment.QuickMenuFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 alone rebuilds the text watcher but leaves the spinner and click listeners as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // fresh bits for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A snapshot of mHandler, so the watcher block below uses one value throughout the pass.
        com.obsavik.productmanager.ui.fragment.QuickMenuFragment handler = mHandler;
        // Stays null when there is no handler, so setTextWatcher below receives no after-text
        // callback.
        AfterTextChangedImpl handlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // The text watcher captures the handler, so it is rebound on a handler change too.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // One AfterTextChangedImpl is created on first need and then reused; setValue
                    // stores the handler and returns the instance, or null for a null handler.
                    handlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = ((mHandlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mHandlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mHandlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(handler);
                }
        }
        // Spinner and click callbacks read mHandler when the event fires, so they are attached
        // once.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the item-selected callback is given; with nothing-selected and the inverse
            // listener passed as null, there is no callback when the selection is cleared and no
            // two-way binding.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.categorySpinner, mCallback14, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            this.menuHome.setOnClickListener(mCallback15);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.menuSpinner, mCallback13, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Example: setHandler gives dirtyFlags 0x1, and 0x1 & 0x3 is 1, so this block runs while
        // the 0x2 block above is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the after-text callback is set; the before-text, on-text and inverse listeners
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)handlerOnSearchTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The handler captured at bind time; afterTextChanged calls it without a null check, and
         * executeBindings installs this instance only after setValue has received a non-null
         * handler.
         */
        private com.obsavik.productmanager.ui.fragment.QuickMenuFragment value;
        public AfterTextChangedImpl setValue(com.obsavik.productmanager.ui.fragment.QuickMenuFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller install no watcher instead of one
            // that holds null.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // arg0 is the Editable after the edit, passed on unchanged.
            value.onSearchTextChanged(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // The position of the selected item within the spinner's adapter.
        int callbackArg_2_ = callbackArg_2;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.fragment.QuickMenuFragment handler = mHandler;

        switch(sourceId) {
            // Source id 1 is mCallback13 on menuSpinner; 2 is mCallback14 on categorySpinner.
            case 1: {
                // Each case checks the handler on its own; a selection made before setHandler is
                // ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMenuSelected(callbackArg_2_);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // callbackArg_2_ is the adapter position; the row id and the view are not
                    // passed on.
                    handler.onCategorySelected(callbackArg_2_);
                }
                break;
            }
        }
    }
    /**
     * Only one click source (3, the home button) is registered, so sourceId is not examined.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.fragment.QuickMenuFragment handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onHomeMenuClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
