/*
 * Confirmation prompt whose message is set on each show(String). The data-bound layout calls
 * onConfirmClicked or onCancelClicked through the handler set in the constructor.
 */
package com.obsavik.productmanager.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.DialogConfirmationBinding;

/**
 * Asks to confirm a message; confirming closes the dialog and runs the listener, cancelling only
 * closes it.
 */
public class ConfirmationDialog extends AlertDialog {

    private final OnConfirmedListener listener;
    private final DialogConfirmationBinding binding;

    public ConfirmationDialog(Context context, OnConfirmedListener listener) {
        super(context);
        this.listener = listener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_confirmation, null, false);
        binding.setHandler(this);
        setView(binding.getRoot());
    }

    public void show(String message) {
        binding.dialogMessage.setText(message);
        show();
    }

    public void onCancelClicked() {
        dismiss();
    }

    public void onConfirmClicked() {
        // Closes before notifying, so the dialog is already gone when the listener runs.
        dismiss();
        listener.onConfirmed();
    }

    public interface OnConfirmedListener {

        void onConfirmed();
    }
}
