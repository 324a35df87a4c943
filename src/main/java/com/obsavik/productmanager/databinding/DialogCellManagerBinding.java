/*
 * Declares the cell manager dialog binding. The constructor stores four views resolved by a
 * subclass in public final fields, and subclasses implement setHandler to keep the
 * CellManagerDialog that receives button events.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.ui.dialog.CellManagerDialog;

/**
 * Holds the cell manager dialog's views (cell name, add sub menu, edit and delete buttons) and its
 * CellManagerDialog handler.
 */
public abstract class DialogCellManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button addSubMenu;

  @NonNull
  public final TextView cellName;

  @NonNull
  public final Button deleteCell;

  @NonNull
  public final Button editCell;

  @Bindable
  protected CellManagerDialog mHandler;

  /**
   * The parameter order is addSubMenu, cellName, deleteCell, editCell; the Impl passes slots 1, 4,
   * 3 and 2 in that order.
   */
  protected DialogCellManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addSubMenu, TextView cellName, Button deleteCell, Button editCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubMenu = addSubMenu;
    this.cellName = cellName;
    this.deleteCell = deleteCell;
    this.editCell = editCell;
  }

  public abstract void setHandler(@Nullable CellManagerDialog handler);
}
