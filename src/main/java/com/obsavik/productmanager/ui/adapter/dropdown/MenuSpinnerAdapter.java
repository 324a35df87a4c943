/*
 * Adapts a list of menus for a Spinner, using the same text binding for the closed view and the
 * drop-down rows. The list is copied on construction and in setMenus, so later changes to the
 * caller's list reach the spinner only through another setMenus call.
 */
package com.obsavik.productmanager.ui.adapter.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsavik.productmanager.domain.model.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the quick menus by name. Replacing the menus lets the spinner select a position, which
 * reports the selection to its listener.
 */
public class MenuSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<Menu> menus;

    public MenuSpinnerAdapter(Context context, List<Menu> menus) {
        this.inflater = LayoutInflater.from(context);
        this.menus = new ArrayList<>(menus);
    }

    public void setMenus(List<Menu> menus) {
        this.menus = new ArrayList<>(menus);
        notifyDataSetChanged();
    }

    /**
     * Position of an equal menu, or -1 when it is not listed.
     */
    public int getPosition(Menu menu) {
        // indexOf relies on Menu.equals, so a reloaded menu that is equal is found at its new
        // position.
        return menus.indexOf(menu);
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Menu getItem(int position) {
        // Throws for a position outside the list rather than returning null.
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setMenus.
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
        // The cast holds because both framework spinner layouts have a TextView as their root.
        TextView view = (TextView) (convertView == null ? inflater.inflate(layout, parent, false) : convertView);
        view.setText(getItem(position).getName());
        return view;
    }
}
