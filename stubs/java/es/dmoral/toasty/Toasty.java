package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (es.dmoral.toasty), which is not served here. It holds only the
 * members this app calls: success and error toasts, and the Config with allowQueue. The toasts are
 * plain android.widget.Toast objects, tinted green or red where the platform still gives the toast
 * a view.
 */
public final class Toasty {

    private static final int SUCCESS_COLOR = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int ERROR_COLOR = Color.rgb(0xC6, 0x28, 0x28);

    private static boolean allowQueue = true;
    private static Toast lastToast;

    private Toasty() {
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, SUCCESS_COLOR);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, ERROR_COLOR);
    }

    /**
     * Without queueing, making a toast cancels the one made before, so the new one shows at once.
     */
    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message == null ? "" : message, duration);
        View view = toast.getView();
        Drawable background = view != null ? view.getBackground() : null;
        if (background != null) {
            background.setTint(color);
        }
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = toast;
        }
        return toast;
    }

    /**
     * Settings read from the current ones by getInstance and made current by apply.
     */
    public static class Config {

        private boolean allowQueue = Toasty.allowQueue;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public void apply() {
            Toasty.allowQueue = allowQueue;
        }
    }
}
