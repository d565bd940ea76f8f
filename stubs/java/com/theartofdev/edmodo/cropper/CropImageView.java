// Stand-in for the image cropper library's CropImageView: only its CropResult, the outcome of a
// crop, is needed here.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * Only the output Uri is kept, unlike the library's fuller CropResult.
     */
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * A file Uri of the cropped image.
         */
        public Uri getUri() {
            return uri;
        }
    }
}
