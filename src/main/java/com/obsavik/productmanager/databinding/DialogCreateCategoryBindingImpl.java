/*
 * Binds the create-category dialog layout to a CreateCategoryDialog handler: it maps six views
 * under a root FrameLayout, passes the inputs, button and loading view to the base class, and
 * routes clicks on the create button to the handler. The mDirtyFlags bitmask, guarded by
 * synchronized(this), records pending work. Bit 0x2, set by invalidateAll, makes executeBindings
 * attach the one click listener, while bit 0x1 from setHandler only marks a new handler. The click
 * path reads mHandler when the button is pressed, so a later setHandler takes effect without
 * rebinding the listener.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

public class DialogCreateCategoryBindingImpl extends DialogCreateCategoryBinding implements com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen, 2);
        sViewsWithIds.put(R.id.category_id, 3);
        sViewsWithIds.put(R.id.category, 4);
        // Four views are located by ID into slots 2 to 5. Slot 0 is the root FrameLayout and slot
        // 1 the create button.
        sViewsWithIds.put(R.id.category_level, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public DialogCreateCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCreateCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: category is
        // slot 4, categoryId slot 3 and categoryLevel slot 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.createCategory.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones value from the field initializer with 0x2, so the first
        // executeBindings attaches the create listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.handler == variableId) {
            setHandler((com.obsavik.productmanager.ui.dialog.CreateCategoryDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.dialog.CreateCategoryDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the handler bit is set; the click path reads mHandler directly, so no listener
            // needs rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavik.productmanager.ui.dialog.CreateCategoryDialog handler = mHandler;

        // Only the 0x2 bit attaches the listener. A handler change alone (0x1) clears the flags
        // without touching the button.
        if ((dirtyFlags & 0x2L) != 0) {

            this.createCategory.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.dialog.CreateCategoryDialog handler = mHandler;



        // With one listener there is no switch on sourceId. Every click reaching here goes to
        // onCreateCategoryClicked when a handler is set, and is ignored otherwise.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onCreateCategoryClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
