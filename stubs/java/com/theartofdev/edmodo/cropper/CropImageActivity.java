// Stand-in for the image cropper library's CropImageActivity: without a crop screen, it reads the
// image at the Uri it is started with (file or content), writes it as a JPEG file to the app's
// files folder and returns RESULT_OK with that file; an unreadable image returns
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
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

public class CropImageActivity extends Activity {
    private static final String TAG = "CropImageActivity";
    /**
     * Larger images are scaled down by powers of two until their longer side fits.
     */
    private static final int MAX_SIDE_PX = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri resultUri = null;
        try {
            resultUri = crop(getIntent().getData());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot crop the image", e);
        }
        // Only OK or the error code come back, never RESULT_CANCELED, which the library returns
        // when the user backs out of its crop screen.
        if (resultUri == null) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        } else {
            Intent data = new Intent();
            data.putExtra(CropImage.EXTRA_RESULT_URI, resultUri.toString());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * The file Uri of the written copy, or null when the source cannot be decoded.
     */
    private Uri crop(Uri source) throws IOException {
        if (source == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE_PX) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }

        // Copies stay in the files folder and are never removed here, whereas the library writes
        // by default to a temporary file in the cache folder.
        File folder = new File(getFilesDir(), "cropped");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot make " + folder);
        }
        File file = new File(folder, "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            bitmap.recycle();
        }
        return Uri.fromFile(file);
    }
}
