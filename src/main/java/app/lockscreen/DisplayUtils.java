/*
 * Reads the current display width in pixels from the context's resource display metrics.
 */
package app.lockscreen;

import android.content.Context;

public class DisplayUtils {

    /**
     * Width of the current display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
