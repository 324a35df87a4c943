/*
 * Feeds product search suggestions to a CursorAdapter by turning the product list into an
 * in-memory MatrixCursor. setProducts replaces the list and the cursor together, and getProduct
 * maps a suggestion position back to its product.
 */
package com.obsavik.productmanager.ui.adapter.dropdown;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.CursorAdapter;

import com.obsavik.productmanager.R;
import com.obsavik.productmanager.domain.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Product suggestions for the name search. The cursor is rebuilt from the product list on every
 * change, so cursor row n is list item n.
 */
public class ProductCursorAdapter extends CursorAdapter {

    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_BARCODE = "barcode";

    private List<Product> products;

    public ProductCursorAdapter(Context context, @Nullable List<Product> products) {
        // Starts with no cursor; setProducts supplies the first one right away.
        super(context, null, 0);
        setProducts(products);
    }

    public void setProducts(@Nullable List<Product> products) {
        // A null list becomes empty, and the copy keeps later changes to the caller's list from
        // shifting positions.
        this.products = products == null ? new ArrayList<>() : new ArrayList<>(products);
        // CursorAdapter reads the _id column, so BaseColumns._ID must be present.
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, COLUMN_NAME, COLUMN_BARCODE});
        for (int i = 0; i < this.products.size(); i++) {
            Product product = this.products.get(i);
            // The row index serves as _id; for example, the third product gets 2, which matches
            // its list position.
            cursor.addRow(new Object[]{i, product.getName(), product.getBarcode()});
        }
        // changeCursor also closes the previous cursor.
        changeCursor(cursor);
    }

    public Product getProduct(int position) {
        // Positions match cursor rows, valid from 0 to the list size minus one.
        return products.get(position);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.itemview_selectable_text, parent, false);
    }

    /**
     * A row reads "name (barcode)".
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // For example, the name Tea with barcode 123 reads "Tea (123)", and a null barcode shows
        // the name alone.
        String name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
        String barcode = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BARCODE));
        ((TextView) view).setText(barcode == null ? name : name + " (" + barcode + ")");
    }
}
