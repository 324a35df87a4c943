/*
 * Lays out a grid as a RecyclerView with one item per position, from 0 to columns times rows minus
 * one. Each position's cell is looked up in a SparseArray that placeCells fills. Each view holder
 * remembers the cell it was last bound to, null for an empty position. Its tap, long-press and
 * drag handlers act on that cell and on the holder's current adapter position, and pass the
 * results to a CellListener. Cells whose position falls outside that range are stored but never
 * bound.
 */
package com.obsavik.productmanager.ui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavik.productmanager.R;
import com.obsavik.productmanager.databinding.ItemviewMenuCellBinding;
import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.domain.model.Grid;
import com.obsavik.productmanager.domain.model.Product;
import com.obsavik.productmanager.util.ImageHelper;
import com.obsavik.productmanager.util.ValidationUtils;

import java.util.List;

/**
 * Shows every position of a grid, rows times columns, each cell at its own position and empty
 * positions as empty cells. Reports taps on cells, long presses on any position and products
 * dropped on empty positions.
 */
public class CellListAdapter extends RecyclerView.Adapter<CellListAdapter.CellViewHolder> {

    private final LayoutInflater inflater;
    private final CellListener listener;
    /**
     * Keyed by each cell's position. If two cells share a position, only the later one in the list
     * is kept.
     */
    private final SparseArray<Cell> cellsByPosition = new SparseArray<>();
    @Nullable
    private Grid grid;

    public CellListAdapter(@Nullable Grid grid, List<Cell> cells, Context context, CellListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        placeCells(grid, cells);
    }

    public void setCells(@Nullable Grid grid, List<Cell> cells) {
        placeCells(grid, cells);
        // A new grid can change the item count and every position, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    private void placeCells(@Nullable Grid grid, List<Cell> cells) {
        this.grid = grid;
        // Clears first, so cells from a previous grid cannot appear in the new one.
        cellsByPosition.clear();
        for (Cell cell : cells) {
            cellsByPosition.put(cell.getPosition(), cell);
        }
    }

    @Override
    public int getItemCount() {
        // A grid of 4 columns by 3 rows gives 12 items, positions 0 to 11. No grid gives none.
        return grid == null ? 0 : grid.getColumns() * grid.getRows();
    }

    @NonNull
    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemviewMenuCellBinding binding = DataBindingUtil.inflate(inflater, R.layout.itemview_menu_cell, parent, false);
        return new CellViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CellViewHolder holder, int position) {
        // SparseArray.get returns null for a position without a cell, which binds that position as
        // empty.
        holder.bind(cellsByPosition.get(position));
    }

    /**
     * One grid position; cell is null while the position is empty.
     */
    class CellViewHolder extends RecyclerView.ViewHolder {

        private final ItemviewMenuCellBinding binding;
        @Nullable
        private Cell cell;

        CellViewHolder(ItemviewMenuCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                // Empty positions ignore taps. The cell here is the one from the latest bind,
                // because holders are reused across positions.
                if (cell != null) {
                    listener.onCellClicked(cell);
                }
            });
            itemView.setOnLongClickListener(view -> {
                // Reads the position at press time rather than at bind time, since holders move
                // between positions. NO_POSITION, when the holder no longer maps to a position,
                // leaves the press unhandled.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                listener.onCellLongClicked(position, cell);
                return true;
            });
            itemView.setOnDragListener(this::onDrag);
        }

        void bind(@Nullable Cell cell) {
            this.cell = cell;
            // Empty positions get null text and image, so a recycled holder shows nothing of the
            // cell it held before.
            binding.cellText.setText(cell == null ? null : cell.getText());
            binding.cellImage.setImageBitmap(cell == null ? null : ImageHelper.getImageFromBytes(cell.getImage()));
            // A cell without a product opens a sub menu.
            itemView.setBackgroundResource(cell == null ? R.drawable.qm_cell_empty
                    : ValidationUtils.isValidText(cell.getProductId()) ? R.drawable.qm_cell_filled : R.drawable.qm_cell_sub_menu);
        }

        /**
         * Only empty positions take part in a product drag; they light up while it hovers.
         */
        private boolean onDrag(View view, DragEvent event) {
            // Returning false to ACTION_DRAG_STARTED tells the platform this view wants no further
            // events of that drag. So filled positions, and drags carrying anything but a Product,
            // never reach the switch.
            if (cell != null || !(event.getLocalState() instanceof Product)) {
                return false;
            }
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    view.setBackgroundResource(R.drawable.qm_cell_drop_target);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                case DragEvent.ACTION_DRAG_ENDED:
                    view.setBackgroundResource(R.drawable.qm_cell_empty);
                    break;
                case DragEvent.ACTION_DROP:
                    // Resets the highlight before reporting, as the drop ends the hover.
                    view.setBackgroundResource(R.drawable.qm_cell_empty);
                    int position = getAdapterPosition();
                    // Returning false for a drop reports it as not accepted.
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    listener.onProductDraggedOverCell(position, (Product) event.getLocalState());
                    break;
                // ACTION_DRAG_STARTED and ACTION_DRAG_LOCATION land here. Returning true for the
                // start keeps this view receiving the drag's later events.
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Told of taps on cells, long presses on grid positions (cell null when empty) and products
     * dropped on empty positions.
     */
    public interface CellListener {

        void onCellClicked(Cell cell);

        void onCellLongClicked(int position, @Nullable Cell cell);

        void onProductDraggedOverCell(int cellPosition, Product product);
    }
}
