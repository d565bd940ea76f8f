/*
 * Reads and writes single boolean flags in the private "data_saved" preferences file, which is
 * separate from the default preferences that AppSettings uses; an unset key reads as false.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class BooleanPrefs {
    private static final String PREFS_NAME = "data_saved";

    public static boolean readBoolean(Context context, String key) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getBoolean(key, false);
    }

    public static void writeBoolean(Context context, boolean value, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
