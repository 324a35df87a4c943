package com.obsavik.productmanager.ui.adapter.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.LayoutRes;

import com.obsavik.productmanager.R;

import java.util.Arrays;

/**
 * Options menu of one category level, shown as a spinner's drop-down. The rows come from a string
 * array (position = option index) and report taps themselves, so the spinner's own selection never
 * changes and its closed face always shows the options label. Options can be disabled one by one.
 */
public class OptionsAdapter extends BaseAdapter {

    /**
     * Receives the tapped option's index and the level this adapter serves.
     */
    public interface OnOptionSelectedListener {
        void onCategoryOptionsSelected(int option, int level);
    }

    private static final float DISABLED_ALPHA = 0.4f;

    private final LayoutInflater inflater;
    private final String[] options;
    private final boolean[] enabled;
    private final int rowLayout;
    private final int level;
    private final String label;
    private final OnOptionSelectedListener listener;

    public OptionsAdapter(Context context, @ArrayRes int optionsArray, @LayoutRes int rowLayout, int level, OnOptionSelectedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.options = context.getResources().getStringArray(optionsArray);
        this.enabled = new boolean[options.length];
        Arrays.fill(enabled, true);
        this.rowLayout = rowLayout;
        this.level = level;
        this.label = context.getString(R.string.cp_category_options_label);
        this.listener = listener;
    }

    public void setEnabled(int option, boolean isEnabled) {
        if (option >= 0 && option < enabled.length && enabled[option] != isEnabled) {
            enabled[option] = isEnabled;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public String getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled[position];
    }

    /**
     * The closed spinner shows the options label whatever is selected.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = inflate(convertView, parent);
        view.setText(label);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = inflate(convertView, parent);
        boolean isEnabled = enabled[position];
        view.setText(options[position]);
        view.setEnabled(isEnabled);
        view.setAlpha(isEnabled ? 1f : DISABLED_ALPHA);
        view.setOnClickListener(isEnabled ? v -> listener.onCategoryOptionsSelected(position, level) : null);
        // setOnClickListener(null) leaves the row clickable, which would swallow the tap silently.
        view.setClickable(isEnabled);
        return view;
    }

    private TextView inflate(View convertView, ViewGroup parent) {
        return (TextView) (convertView != null ? convertView : inflater.inflate(rowLayout, parent, false));
    }
}
