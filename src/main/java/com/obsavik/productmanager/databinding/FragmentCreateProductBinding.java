/*
 * Holds typed references to each view of the create-product layout and a @Bindable
 * CreateProductFragment handler. The constructor only passes the binding component, root and local
 * field count to ViewDataBinding and stores each view; it does no lookup or validation. Most
 * references are @NonNull, but the two categoryOptions spinners and the two productCategoryLayout
 * fields are @Nullable, so code using them must check for null. setHandler is left abstract for a
 * subclass to store the handler and trigger a rebind.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.ui.custom.CustomSpinner;
import com.obsavik.productmanager.ui.custom.SpinnerLayout;
import com.obsavik.productmanager.ui.fragment.CreateProductFragment;

public abstract class FragmentCreateProductBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout abcCode;

  /**
   * barrier1 to barrier4 and scrollBarrier are ConstraintLayout Barrier helpers, and guideline50
   * and guideline75 are Guidelines. They position other views rather than show content.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  /**
   * Three spinners use the CustomSpinner type, while categoryOptions1 and categoryOptions2 are
   * plain Spinner fields. Code calling CustomSpinner methods must go through the former.
   */
  @NonNull
  public final CustomSpinner category1Spinner;

  @NonNull
  public final ImageView category2Indicator;

  @NonNull
  public final CustomSpinner category2Spinner;

  /**
   * May be null, so callers must check before use. The same holds for categoryOptions2 and both
   * productCategoryLayout fields.
   */
  @Nullable
  public final Spinner categoryOptions1;

  @Nullable
  public final Spinner categoryOptions2;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final MaterialButton create;

  @NonNull
  public final TextInputLayout description;

  @NonNull
  public final View fixedBarrier;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final SwitchMaterial isActive;

  @NonNull
  public final View loadingScreen;

  @NonNull
  public final TextInputLayout processLocation;

  @NonNull
  public final TextInputLayout productBarcode;

  /**
   * productBarcode and productName are TextInputLayout wrappers. productBarcodeEditText and
   * productNameInput give direct access to edit fields, and they are the only two inputs exposed
   * that way.
   */
  @NonNull
  public final TextInputEditText productBarcodeEditText;

  @Nullable
  public final SpinnerLayout productCategoryLayout1;

  @Nullable
  public final SpinnerLayout productCategoryLayout2;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final SwitchMaterial productMisc;

  @NonNull
  public final TextInputLayout productName;

  @NonNull
  public final TextInputEditText productNameInput;

  @NonNull
  public final SpinnerLayout productTypeLayout;

  @NonNull
  public final CustomSpinner productTypeSpinner;

  @NonNull
  public final TextInputLayout retailPrice;

  @NonNull
  public final Barrier scrollBarrier;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollViewContainer;

  @NonNull
  public final MaterialButton selectImage;

  @NonNull
  public final ImageView spinnerBackground;

  @NonNull
  public final TextInputLayout takeawayPrice;

  @NonNull
  public final TextInputLayout takeawayVat;

  @NonNull
  public final TextInputLayout vat;

  @Bindable
  protected CreateProductFragment mHandler;

  protected FragmentCreateProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout abcCode, Barrier barrier1, Barrier barrier2, Barrier barrier3,
      Barrier barrier4, CustomSpinner category1Spinner, ImageView category2Indicator,
      CustomSpinner category2Spinner, Spinner categoryOptions1, Spinner categoryOptions2,
      MaterialButton clear, MaterialButton create, TextInputLayout description, View fixedBarrier,
      Guideline guideline50, Guideline guideline75, SwitchMaterial isActive, View loadingScreen,
      TextInputLayout processLocation, TextInputLayout productBarcode,
      TextInputEditText productBarcodeEditText, SpinnerLayout productCategoryLayout1,
      SpinnerLayout productCategoryLayout2, ImageView productImage, SwitchMaterial productMisc,
      TextInputLayout productName, TextInputEditText productNameInput,
      SpinnerLayout productTypeLayout, CustomSpinner productTypeSpinner,
      TextInputLayout retailPrice, Barrier scrollBarrier, ScrollView scrollView,
      ConstraintLayout scrollViewContainer, MaterialButton selectImage, ImageView spinnerBackground,
      TextInputLayout takeawayPrice, TextInputLayout takeawayVat, TextInputLayout vat) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments must stay aligned with the parameter list. Each value is stored as given, and
    // null is accepted without a check.
    this.abcCode = abcCode;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.category1Spinner = category1Spinner;
    this.category2Indicator = category2Indicator;
    this.category2Spinner = category2Spinner;
    this.categoryOptions1 = categoryOptions1;
    this.categoryOptions2 = categoryOptions2;
    this.clear = clear;
    this.create = create;
    this.description = description;
    this.fixedBarrier = fixedBarrier;
    this.guideline50 = guideline50;
    this.guideline75 = guideline75;
    this.isActive = isActive;
    this.loadingScreen = loadingScreen;
    this.processLocation = processLocation;
    this.productBarcode = productBarcode;
    this.productBarcodeEditText = productBarcodeEditText;
    this.productCategoryLayout1 = productCategoryLayout1;
    this.productCategoryLayout2 = productCategoryLayout2;
    this.productImage = productImage;
    this.productMisc = productMisc;
    this.productName = productName;
    this.productNameInput = productNameInput;
    this.productTypeLayout = productTypeLayout;
    this.productTypeSpinner = productTypeSpinner;
    this.retailPrice = retailPrice;
    this.scrollBarrier = scrollBarrier;
    this.scrollView = scrollView;
    this.scrollViewContainer = scrollViewContainer;
    this.selectImage = selectImage;
    this.spinnerBackground = spinnerBackground;
    this.takeawayPrice = takeawayPrice;
    this.takeawayVat = takeawayVat;
    this.vat = vat;
  }

  /**
   * Subclasses implement this to store the handler and request a rebind, as the dialog binding
   * subclasses do.
   */
  public abstract void setHandler(@Nullable CreateProductFragment handler);
}
