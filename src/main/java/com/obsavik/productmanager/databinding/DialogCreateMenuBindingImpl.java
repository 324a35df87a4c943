/*
 * Binds the create-menu dialog layout to a CreateGridDialog handler: it maps seven views under a
 * root ConstraintLayout, passes the barrier, inputs, button and loading view to the base class,
 * and routes clicks on createMenu to the handler. Pending work in mDirtyFlags is guarded by
 * synchronized(this). invalidateAll sets bit 0x2, which makes executeBindings attach the listener,
 * and setHandler sets bit 0x1, which only marks a new handler. The handler is read at click time,
 * so replacing it needs no rewiring.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

public class DialogCreateMenuBindingImpl extends DialogCreateMenuBinding implements com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen, 2);
        sViewsWithIds.put(R.id.menu_title, 3);
        sViewsWithIds.put(R.id.rows, 4);
        sViewsWithIds.put(R.id.columns, 5);
        // Five views are located by ID into slots 2 to 6, with the barrier at slot 6. Slot 0 is
        // the root ConstraintLayout and slot 1 the create button.
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public DialogCreateMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCreateMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order; for
        // example, barrier is slot 6 but is passed first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.createMenu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones value from the field initializer with 0x2, so the first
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
            setHandler((com.obsavik.productmanager.ui.dialog.CreateGridDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.dialog.CreateGridDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the handler bit is set; the click path reads mHandler directly, so the listener
            // stays as it is.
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
            // Copying and clearing under the lock means a setHandler call made during binding
            // leaves fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.obsavik.productmanager.ui.dialog.CreateGridDialog handler = mHandler;

        if ((dirtyFlags & 0x2L) != 0) {

            this.createMenu.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.dialog.CreateGridDialog handler = mHandler;



        // There is one listener, so sourceId is not checked. A click calls onCreateClicked when a
        // handler is set and does nothing otherwise.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onCreateClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
