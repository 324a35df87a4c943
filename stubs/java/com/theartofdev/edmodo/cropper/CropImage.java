package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for CropImage of Android-Image-Cropper (com.theartofdev.edmodo.cropper), which is not
 * served here. activity() builds the request, start launches CropImageActivity for a result under
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE, and getActivityResult reads the cropped image's Uri back.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_ASPECT_X = "cropper.aspectX";
    static final String EXTRA_ASPECT_Y = "cropper.aspectY";
    static final String EXTRA_MAX_WIDTH = "cropper.maxWidth";
    static final String EXTRA_MAX_HEIGHT = "cropper.maxHeight";
    static final String EXTRA_RESULT_URI = "cropper.resultUri";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * The result of CropImageActivity, or null when the intent holds none (no data, cancelled).
     */
    @Nullable
    public static CropImageView.CropResult getActivityResult(@Nullable Intent data) {
        Uri uri = data != null ? data.getParcelableExtra(EXTRA_RESULT_URI) : null;
        return uri != null ? new CropImageView.CropResult(uri) : null;
    }

    /**
     * Crop options; 0 leaves the ratio free and the size unlimited.
     */
    public static final class ActivityBuilder {
        private int aspectX;
        private int aspectY;
        private int maxWidth;
        private int maxHeight;

        ActivityBuilder() {
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public ActivityBuilder setMaxCropResultSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class)
                    .putExtra(EXTRA_ASPECT_X, aspectX)
                    .putExtra(EXTRA_ASPECT_Y, aspectY)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
        }

        /**
         * The result arrives in the fragment's onActivityResult.
         */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
