package com.obsavik.productmanager.util;

import android.content.res.Resources;

/**
 * Unit conversions for views.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Density-independent pixels to pixels at the screen's density, rounded.
     */
    public static int toPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
