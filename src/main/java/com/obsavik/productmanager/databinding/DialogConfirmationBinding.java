/*
 * Declares the confirmation dialog binding. Its constructor stores the cancel, confirm and message
 * views resolved by a subclass, and subclasses implement setHandler to hold the ConfirmationDialog
 * that handles events.
 */
package com.obsavik.productmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obsavik.productmanager.ui.dialog.ConfirmationDialog;

/**
 * Holds the confirmation dialog's views (message, cancel and confirm buttons) and its
 * ConfirmationDialog handler.
 */
public abstract class DialogConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView dialogMessage;

  @Bindable
  protected ConfirmationDialog mHandler;

  /**
   * A subclass must pass the views in this order: cancel, confirm, dialogMessage.
   */
  protected DialogConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button confirm, TextView dialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogMessage = dialogMessage;
  }

  public abstract void setHandler(@Nullable ConfirmationDialog handler);
}
