/*
 * Checks and requests the camera permission for one activity. When the permission must be turned
 * on by hand, it sends the user to this app's system settings screen. Runtime checks apply only
 * from API level 23 (M); below that the permission counts as granted at install.
 */
package app.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvoro.lockscreen.R;

public class PermissionHelper {
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    private boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True on every version below M, where install-time grants make a runtime check unnecessary.
     */
    public boolean hasCameraPermission() {
        return !isRuntimePermissionSupported()
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void openAppPermissionSettings() {
        if (activity != null)
            Toast.makeText(activity, activity.getString(R.string.message_how_to_turn_on_permission),
                    Toast.LENGTH_SHORT).show();
        // The toast explains what to do before the settings screen opens; if no activity handles
        // the per-app details screen, the general application list opens instead.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            activity.startActivity(intent);
        }
    }

    public boolean requestCameraPermission(Context context) {
        // Returns false without asking when the system says a rationale should be shown first.
        // Otherwise it requests the permission with code 2, which the activity's permission result
        // callback receives, and returns true.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            return false;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA},
                2);
        return true;
    }
}
