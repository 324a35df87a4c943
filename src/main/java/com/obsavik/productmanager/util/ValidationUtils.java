package com.obsavik.productmanager.util;

import androidx.annotation.Nullable;

/**
 * Checks on text typed into the forms.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * True for text holding at least one non-blank character; false for null.
     */
    public static boolean isValidText(@Nullable String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * True for a whole number from min to max, both included.
     */
    public static boolean isValidNumber(@Nullable String text, long min, long max) {
        if (!isValidText(text)) {
            return false;
        }
        try {
            long value = Long.parseLong(text.trim());
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True for a decimal number (see TextUtils.doubleOf) from min to max, both included.
     */
    public static boolean isValidDouble(@Nullable String text, double min, double max) {
        Double value = TextUtils.doubleOf(text);
        return value != null && value >= min && value <= max;
    }
}
