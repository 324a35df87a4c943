/*
 * Collects a category's id, level and name in a data-bound form and sends them to
 * CreateProductViewModel.createCategory, which answers through the CreateCategoryForm.Listener
 * methods here. show must run before each use: it sets the create-or-edit mode that
 * onCreateCategoryClicked reads, and resets fields, errors and the loading screen. Field errors
 * land on their own inputs. Success closes the dialog and then notifies the listener; failure
 * shows a toast and keeps the form open for another try.
 */
package com.obsavik.productmanager.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.DialogCreateCategoryBinding;
import com.obsavik.productmanager.domain.model.Category;
import com.obsavik.productmanager.model.CreateCategoryForm;
import com.obsavik.productmanager.util.InputUtils;
import com.obsavik.productmanager.util.ToastUtil;
import com.obsavik.productmanager.viewmodel.CreateProductViewModel;

/**
 * Creates a category, or edits one (its id stays locked), through
 * CreateProductViewModel.createCategory. After a success it closes and tells its listener that the
 * category data changed.
 */
public class CreateCategoryDialog extends AppCompatDialog implements CreateCategoryForm.Listener {

    /**
     * Told after a category was created or updated.
     */
    public interface OnCategoryDataChangedListener {
        void onCategoryDataChanged();
    }

    private final CreateProductViewModel viewModel;
    private final OnCategoryDataChangedListener listener;
    private final DialogCreateCategoryBinding binding;
    private final TextInputLayout[] inputs;
    private boolean isNewCategory;

    public CreateCategoryDialog(Context context, CreateProductViewModel viewModel, OnCategoryDataChangedListener listener) {
        super(context);
        this.viewModel = viewModel;
        this.listener = listener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_create_category, null, false);
        binding.setHandler(this);
        // Applies the handler binding at once, before the root is set as content.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        // The three inputs share error handling: each gets an error canceller here, and each is
        // cleared on every show.
        inputs = new TextInputLayout[]{binding.categoryId, binding.categoryLevel, binding.category};
        for (TextInputLayout input : inputs) InputUtils.setErrorCanceller(input);
    }

    /**
     * Null opens an empty form for a new category at the level; a category fills the form with
     * it for editing.
     */
    public void show(@Nullable Category category, int level) {
        // Kept for the click, where the view model is told whether to create or update.
        isNewCategory = category == null;
        setTitle(isNewCategory ? R.string.cp_create_category_title : R.string.cp_edit_category_title);
        // Editing fills the id and name from the category, while a new category clears them. The
        // level field always gets the given level; for example, level 2 shows "2".
        InputUtils.setText(binding.categoryId, isNewCategory ? null : category.getServerId());
        InputUtils.setText(binding.categoryLevel, String.valueOf(level));
        InputUtils.setText(binding.category, isNewCategory ? null : category.getValue());
        // Locked while editing, so an existing category keeps the id it was loaded with.
        binding.categoryId.setEnabled(isNewCategory);
        binding.createCategory.setText(isNewCategory ? R.string.create_button_label : R.string.save_button_label);
        for (TextInputLayout input : inputs) InputUtils.clearError(input);
        // Hides any loading screen left from an earlier request, so it does not cover the new
        // form.
        setLoading(false);
        show();
    }

    public void onCreateCategoryClicked() {
        // The loading screen stays up until onFallBack, onSuccess or onFail hides it.
        setLoading(true);
        // The form takes the id, the name and then the level, an order unlike that of the inputs
        // array.
        CreateCategoryForm form = new CreateCategoryForm(text(binding.categoryId), text(binding.category), text(binding.categoryLevel));
        viewModel.createCategory(form, isNewCategory, this);
    }

    private static CharSequence text(TextInputLayout layout) {
        // Null when the layout wraps no EditText; otherwise the live Editable of the field.
        return layout.getEditText() != null ? layout.getEditText().getText() : null;
    }

    private void setLoading(boolean loading) {
        binding.loadingScreen.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onIdError(String message) {
        binding.categoryId.setError(message);
    }

    @Override
    public void onLevelError(String message) {
        binding.categoryLevel.setError(message);
    }

    @Override
    public void onCategoryError(String message) {
        binding.category.setError(message);
    }

    @Override
    public void onFallBack() {
        // Only hides the loading screen; any field errors already set stay in view.
        setLoading(false);
    }

    @Override
    public void onSuccess(String message) {
        setLoading(false);
        ToastUtil.shortSuccess(message);
        // Dismisses before notifying, so the listener runs with the dialog already closed.
        dismiss();
        listener.onCategoryDataChanged();
    }

    @Override
    public void onFail(String message) {
        setLoading(false);
        ToastUtil.shortError(message);
    }
}
