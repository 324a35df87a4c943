package com.obsavik.productmanager.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that also reports selections to a listener taking only the position. The usual
 * OnItemSelectedListener (as set by data binding) keeps working beside it; both are called for
 * every selection change, whether picked by the user, set in code or made when data arrives.
 */
public class CustomSpinner extends AppCompatSpinner {

    /**
     * Receives the position of the newly selected item.
     */
    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private OnItemSelectedListener itemSelectedListener;
    private OnSelectedListener selectedListener;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
                if (selectedListener != null) {
                    selectedListener.onSelected(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onNothingSelected(parent);
                }
            }
        });
    }

    public void setOnSelectedListener(@Nullable OnSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
