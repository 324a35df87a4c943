package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo.cropper), which is
 * not served here. Only its CropResult is used: the crop view itself is not part of the stand-in.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /**
     * A finished crop: the Uri of the cropped image file.
     */
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
