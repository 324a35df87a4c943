/*
 * Edits the cell that QuickMenuViewModel holds as its cell to edit. show fills the title and image
 * from that cell, onImageSelected swaps in a picked picture, and onSaveClicked sends the current
 * title and the image field to onEditDialogCreateClicked. Picking an image is left to the
 * listener, which must hand the chosen Uri back through onImageSelected. Replies arrive through
 * the EditCellForm.Listener methods, which hide the loading screen and then mark the title or show
 * a toast.
 */
package com.obsavik.productmanager.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.DialogEditCellBinding;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.model.EditCellForm;
import com.obsavik.productmanager.util.ImageHelper;
import com.obsavik.productmanager.util.InputUtils;
import com.obsavik.productmanager.util.ToastUtil;
import com.obsavik.productmanager.viewmodel.QuickMenuViewModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Edits the title and image of the view model's cell to edit. The image shown, the cell's own or
 * a newly picked one, is the one saved. Cancelling forgets the cell to edit.
 */
public class EditCellDialog extends AlertDialog implements EditCellForm.Listener {

    private final QuickMenuViewModel viewModel;
    private final OnSelectImageRequestedListener listener;
    private final DialogEditCellBinding binding;
    /**
     * The bitmap in view, null when the cell has none; onSaveClicked sends it as it is.
     */
    private Bitmap image;

    public EditCellDialog(Context context, QuickMenuViewModel viewModel, OnSelectImageRequestedListener listener) {
        super(context);
        this.viewModel = viewModel;
        this.listener = listener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_edit_cell, null, false);
        binding.setHandler(this);
        setTitle(R.string.qm_edit_cell);
        InputUtils.setErrorCanceller(binding.menuTitle);
        setView(binding.getRoot());
        // Runs on cancel, such as a back press, but not on the dismiss in onSuccess, so only an
        // abandoned edit clears the view model's cell.
        setOnCancelListener(dialog -> viewModel.setCellToEdit(null));
    }

    /**
     * Fills the fields from the cell to edit, then shows the dialog.
     */
    @Override
    public void show() {
        // The cell to edit must be set before show, since its fields are read here.
        Cell cell = viewModel.getCellToEdit();
        InputUtils.setText(binding.menuTitle, cell.getText());
        InputUtils.clearError(binding.menuTitle);
        // Resets the image on each show, dropping a picture picked in an earlier showing of this
        // dialog.
        setImage(ImageHelper.getImageFromBytes(cell.getImage()));
        // Hides any loading screen left from an earlier save.
        binding.loadingScreen.setVisibility(View.GONE);
        super.show();
    }

    /**
     * Shows the picked image; it replaces the cell's image when saved.
     */
    public void onImageSelected(Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream stream = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // reported below like an undecodable image
        }
        // If the stream cannot be read or its data cannot be decoded, the current image stays in
        // place and an error toast shows instead.
        if (bitmap == null) {
            ToastUtil.shortError(getContext().getString(R.string.qm_image_unreadable));
            return;
        }
        setImage(bitmap);
    }

    private void setImage(Bitmap bitmap) {
        image = bitmap;
        if (bitmap == null) {
            // Null shows the placeholder icon, while the image field stays null.
            binding.image.setImageResource(R.drawable.ic_image);
        } else {
            binding.image.setImageBitmap(bitmap);
        }
    }

    public void onSelectImageClicked() {
        listener.requestImage();
    }

    public void onSaveClicked() {
        InputUtils.clearError(binding.menuTitle);
        binding.loadingScreen.setVisibility(View.VISIBLE);
        EditText title = binding.menuTitle.getEditText();
        // Sends the image field, which may hold the cell's own bitmap from show or one picked
        // later.
        viewModel.onEditDialogCreateClicked(new EditCellForm(title == null ? null : title.getText(), image), this);
    }

    @Override
    public void onTitleError(String error) {
        binding.menuTitle.setError(error);
    }

    @Override
    public void onFallBack() {
        binding.loadingScreen.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String message) {
        binding.loadingScreen.setVisibility(View.GONE);
        ToastUtil.shortSuccess(message);
        dismiss();
    }

    @Override
    public void onFail(String message) {
        binding.loadingScreen.setVisibility(View.GONE);
        ToastUtil.shortError(message);
    }

    /**
     * Asked to let the user pick an image; the result comes back through onImageSelected.
     */
    public interface OnSelectImageRequestedListener {

        void requestImage();
    }
}
