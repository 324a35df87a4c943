/*
 * Holds typed references to the create-category dialog's views and a @Bindable
 * CreateCategoryDialog handler. The views are three text input layouts, a create button and a
 * loading view. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view as given. setHandler is abstract and is implemented by
 * DialogCreateCategoryBindingImpl.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.ui.dialog.CreateCategoryDialog;

public abstract class DialogCreateCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout category;

  @NonNull
  public final TextInputLayout categoryId;

  @NonNull
  public final TextInputLayout categoryLevel;

  @NonNull
  public final Button createCategory;

  @NonNull
  public final View loadingScreen;

  @Bindable
  protected CreateCategoryDialog mHandler;

  protected DialogCreateCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout category, TextInputLayout categoryId, TextInputLayout categoryLevel,
      Button createCategory, View loadingScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.categoryId = categoryId;
    this.categoryLevel = categoryLevel;
    this.createCategory = createCategory;
    this.loadingScreen = loadingScreen;
  }

  public abstract void setHandler(@Nullable CreateCategoryDialog handler);
}
