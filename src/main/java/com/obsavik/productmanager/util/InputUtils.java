package com.obsavik.productmanager.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

/**
 * Helpers for the soft keyboard and for TextInputLayouts. Text is written into the layout's
 * EditText, so the text watchers attached to it run.
 */
public final class InputUtils {

    private InputUtils() {
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Null writes an empty field.
     */
    public static void setText(TextInputLayout layout, @Nullable String text) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(text == null ? "" : text);
        }
    }

    /**
     * The number in plain notation ("25.0", never "1.0E7"); null writes an empty field.
     */
    public static void setText(TextInputLayout layout, @Nullable Double value) {
        boolean finite = value != null && !value.isNaN() && !value.isInfinite();
        setText(layout, finite ? BigDecimal.valueOf(value).toPlainString() : value == null ? null : value.toString());
    }

    /**
     * Clears the layout's error as soon as its text changes. It runs before the after-text
     * watchers, so an error they set for the new text stays.
     */
    public static void setErrorCanceller(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                layout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void clearText(TextInputLayout layout) {
        setText(layout, (String) null);
    }

    public static void clearError(TextInputLayout layout) {
        layout.setError(null);
    }
}
