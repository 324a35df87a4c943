package com.obsavik.productmanager.util;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * Text read from inputs and the numbers parsed from it. Not android.text.TextUtils.
 */
public final class TextUtils {

    // An optional minus, digits, and an optional fraction after '.' or ','.
    private static final Pattern DECIMAL = Pattern.compile("-?(\\d+([.,]\\d*)?|[.,]\\d+)");

    private TextUtils() {
    }

    /**
     * The text trimmed of surrounding blanks; null for null.
     */
    @Nullable
    public static String getText(@Nullable CharSequence text) {
        return text == null ? null : text.toString().trim();
    }

    /**
     * The whole number in the text, or 0 when it holds none.
     */
    public static int integerOf(@Nullable String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The decimal number in the text ("12.5" or "12,5"), or null when it holds none.
     */
    @Nullable
    public static Double doubleOf(@Nullable String text) {
        if (text == null || !DECIMAL.matcher(text.trim()).matches()) {
            return null;
        }
        return Double.parseDouble(text.trim().replace(',', '.'));
    }
}
