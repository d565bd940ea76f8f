/*
 * Launches a view intent for a URL. It adds a new-task flag when the caller is not an activity,
 * and swallows the error when no app can handle the link.
 */
package app.lockscreen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkUtils {

    /**
     * Opens the URL in whatever app handles it; nothing happens when no app can.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Outside an activity the viewer needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only printed, so callers get no signal that nothing opened.
            e.printStackTrace();
        }
    }
}
