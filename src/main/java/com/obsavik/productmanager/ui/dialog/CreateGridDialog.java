/*
 * Sends the title, column and row text to QuickMenuViewModel.onCreateMenuClicked, together with
 * the cell position fixed at construction, and then waits for the CreateMenuForm.Listener
 * callbacks here. The short constructor passes -1, which asks for a top-level menu. A position of
 * 0 or more asks for a sub menu and hides the title field. The loading screen covers the form from
 * the click until a callback hides it. Errors go to their fields or to a toast, and success clears
 * the fields and closes the dialog.
 */
package com.obsavik.productmanager.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.DialogCreateMenuBinding;
import com.obsavik.productmanager.model.CreateMenuForm;
import com.obsavik.productmanager.util.InputUtils;
import com.obsavik.productmanager.util.ToastUtil;
import com.obsavik.productmanager.viewmodel.QuickMenuViewModel;

/**
 * Creates a grid of columns by rows: a new menu with a title, or, given a cell position, a sub menu
 * in that position of the current grid. Errors show on the fields; the dialog closes on success.
 */
public class CreateGridDialog extends AlertDialog implements CreateMenuForm.Listener {

    // cell position that asks for a top-level menu
    private static final int NO_CELL_POSITION = -1;

    private final QuickMenuViewModel viewModel;
    /**
     * Fixed per instance, so one dialog serves a single kind of grid at a single position.
     */
    private final int cellPosition;
    private final DialogCreateMenuBinding binding;

    public CreateGridDialog(Context context, QuickMenuViewModel viewModel) {
        this(context, NO_CELL_POSITION, viewModel);
    }

    public CreateGridDialog(Context context, int cellPosition, QuickMenuViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        this.cellPosition = cellPosition;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_create_menu, null, false);
        binding.setHandler(this);
        // Position 0 counts as a sub menu, since only -1 and below fail the test. For example, 3
        // asks for a sub menu in position 3.
        boolean isSubMenu = cellPosition > NO_CELL_POSITION;
        setTitle(isSubMenu ? R.string.qm_add_sub_menu : R.string.qm_add_menu);
        // A sub menu cell is created without text, so its dialog asks for no title.
        binding.menuTitle.setVisibility(isSubMenu ? View.GONE : View.VISIBLE);
        InputUtils.setErrorCanceller(binding.menuTitle);
        InputUtils.setErrorCanceller(binding.columns);
        InputUtils.setErrorCanceller(binding.rows);
        setView(binding.getRoot());
    }

    public void onCreateClicked() {
        // Clears the previous attempt's errors before the view model reports new ones.
        InputUtils.clearError(binding.menuTitle);
        InputUtils.clearError(binding.columns);
        InputUtils.clearError(binding.rows);
        binding.loadingScreen.setVisibility(View.VISIBLE);
        // The title is read even while hidden for a sub menu.
        viewModel.onCreateMenuClicked(cellPosition,
                new CreateMenuForm(textOf(binding.menuTitle), textOf(binding.columns), textOf(binding.rows)), this);
    }

    private static CharSequence textOf(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        // Null when the layout wraps no EditText.
        return editText == null ? null : editText.getText();
    }

    @Override
    public void onTitleError(String error) {
        binding.menuTitle.setError(error);
    }

    @Override
    public void onColumnsError(String error) {
        binding.columns.setError(error);
    }

    @Override
    public void onRowsError(String error) {
        binding.rows.setError(error);
    }

    @Override
    public void onFallBack() {
        // Only hides the loading screen, leaving in view any field errors set by the other
        // callbacks.
        binding.loadingScreen.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String message) {
        binding.loadingScreen.setVisibility(View.GONE);
        ToastUtil.shortSuccess(message);
        // Text is cleared only on success: after a failure the entries stay for a retry, while a
        // later show of this instance starts empty.
        InputUtils.clearText(binding.menuTitle);
        InputUtils.clearText(binding.columns);
        InputUtils.clearText(binding.rows);
        dismiss();
    }

    @Override
    public void onFail(String message) {
        binding.loadingScreen.setVisibility(View.GONE);
        ToastUtil.shortError(message);
    }
}
