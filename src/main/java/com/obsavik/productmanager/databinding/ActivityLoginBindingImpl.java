/*
 * Wires the login layout to a LoginActivity. The static tables tell mapBindings how to find 8
 * views, the private constructor hands them to the superclass, and executeBindings attaches one
 * OnClickListener to loginButton. That listener calls _internalCallbackOnClick, which reads
 * mHandler at click time, so a handler set after binding still receives clicks. In mDirtyFlags,
 * bit 0x1 marks a new handler and bit 0x2 a full invalidation.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.BR;
import com.obsavik.productmanager.R;

/**
 * The login button forwards its clicks to LoginActivity.onLoginClicked (source 1).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.obsavik.productmanager.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by view id. Slots 0 (root) and 1 (loginButton) are found by
        // layout tags, giving 8 slots.
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.shop, 4);
        sViewsWithIds.put(R.id.tenant, 5);
        sViewsWithIds.put(R.id.login_error, 6);
        sViewsWithIds.put(R.id.loading_screen, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 8-slot array; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clears the binding tags that were used to locate the button and the root.
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obsavik.productmanager.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 and requests a rebind, so the first executeBindings attaches the click
        // listener; this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which changes nothing because
                // executeBindings only acts on 0x2.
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
        // Returns true only for BR.handler; any other id, BR._all included, is reported as not
        // set. A value that is not a LoginActivity throws ClassCastException in the cast.
        if (BR.handler == variableId) {
            setHandler((com.obsavik.productmanager.ui.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obsavik.productmanager.ui.activity.LoginActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 alone causes no view work in executeBindings, because the click listener
            // reads mHandler itself when it fires.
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
        com.obsavik.productmanager.ui.activity.LoginActivity handler = mHandler;

        // Only a full invalidation attaches the listener; with dirtyFlags 0x1 (a new handler) the
        // test 0x1 & 0x2 is 0 and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loginButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.obsavik.productmanager.ui.activity.LoginActivity handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set yet, a click is ignored.
        if (handlerJavaLangObjectNull) {

            handler.onLoginClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
