package com.obsavik.productmanager.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

/**
 * Converts images between bitmaps and the bytes sent to the server. Images are sent as PNG, the
 * type getMimeType names.
 */
public final class ImageHelper {

    private static final String MIME_TYPE = "image/png";

    private ImageHelper() {
    }

    /**
     * The decoded image, or null for null or undecodable bytes.
     */
    @Nullable
    public static Bitmap getImageFromBytes(@Nullable byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The bitmap encoded as PNG, or null for a null bitmap.
     */
    @Nullable
    public static byte[] getBytesFromBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static String getMimeType() {
        return MIME_TYPE;
    }
}
