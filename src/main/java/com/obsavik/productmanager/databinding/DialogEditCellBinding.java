/*
 * Holds typed references to the edit-cell dialog's views and a @Bindable EditCellDialog handler.
 * The views are an image, a loading view, a title input layout and two buttons. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores each view
 * as given. setHandler is abstract and is implemented by DialogEditCellBindingImpl.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.ui.dialog.EditCellDialog;

public abstract class DialogEditCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View loadingScreen;

  @NonNull
  public final TextInputLayout menuTitle;

  @NonNull
  public final Button save;

  @NonNull
  public final Button selectImage;

  @Bindable
  protected EditCellDialog mHandler;

  protected DialogEditCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View loadingScreen, TextInputLayout menuTitle, Button save,
      Button selectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.loadingScreen = loadingScreen;
    this.menuTitle = menuTitle;
    this.save = save;
    this.selectImage = selectImage;
  }

  public abstract void setHandler(@Nullable EditCellDialog handler);
}
