/*
 * Binds the edit-cell dialog layout to an EditCellDialog handler: it maps six views under a root
 * ConstraintLayout, passes the image, loading view, title input and two buttons to the base class,
 * and routes clicks on save and selectImage to the handler. Pending work sits in mDirtyFlags under
 * synchronized(this). invalidateAll sets bit 0x2, which makes executeBindings attach both
 * listeners, and setHandler sets bit 0x1, which only marks a new handler. _internalCallbackOnClick
 * picks the handler method by the listener's id and reads mHandler at click time.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

public class DialogEditCellBindingImpl extends DialogEditCellBinding implements com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_screen, 3);
        sViewsWithIds.put(R.id.image, 4);
        // Three views are located by ID into slots 3 to 5. Slot 1 is selectImage, slot 2 is save
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.menu_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public DialogEditCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEditCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: image (slot 4)
        // comes first and selectImage (slot 1) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.selectImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        // mCallback17 gets id 1 and mCallback18 id 2. Which button each goes on is decided in
        // executeBindings, not by slot.
        mCallback18 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2 so the first executeBindings attaches both
        // listeners.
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
            setHandler((com.obsavik.productmanager.ui.dialog.EditCellDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.dialog.EditCellDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the handler bit is set; the listeners read mHandler when clicked and need no
            // rewiring.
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
        com.obsavik.productmanager.ui.dialog.EditCellDialog handler = mHandler;

        if ((dirtyFlags & 0x2L) != 0) {

            // Example: save gets mCallback18 (id 2, onSaveClicked) and selectImage gets
            // mCallback17 (id 1, onSelectImageClicked). Swapping these lines would swap the
            // buttons' actions.
            this.save.setOnClickListener(mCallback18);
            this.selectImage.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.obsavik.productmanager.ui.dialog.EditCellDialog handler = mHandler;

                // mHandler is read once into a local so the check and the call use the same
                // reference. With no handler set, the click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onSelectImageClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.obsavik.productmanager.ui.dialog.EditCellDialog handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onSaveClicked();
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
