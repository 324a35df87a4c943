package com.obsavik.productmanager.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.obsavik.productmanager.util.InputUtils;

/**
 * Base class that provides basic handling of back arrow press and dismissal of soft keyboard
 */
public class BaseFragment extends Fragment {

    private InputMethodManager inputMethodManager;
    private boolean isKeyboardVisible;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity != null) {
            // Left null when no activity is attached yet, and the back-key handler then never
            // intercepts.
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after every layout pass, so the flag follows the keyboard as it opens and closes.
        // With a root height of 2000 and rect.bottom of 1600, the gap is 400, above the 300
        // threshold.
        keyboardListener = () -> {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            int screenHeight = view.getRootView().getHeight();

            // rect.bottom is the position above soft keypad or device button.
            // if keypad is shown, the rect.bottom is smaller than that before.
            int keypadHeight = screenHeight - rect.bottom;

            // 0.15 ratio is perhaps enough to determine keypad height.
            isKeyboardVisible = keypadHeight > screenHeight * 0.15;
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        // Only back presses made while the keyboard is visible reach onBackPressed; every other
        // key returns false and propagates.
        view.getRootView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && isKeyboardVisible() && inputMethodManager != null) {
                return onBackPressed();
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        // The listener lives in the window's observer, which outlasts this view.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        super.onDestroyView();
    }

    /**
     * Called when back arrow is pressed while the keyboard is visible
     *
     * @return true if the event is handled, false to let it propagate
     */
    protected boolean onBackPressed() {
        Log.i("BaseFragment", "On back button pressed");
        return false;
    }

    boolean isKeyboardVisible() {
        return isKeyboardVisible;
    }

    void hideKeyboard() {
        if (getActivity() != null) {
            InputUtils.hideSoftKeyboard(getActivity());
        }
    }
}
