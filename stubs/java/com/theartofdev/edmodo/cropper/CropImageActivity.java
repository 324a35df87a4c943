package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for CropImageActivity of Android-Image-Cropper (com.theartofdev.edmodo.cropper), which
 * is not served here. It has no crop screen: it lets the user pick an image (ACTION_GET_CONTENT),
 * crops its centre to the asked aspect ratio, scales it down to the asked maximum size, writes it
 * as PNG into the cache directory and returns RESULT_OK with the file's Uri (read it with
 * CropImage.getActivityResult). A cancelled pick or an unreadable image returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 1;
    // Decoding stops halving at this size when no maximum is asked for.
    private static final int DEFAULT_DECODE_LIMIT = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("CropImageActivity", "No app to pick an image", e);
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        Uri picked = data != null ? data.getData() : null;
        Uri cropped = resultCode == RESULT_OK && picked != null ? crop(picked) : null;
        if (cropped == null) {
            cancel();
            return;
        }
        // The Uri travels as an extra: a file Uri as the intent's data would be refused when the
        // result leaves this activity.
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, cropped));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The cropped image's file Uri, or null when the image cannot be read or written.
     */
    private Uri crop(Uri source) {
        Intent request = getIntent();
        int aspectX = request.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int maxWidth = request.getIntExtra(CropImage.EXTRA_MAX_WIDTH, 0);
        int maxHeight = request.getIntExtra(CropImage.EXTRA_MAX_HEIGHT, 0);
        try {
            Bitmap image = decode(source, maxWidth > 0 ? maxWidth : DEFAULT_DECODE_LIMIT,
                    maxHeight > 0 ? maxHeight : DEFAULT_DECODE_LIMIT);
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                // The largest centred area with the asked ratio.
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = Math.max(1, (int) ((long) height * aspectX / aspectY));
                } else {
                    height = Math.max(1, (int) ((long) width * aspectY / aspectX));
                }
            }
            Bitmap result = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            float scale = 1f;
            if (maxWidth > 0 && width > maxWidth) scale = Math.min(scale, (float) maxWidth / width);
            if (maxHeight > 0 && height > maxHeight) scale = Math.min(scale, (float) maxHeight / height);
            if (scale < 1f) {
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            Log.e("CropImageActivity", "Couldn't crop " + source, e);
            return null;
        }
    }

    /**
     * Decodes the image halved as often as it stays at least limitWidth by limitHeight.
     */
    private Bitmap decode(Uri source, int limitWidth, int limitHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= limitWidth && options.outHeight / (sample * 2) >= limitHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
