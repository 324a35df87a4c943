package com.obsavik.productmanager.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around a spinner. Enabling or disabling it does the same to its children, so a disabled
 * layout also blocks its spinner.
 */
public class SpinnerLayout extends FrameLayout {

    public SpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
