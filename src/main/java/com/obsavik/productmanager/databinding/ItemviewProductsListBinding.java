/*
 * Declares the two text views of a product row as public final fields. Subclasses fill them
 * through the protected constructor, which passes the binding component, root and local field
 * count up to ViewDataBinding.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one product row: its name and its barcode.
 */
public abstract class ItemviewProductsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView productBarcode;

  @NonNull
  public final TextView productName;

  /**
   * The parameter order is barcode, then name. Both are TextViews, so passing them the other way
   * round would still compile.
   */
  protected ItemviewProductsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productBarcode, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productBarcode = productBarcode;
    this.productName = productName;
  }
}
