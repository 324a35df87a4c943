/*
 * Adapts a list of product types to a spinner. getView and getDropDownView share bind, which
 * inflates the platform's simple spinner layouts as single TextViews and labels each one through
 * nameOf. The adapter owns a private copy of the list and replaces it whole in setItems, so later
 * changes to the caller's list do not show until setItems runs again.
 */
package com.obsavik.productmanager.ui.adapter.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obsavik.productmanager.domain.model.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Product types for a spinner; position n is list item n. A type shows its name in the device's
 * language, else its English name, else any name, else its id.
 */
public class ProductTypeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ProductType> items;

    public ProductTypeAdapter(Context context, @Nullable List<ProductType> items) {
        this.inflater = LayoutInflater.from(context);
        // Copies the list so the content changes only through setItems. Null becomes an empty
        // list, so getCount returns zero.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public void setItems(@Nullable List<ProductType> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Makes the spinner read getCount again and redraw its rows for the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProductType getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The spinner asks for an id even while no types are held yet; the position answers then.
        return position < items.size() ? items.get(position).getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Reuses the recycled row when one is given. The cast holds because both platform layouts
        // used here have a TextView as their root.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(nameOf(items.get(position)));
        return view;
    }

    private static String nameOf(ProductType type) {
        Map<String, String> names = type.getNames();
        if (names != null && !names.isEmpty()) {
            String name = names.get(Locale.getDefault().getLanguage());
            if (name == null) name = names.get("en");
            // Example: the device language is "de" and the names are {fr: Produit}. Neither "de"
            // nor "en" is found, so the first value from the map's iterator, "Produit", is used;
            // which value comes first depends on the map's type.
            if (name == null) name = names.values().iterator().next();
            if (name != null) return name;
        }
        // Reached when the names are null or empty, or the chosen value is null. For example, a
        // type with id 7 shows as "7".
        return String.valueOf(type.getId());
    }
}
