package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one quick menu grid cell: its image and its text.
 */
public abstract class ItemviewMenuCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final TextView cellText;

  protected ItemviewMenuCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cellImage, TextView cellText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellImage = cellImage;
    this.cellText = cellText;
  }
}
