/*
 * Builds the data-binding objects for this app's twelve layouts and translates between layout
 * resource ids, root-view tag strings and binding-variable ids. getDataBinder turns a resource id
 * into a local number from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag equals the matching "layout/<name>_0" string before building that layout's binding
 * class. getLayoutId works in the other direction, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies adds one
 * more mapper, from the data-binding base adapters library.
 */
package com.obsavik.productmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.databinding.ActivityLoginBindingImpl;
import com.obsavik.productmanager.databinding.ActivityMainBindingImpl;
import com.obsavik.productmanager.databinding.DeviceOfflineLayoutBindingImpl;
import com.obsavik.productmanager.databinding.DialogCellManagerBindingImpl;
import com.obsavik.productmanager.databinding.DialogConfirmationBindingImpl;
import com.obsavik.productmanager.databinding.DialogCreateCategoryBindingImpl;
import com.obsavik.productmanager.databinding.DialogCreateMenuBindingImpl;
import com.obsavik.productmanager.databinding.DialogEditCellBindingImpl;
import com.obsavik.productmanager.databinding.FragmentCreateProductBindingImpl;
import com.obsavik.productmanager.databinding.FragmentQuickMenuBindingImpl;
import com.obsavik.productmanager.databinding.ItemviewMenuCellBindingImpl;
import com.obsavik.productmanager.databinding.ItemviewProductsListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("StaticInitializerReferencesSubClass")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps resource id to local number 1..12. SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as a layout it does not handle. The capacity of 12 matches the twelve
     * entries.
     */
    private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Each local number must match a case label in getDataBinder. For example,
        // R.layout.activity_main maps to 2, which selects case 2 and builds
        // ActivityMainBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_offline_layout, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cell_manager, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_category, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_menu, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_cell, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_product, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_menu, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_menu_cell, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_products_list, 12);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the lookup yields 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A layout this mapper knows but whose root view has no tag fails at once with a
            // RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag that is not a String never matches
                    // and falls through to the IllegalArgumentException. Example: for layoutId
                    // R.layout.activity_login, a tag of "layout/activity_login_0" builds
                    // ActivityLoginBindingImpl.
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    // Reached when the tag names another layout, for example a view inflated from
                    // activity_main passed with the activity_login id.
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/device_offline_layout_0".equals(tag)) {
                        return new DeviceOfflineLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_offline_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_cell_manager_0".equals(tag)) {
                        return new DialogCellManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_cell_manager is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dialog_confirmation_0".equals(tag)) {
                        return new DialogConfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dialog_create_category_0".equals(tag)) {
                        return new DialogCreateCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_category is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_create_menu_0".equals(tag)) {
                        return new DialogCreateMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_menu is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_edit_cell_0".equals(tag)) {
                        return new DialogEditCellBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_cell is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_create_product_0".equals(tag)) {
                        return new FragmentCreateProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_product is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_quick_menu_0".equals(tag)) {
                        return new FragmentQuickMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quick_menu is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/itemview_menu_cell_0".equals(tag)) {
                        return new ItemviewMenuCellBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_menu_cell is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/itemview_products_list_0".equals(tag)) {
                        return new ItemviewProductsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for itemview_products_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for resource ids that are not among the twelve layouts.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0. For example, "layout/dialog_edit_cell_0"
        // gives R.layout.dialog_edit_cell, and "layout/other_0" gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so a missing key cannot throw a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id other than 0 or 1 yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Binding-variable names by id: 0 is "_all" and 1 is "handler".
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "handler");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder. As a nested class, its map is filled the first
     * time getLayoutId reads sKeys, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            // Each key must be exactly the string that getDataBinder compares against, or a tag
            // lookup and a binding lookup disagree.
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/device_offline_layout_0", R.layout.device_offline_layout);
            sKeys.put("layout/dialog_cell_manager_0", R.layout.dialog_cell_manager);
            sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
            sKeys.put("layout/dialog_create_category_0", R.layout.dialog_create_category);
            sKeys.put("layout/dialog_create_menu_0", R.layout.dialog_create_menu);
            sKeys.put("layout/dialog_edit_cell_0", R.layout.dialog_edit_cell);
            sKeys.put("layout/fragment_create_product_0", R.layout.fragment_create_product);
            sKeys.put("layout/fragment_quick_menu_0", R.layout.fragment_quick_menu);
            sKeys.put("layout/itemview_menu_cell_0", R.layout.itemview_menu_cell);
            sKeys.put("layout/itemview_products_list_0", R.layout.itemview_products_list);
        }
    }
}
