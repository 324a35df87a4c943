/*
 * Binds the main screen, which has no variables or listeners; its only work is keeping the
 * included offline banner binding in step. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to offlineBanner after handling this binding's single dirty
 * bit. As a result the two bindings invalidate, report pending work and run together.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.R;

/**
 * Binds the main screen. The offline banner is an included device_offline_layout, bound by its
 * own binding in slot 1 and run along with this one.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes device_offline_layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include under slot 0 is inflated from device_offline_layout, and its binding is
        // stored in slot 1 of the 5-slot array.
        sIncludes.setIncludes(0,
            new String[] {"device_offline_layout"},
            new int[] {1},
            new int[] {R.layout.device_offline_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by view id, giving 5 slots.
        sViewsWithIds.put(R.id.screen_tabs, 2);
        sViewsWithIds.put(R.id.screen_container, 3);
        sViewsWithIds.put(R.id.no_screens, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root, the included binding, then the tabs, the container
        // and the no-screens text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.obsavik.productmanager.databinding.DeviceOfflineLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the banner's rebind requests go through this binding, so both are bound in one
        // pass.
        setContainedBinding(this.offlineBanner);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the banner as well means a full rebind here also rebinds the included
        // layout.
        offlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner counts as pending here, even when this binding's own flag is
        // clear.
        if (offlineBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is unknown here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner shares the host's lifecycle owner.
        offlineBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There is no view work of its own, so clearing the flag is all that comes before running
        // the banner's bindings in this pass.
        executeBindingsOn(offlineBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
