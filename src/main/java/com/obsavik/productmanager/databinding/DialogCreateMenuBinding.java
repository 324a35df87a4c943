/*
 * Holds typed references to the create-menu dialog's views and a @Bindable CreateGridDialog
 * handler. The views are a constraint barrier, three text input layouts, a create button and a
 * loading view. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view as given. setHandler is abstract and is implemented by
 * DialogCreateMenuBindingImpl.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.ui.dialog.CreateGridDialog;

public abstract class DialogCreateMenuBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextInputLayout columns;

  @NonNull
  public final Button createMenu;

  @NonNull
  public final View loadingScreen;

  @NonNull
  public final TextInputLayout menuTitle;

  @NonNull
  public final TextInputLayout rows;

  @Bindable
  protected CreateGridDialog mHandler;

  protected DialogCreateMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextInputLayout columns, Button createMenu, View loadingScreen,
      TextInputLayout menuTitle, TextInputLayout rows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.columns = columns;
    this.createMenu = createMenu;
    this.loadingScreen = loadingScreen;
    this.menuTitle = menuTitle;
    this.rows = rows;
  }

  public abstract void setHandler(@Nullable CreateGridDialog handler);
}
