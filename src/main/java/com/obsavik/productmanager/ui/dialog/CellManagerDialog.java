package com.obsavik.productmanager.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.DialogCellManagerBinding;
import com.obsavik.productmanager.domain.model.Cell;

/**
 * Actions on a long-pressed grid position: an empty position offers adding a sub menu, a cell
 * offers editing and deleting it. The dialog closes before it reports the action.
 */
public class CellManagerDialog extends AlertDialog {

    private final ActionsListener listener;
    private final DialogCellManagerBinding binding;
    private int position;
    @Nullable
    private Cell cell;

    public CellManagerDialog(Context context, ActionsListener listener) {
        super(context);
        this.listener = listener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_cell_manager, null, false);
        binding.setHandler(this);
        setView(binding.getRoot());
    }

    /**
     * Shows the actions for the position; cell is null when the position is empty.
     */
    public void show(int position, @Nullable Cell cell) {
        this.position = position;
        this.cell = cell;
        boolean isEmpty = cell == null;
        binding.cellName.setText(isEmpty || TextUtils.isEmpty(cell.getText())
                ? getContext().getString(R.string.cell) + " " + position : cell.getText());
        binding.addSubMenu.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.editCell.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.deleteCell.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        show();
    }

    public void onAddSubMenuClicked() {
        dismiss();
        listener.onAddClicked(position);
    }

    public void onEditCellClicked() {
        dismiss();
        listener.onEditClicked(cell);
    }

    public void onDeleteCellClicked() {
        dismiss();
        listener.onDeleteClicked(cell);
    }

    /**
     * Told which action was chosen for the position or cell of the last show.
     */
    public interface ActionsListener {

        void onAddClicked(int position);

        void onEditClicked(Cell cell);

        void onDeleteClicked(Cell cell);
    }
}
