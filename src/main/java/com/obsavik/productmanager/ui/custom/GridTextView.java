package com.obsavik.productmanager.ui.custom;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.obsavik.productmanager.domain.model.Cell;
import com.obsavik.productmanager.util.ViewUtil;

/**
 * One entry of the quick menu stack: a text view that keeps the very cell instance it stands for.
 */
public class GridTextView extends AppCompatTextView {

    private final Cell cell;

    public GridTextView(Context context, Cell cell) {
        super(context);
        this.cell = cell;
        setPadding(ViewUtil.toPx(4), 0, ViewUtil.toPx(4), 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setMaxLines(1);
    }

    public Cell getCell() {
        return cell;
    }
}
