/*
 * Holds typed references to each view of the quick-menu layout and a @Bindable QuickMenuFragment
 * handler. The views include two DividerRecyclerView lists, menu and category spinners, a search
 * field and a horizontally scrolling menu stack. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and stores each view as given. setHandler is left for a
 * subclass.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.ui.custom.DividerRecyclerView;
import com.obsavik.productmanager.ui.fragment.QuickMenuFragment;

public abstract class FragmentQuickMenuBinding extends ViewDataBinding {
  @Nullable
  public final Spinner categorySpinner;

  /**
   * cellList and productsList share the DividerRecyclerView type, so both lists use the same
   * custom list class.
   */
  @NonNull
  public final DividerRecyclerView cellList;

  @NonNull
  public final View emptyMenus;

  @NonNull
  public final View emptyProducts;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final View loadingScreen;

  @NonNull
  public final ImageButton menuHome;

  @NonNull
  public final Spinner menuSpinner;

  @NonNull
  public final LinearLayout menuStack;

  @NonNull
  public final EditText productSearch;

  @NonNull
  public final DividerRecyclerView productsList;

  @NonNull
  public final HorizontalScrollView stackScrollView;

  @NonNull
  public final View verticalDivider;

  @Bindable
  protected QuickMenuFragment mHandler;

  protected FragmentQuickMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner categorySpinner, DividerRecyclerView cellList, View emptyMenus, View emptyProducts,
      Guideline guideline3, View horizontalDivider, View horizontalDivider2, View loadingScreen,
      ImageButton menuHome, Spinner menuSpinner, LinearLayout menuStack, EditText productSearch,
      DividerRecyclerView productsList, HorizontalScrollView stackScrollView, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySpinner = categorySpinner;
    this.cellList = cellList;
    this.emptyMenus = emptyMenus;
    this.emptyProducts = emptyProducts;
    this.guideline3 = guideline3;
    this.horizontalDivider = horizontalDivider;
    this.horizontalDivider2 = horizontalDivider2;
    this.loadingScreen = loadingScreen;
    this.menuHome = menuHome;
    this.menuSpinner = menuSpinner;
    this.menuStack = menuStack;
    this.productSearch = productSearch;
    this.productsList = productsList;
    this.stackScrollView = stackScrollView;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Abstract here, so a subclass must store the handler and request a rebind.
   */
  public abstract void setHandler(@Nullable QuickMenuFragment handler);
}
