/*
 * Builds one tab for each screen the permissions from MainViewModel allow and swaps fragments in a
 * single container as tabs change. The selected tab position survives recreation through the saved
 * state, and the offline banner follows the view model's LiveData. Fragments are found by the
 * tab's tag, so the tag also decides which fragment class is created.
 */
package com.obsavik.productmanager.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.obsavik.productmanager.ProductApp;
import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.ActivityMainBinding;
import com.obsavik.productmanager.domain.model.UserPermissions;
import com.obsavik.productmanager.ui.fragment.CreateProductFragment;
import com.obsavik.productmanager.ui.fragment.QuickMenuFragment;
import com.obsavik.productmanager.viewmodel.MainViewModel;

/**
 * Hosts the screens the stored permissions allow, one tab each: quick menus for a QLM manager,
 * products for a product manager. The offline banner shows while the server is out of reach.
 */
public class MainActivity extends BaseTrackedActivity {

    private static final String QUICK_MENU_TAG = "quick_menu";
    private static final String CREATE_PRODUCT_TAG = "create_product";
    private static final String SELECTED_TAB = "selected_tab";

    private ActivityMainBinding binding;
    private MainViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = ViewModelProviders.of(this, ProductApp.getViewModelFactory()).get(MainViewModel.class);
        // Boolean.TRUE.equals treats a null value as online, so the banner stays hidden.
        viewModel.getDeviceOffline().observe(this, offline ->
                binding.offlineBanner.getRoot().setVisibility(Boolean.TRUE.equals(offline) ? View.VISIBLE : View.GONE));
        // A fresh start picks the first tab; after recreation the saved position is used, and
        // initScreens clamps it to the tabs that exist.
        initScreens(savedInstanceState == null ? 0 : savedInstanceState.getInt(SELECTED_TAB));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the position rather than the tag, which relies on the same tabs being built
        // again.
        outState.putInt(SELECTED_TAB, binding.screenTabs.getSelectedTabPosition());
    }

    private void initScreens(int selectedTab) {
        TabLayout tabs = binding.screenTabs;
        // Null permissions produce no tabs, leaving only the no-screens view.
        UserPermissions permissions = viewModel.getPermissions();
        if (permissions != null && permissions.isQlmManager()) {
            tabs.addTab(tabs.newTab().setText(R.string.quick_menu_screen).setTag(QUICK_MENU_TAG));
        }
        if (permissions != null && permissions.isProductManager()) {
            tabs.addTab(tabs.newTab().setText(R.string.create_product_screen).setTag(CREATE_PRODUCT_TAG));
        }
        // One screen needs no tabs; none leaves only the explanation.
        tabs.setVisibility(tabs.getTabCount() > 1 ? View.VISIBLE : View.GONE);
        binding.noScreens.setVisibility(tabs.getTabCount() == 0 ? View.VISIBLE : View.GONE);
        if (tabs.getTabCount() == 0) {
            return;
        }
        // Clamped so that a saved position beyond the current tabs selects the last one; for
        // example, a saved 1 with one tab gives 0.
        TabLayout.Tab tab = tabs.getTabAt(Math.min(selectedTab, tabs.getTabCount() - 1));
        tab.select();
        // Shown here because the listener is added only afterwards, so select() above does not
        // trigger it.
        showScreen((String) tab.getTag());
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showScreen((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Shows the screen with the tag and hides the others. A screen is created the first time it is
     * shown and then kept, so it keeps its state; hidden screens add no options menu.
     */
    private void showScreen(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation the fragment manager already holds the restored fragments, so every one
        // whose tag differs is hidden to keep a single screen visible.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment screen = fragmentManager.findFragmentByTag(tag);
        if (screen == null) {
            // Any tag other than the quick menu tag produces the product screen.
            screen = QUICK_MENU_TAG.equals(tag) ? new QuickMenuFragment() : new CreateProductFragment();
            transaction.add(R.id.screen_container, screen, tag);
        } else {
            transaction.show(screen);
        }
        // commitNow applies the change synchronously, so a later findFragmentByTag sees the new
        // fragment at once.
        transaction.commitNow();
    }
}
