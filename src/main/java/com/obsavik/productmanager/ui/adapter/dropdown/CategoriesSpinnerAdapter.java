package com.obsavik.productmanager.ui.adapter.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obsavik.productmanager.domain.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists categories by value behind a fixed first item: position 0 is the first item given (the
 * very same instance), position i + 1 is items[i].
 */
public class CategoriesSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Category firstItem;
    private List<Category> items;

    public CategoriesSpinnerAdapter(Context context, List<Category> items, Category firstItem) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>(items);
        this.firstItem = firstItem;
    }

    public void setItems(List<Category> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * 0 for the first item or an unlisted category, otherwise the index plus one of the listed
     * category that is the same or has the same server id, as a reloaded list holds new instances.
     */
    public int getPosition(Category category) {
        if (category == firstItem) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            Category item = items.get(i);
            if (item == category || (category.getServerId() != null && category.getServerId().equals(item.getServerId()))) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return items.size() + 1;
    }

    /**
     * The category at the position, or null outside the list.
     */
    @Nullable
    @Override
    public Category getItem(int position) {
        if (position == 0) {
            return firstItem;
        }
        return position > 0 && position <= items.size() ? items.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindText(int position, View convertView, ViewGroup parent, int layout) {
        TextView view = (TextView) (convertView == null ? inflater.inflate(layout, parent, false) : convertView);
        view.setText(getItem(position).getValue());
        return view;
    }

    /**
     * Told the position chosen in the spinner of a category level.
     */
    public interface OnCategorySelectedListener {

        void onCategorySelected(int level, int position);
    }
}
