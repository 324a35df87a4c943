/*
 * Binds the confirmation dialog layout to a ConfirmationDialog handler: it maps four views, passes
 * the two buttons and the message text to the base class, and routes button clicks to the handler.
 * The mDirtyFlags bitmask, guarded by synchronized(this), records pending work. invalidateAll and
 * setHandler set bits and request a rebind, and executeBindings consumes them. The click listeners
 * are attached only when bit 0x2 is set, which invalidateAll does, including the call in the
 * constructor. Each listener carries an id that _internalCallbackOnClick switches on, and mHandler
 * is read at click time, so a new handler takes effect without rewiring the buttons.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

public class DialogConfirmationBindingImpl extends DialogConfirmationBinding implements com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only dialog_message is located by ID, into slot 3. Slots 0 to 2 (root, cancel, confirm)
        // are found without an entry here.
        sViewsWithIds.put(R.id.dialog_message, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 2);
        // By now the field initializer has set mDirtyFlags to all ones. This narrows it to 0x2, so
        // the first executeBindings attaches both listeners.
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
            setHandler((com.obsavik.productmanager.ui.dialog.ConfirmationDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.dialog.ConfirmationDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only the handler bit, so the next executeBindings leaves the listeners alone;
            // they look up mHandler when clicked.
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
            // Copying and clearing under the lock means a setHandler call made during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavik.productmanager.ui.dialog.ConfirmationDialog handler = mHandler;

        // Example: after construction the flags are 0x2 and both buttons get listeners. After only
        // setHandler they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback1);
            this.confirm.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback1 on cancel and id 2 from mCallback2 on confirm.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.obsavik.productmanager.ui.dialog.ConfirmationDialog handler = mHandler;

                // mHandler is read once into a local so the check and the call use the same
                // reference. With no handler set, the click does nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onCancelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.obsavik.productmanager.ui.dialog.ConfirmationDialog handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
