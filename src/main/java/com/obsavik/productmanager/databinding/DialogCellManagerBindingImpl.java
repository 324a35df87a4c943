/*
 * Wires the cell manager dialog layout to a CellManagerDialog. mapBindings finds five views, the
 * constructor creates three click listeners with source ids 1 to 3, and executeBindings attaches
 * them to the buttons on a full invalidation. Each click reaches _internalCallbackOnClick, which
 * switches on the source id and calls the handler read from mHandler at that moment, so replacing
 * the handler needs no rebinding. Bit 0x1 of mDirtyFlags marks a new handler and bit 0x2 a full
 * invalidation.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

/**
 * Three buttons forward to CellManagerDialog: add sub menu uses source 1, edit source 2 and
 * delete source 3.
 */
public class DialogCellManagerBindingImpl extends DialogCellManagerBinding implements com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by view id; slots 0 (root) and 1 to 3 (buttons) by layout tags.
        sViewsWithIds.put(R.id.cell_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public DialogCellManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, addSubMenu 1, editCell 2, deleteCell 3, cellName 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCellManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: deleteCell comes from
        // slot 3 and editCell from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Clears the binding tags on the three buttons once they are located.
        this.addSubMenu.setTag(null);
        this.deleteCell.setTag(null);
        this.editCell.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        // Source 2 belongs to editCell, and mCallback16 with source 3 belongs to deleteCell, so
        // the field names do not follow the source ids.
        mCallback8 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 3);
        // Sets 0x2 so that the first executeBindings attaches the three listeners.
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
        // True only for BR.handler; any other id leaves the binding unchanged and returns false. A
        // value that is not a CellManagerDialog throws ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.obsavik.productmanager.ui.dialog.CellManagerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.dialog.CellManagerDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only 0x1 is set, so executeBindings reattaches nothing; the callbacks pick up the
            // new handler on their next click.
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
        com.obsavik.productmanager.ui.dialog.CellManagerDialog handler = mHandler;

        // Example: after setHandler alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the listeners
        // stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addSubMenu.setOnClickListener(mCallback3);
            this.deleteCell.setOnClickListener(mCallback16);
            this.editCell.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.dialog.CellManagerDialog handler = mHandler;

        // A source id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Each case checks for null on its own, so a click before setHandler, or after it
                // is set to null, is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAddSubMenuClicked();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onEditCellClicked();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDeleteCellClicked();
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
