/*
 * Drives BackgroundActivity under Robolectric through its three ways of choosing a lock-screen
 * background: tapping a bundled picture, picking from the gallery, and taking a camera shot.
 * Gallery and camera results pass through the image cropper. The crop helper runs that cropper as
 * a real CropImageActivity and feeds its result back to the screen. Each path is checked through
 * the background path stored in AppSettings and through the screen finishing.
 */
package com.ixvoro.lockscreen.ui.background;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.ixvoro.lockscreen.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import app.lockscreen.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

    /**
     * Passed back to onRequestPermissionsResult to match what the screen requested.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** Runs the cropper that the screen started and hands its result back. */
    private static void crop(BackgroundActivity screen) {
        // The cropper is started with request code 203. Only create is run, and whatever result it
        // has set by then is what the screen receives.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(203, request.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).create().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void aTappedGridPictureBecomesTheBackground() {
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Six cells are laid out three to a row: cells 0 and 2 share a top edge, and cell 3 starts
        // lower.
        assertEquals(6, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());

        View cell = grid.getChildAt(4);
        // The touch lands 9 px inside cell 4's corner, with down and up 50 ms apart, which the
        // grid takes as a tap.
        float x = cell.getLeft() + 9, y = cell.getTop() + 9;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals("file:///android_asset/" + screen.getResources().getStringArray(R.array.array_background)[4],
                new AppSettings(screen).getPathBackground());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGalleryPictureIsCroppedIntoTheBackgroundOrKeptOnCancel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the gallery holds a picture in the media store
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pic.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = app.getAssets().open("background/3.png");
             OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            out.write(in.readAllBytes());
        }
        String data;
        // The DATA column is the picked picture's file path, which a cancelled crop falls back to.
        try (Cursor cursor = app.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            data = cursor.getString(0);
        }

        // The same pick runs twice, once with the crop accepted and once with it cancelled.
        for (int resultCode : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
            screen.findViewById(R.id.btnPick).performClick();
            // The click's start is only visible after the main looper runs.
            idleMainLooper();
            IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(100, pick.requestCode);
            // The gallery always returns OK with the picked URI; only the crop's result differs.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            if (resultCode == Activity.RESULT_OK) {
                crop(screen);
                String background = new AppSettings(app).getPathBackground();
                assertTrue(new File(Uri.parse(background).getPath()).length() > 0);
                assertTrue(background.startsWith("file://" + app.getFilesDir()));
            } else {
                // A cancelled crop leaves the picked picture's own file path as the background.
                IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
                shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
                assertEquals("file://" + data, new AppSettings(app).getPathBackground());
            }
            assertTrue(screen.isFinishing());
        }
    }

    // FileProvider caches its roots for the process and each test has its own files folder, so
    // all camera files are made in this one test
    @Test
    public void cameraAsksForItsPermissionAndItsShotIsCroppedOrToastsWhenUnreadable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        screen.findViewById(R.id.btnCamera).performClick();
        idleMainLooper();
        // The first tap without the permission asks for CAMERA with request code 2.
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertEquals(CAMERA[0], asked.requestedPermissions[0]);
        // Drained so the check below sees only starts caused by the denial.
        shadowOf(screen).getNextStartedActivityForResult(); // the system's permission screen
        screen.onRequestPermissionsResult(2, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // refused before: the system would now show a rationale
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With a rationale due, the tap shows a dialog instead of asking again. Its negative
        // button opens the app's settings page and toasts how to turn the permission on.
        screen.findViewById(R.id.btnCamera).performClick();
        idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_negative).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(app.getString(R.string.message_how_to_turn_on_permission), ShadowToast.getTextOfLatestToast());

        // Granting in the shadow and through the callback makes the screen start the camera with
        // request code 10.
        shadowOf(app).grantPermissions(CAMERA);
        screen.onRequestPermissionsResult(2, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(10, shot.requestCode);
        // The output URI comes from the app's FileProvider, whose authority is the package name
        // plus .provider; the test writes the PNG there as a camera would.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        try (InputStream in = app.getAssets().open("background/3.png");
             OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(in.readAllBytes());
        }
        // The camera returns no data intent, so the screen reads the shot from the output URI it
        // chose.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        crop(screen);
        assertTrue(new AppSettings(app).getPathBackground().startsWith("file://" + app.getFilesDir()));
        assertTrue(screen.isFinishing());

        // a shot that the camera did not write: the cropper returns 204
        screen = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        screen.findViewById(R.id.btnCamera).performClick();
        idleMainLooper();
        shot = shadowOf(screen).getNextStartedActivityForResult();
        output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI's last segment names a file in the TempLockS folder under the external files
        // directory; deleting it leaves the shot unreadable.
        File file = new File(new File(app.getExternalFilesDir(""), "TempLockS"), output.getLastPathSegment());
        file.delete();
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        crop(screen);
        // The screen toasts, yet still stores the missing file's path as the background and
        // finishes.
        assertEquals(app.getString(R.string.message_cannot_crop_photo), ShadowToast.getTextOfLatestToast());
        assertEquals("file://" + file.getPath(), new AppSettings(app).getPathBackground());
        assertTrue(screen.isFinishing());
    }
}
