/*
 * Shows Toasty success or error toasts, short or long, with the context from ProductApp, so
 * callers need no Context of their own.
 */
package com.obsavik.productmanager.util;

import android.widget.Toast;

import com.obsavik.productmanager.ProductApp;

import es.dmoral.toasty.Toasty;

/**
 * Success and error toasts through Toasty, shown with the application context.
 */
public final class ToastUtil {

    /**
     * Never instantiated; only the static methods are used.
     */
    private ToastUtil() {
    }

    public static void shortSuccess(String message) {
        Toasty.success(ProductApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void shortError(String message) {
        Toasty.error(ProductApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void longError(String message) {
        Toasty.error(ProductApp.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
