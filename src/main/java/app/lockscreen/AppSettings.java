/*
 * Wraps the app's default SharedPreferences so each lock-screen setting is read with a fixed key
 * and default, and written with an asynchronous apply. The selected emoticons are kept as one
 * string joined with "&&&", and the resource array seeds it the first time it reads empty. Lock
 * state comes from two values together: the stored lock screen string and the "key_locking" flag.
 * The welcome text pairs a string with a flag from WelcomeKeys, so a welcome the user emptied can
 * be told apart from one never set.
 */
package app.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixvoro.lockscreen.R;

public class AppSettings {
    /**
     * Used for resource strings and the vibrator service; the prefs below come from the same
     * context.
     */
    private Context context;
    private SharedPreferences prefs;

    public AppSettings(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Puts "&&&" only between items, so ["a","b"] becomes "a&&&b". The result is stored and also
     * returned, so the caller need not read it back.
     */
    private String saveDefaultEmoticons(Context context) {
        String[] list = context.getResources().getStringArray(R.array.arrayEmoticonSelected);
        String emoticons = "";
        for (String item : list) {
            emoticons = TextUtils.isEmpty(emoticons) ? emoticons : emoticons + "&&&";
            emoticons += item;
        }

        prefs.edit().putString("key_emoticon_selected", emoticons).apply();
        return emoticons;
    }

    public String[] getEmoticonSelected(Context context) {
        String value = prefs.getString("key_emoticon_selected", "");
        // An empty stored value, whether unset or saved empty, is replaced by the resource
        // defaults on every read.
        if (TextUtils.isEmpty(value)) {
            value = saveDefaultEmoticons(context);
        }

        // Reverses the join, so "a&&&b" splits into ["a","b"]; an item that itself contains "&&&"
        // would come back as two items.
        return value.split("&&&");
    }

    /**
     * Uses the same join as saveDefaultEmoticons so the value round-trips through
     * getEmoticonSelected; an empty array stores "", which the next read turns into the defaults.
     */
    public void setEmoticons(String[] emoticons) {
        String value = "";
        for (String item : emoticons) {
            value = TextUtils.isEmpty(value) ? value : value + "&&&";
            value += item;
        }

        prefs.edit().putString("key_emoticon_selected", value).apply();
    }

    public boolean isEnableConfirmPass() {
        return prefs.getBoolean("key_enable_confirm_pass", true);
    }


    public void setEnableConfirmPass(boolean isEnable) {
        prefs.edit().putBoolean("key_enable_confirm_pass", isEnable).apply();
    }

    public int getFonts() {
        return prefs.getInt("key_fonts", 1);
    }

    /**
     * Reads the font number directly (default 1) and formats it into the fonts_format string.
     */
    public String getFontsLabel() {
        int number = prefs.getInt("key_fonts", 1);
        return context.getString(R.string.fonts_format, number);
    }

    public void setFonts(int fontValue) {
        prefs.edit().putInt("key_fonts", fontValue).apply();
    }

    public String getLockScreen() {
        return prefs.getString("key_lock_screen", "");
    }

    public void setLockScreen(String value) {
        prefs.edit().putString("key_lock_screen", value).apply();
    }

    //locking
    public void setLocking(boolean value) {
        prefs.edit().putBoolean("key_locking", value).apply();
    }

    /**
     * True when "key_locking" is false or was never written; setLocking(true) makes it false.
     */
    public boolean isUnlocked() {
        return !prefs.getBoolean("key_locking", false);
    }

    public float getOpacity() {
        return prefs.getFloat("key_opacity", 1.0f);
    }

    public void setOpacity(float value) {
        prefs.edit().putFloat("key_opacity", value).apply();
    }

    public float getRadiusShadow() {
        return prefs.getFloat("key_radius_shadow", 2.6f);
    }

    public void setRadiusShadow(float value) {
        prefs.edit().putFloat("key_radius_shadow", value).apply();
    }

    public boolean isStatusIncoming() {
        return prefs.getBoolean("key_status_incoming", false);
    }

    public boolean isRunTimeout() {
        return prefs.getBoolean("key_run_timeout", false);
    }

    public void setRunTimeout(boolean value) {
        prefs.edit().putBoolean("key_run_timeout", value).apply();
    }

    public int getTextColor() {
        return prefs.getInt("key_text_color", Color.WHITE);
    }

    public void setTextColor(int value) {
        prefs.edit().putInt("key_text_color", value).apply();
    }

    public int getTextColorShadow() {
        return prefs.getInt("key_text_color_shadow", Color.BLACK);
    }

    public void setTextColorShadow(int value) {
        prefs.edit().putInt("key_text_color_shadow", value).apply();
    }

    public long getTimeToLock() {
        return prefs.getLong("key_time_to_lock", 0);
    }

    public void setTimeToLock(long value) {
        prefs.edit().putLong("key_time_to_lock", value).apply();
    }

    // maps a timeout in milliseconds to its position in the timeout arrays
    public int timeoutToIndex(long value) {
        // Only exact matches count: 5000 gives 1 and 60000 gives 5, while any other value, such as
        // 20000, falls through to 6.
        if (value == 0)
            return 0;
        else if (value == 5 * 1000)
            return 1;
        else if (value == 10 * 1000)
            return 2;
        else if (value == 15 * 1000)
            return 3;
        else if (value == 30 * 1000)
            return 4;
        else if (value == 60 * 1000)
            return 5;
        else
            return 6;
    }

    public String getTimeOutLabel(Context context, long value) {
        int timeout = timeoutToIndex(value);
        // Every value maps to an index from 0 to 6, so arrayTimeOut needs at least seven entries
        // for this lookup to stay in range.
        return context.getResources().getStringArray(R.array.arrayTimeOut)[timeout];
    }

    public long getTimeOutValue(Context context, int position) {
        // position indexes arrayTimeOutValue directly; an out-of-range position throws
        // ArrayIndexOutOfBoundsException and a non-numeric entry throws NumberFormatException.
        return Long.parseLong(context.getResources().getStringArray(R.array.arrayTimeOutValue)[position]);
    }

    public int getTimesWrongPassShowPassCode() {
        return prefs.getInt("key_times_wrong_pass_show_pass_code", 10);
    }

    public void setTimesWrongPassShowPassCode(int times) {
        prefs.edit().putInt("key_times_wrong_pass_show_pass_code", times).apply();
    }

    public boolean isTurnOnVibration() {
        return prefs.getBoolean("key_turn_on_vibration", true);
    }

    public void setTurnOnVibration(boolean isOn) {
        prefs.edit().putBoolean("key_turn_on_vibration", isOn).apply();
    }

    //vibrate
    public void vibrateIfEnabled() {
        // Vibrates for 500 ms only when vibration is on (default true), a lock screen string is
        // stored and a context exists; getSystemService can return null, hence the second check.
        if (isTurnOnVibration() && !TextUtils.isEmpty(getLockScreen()) && context != null) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) v.vibrate(500);
        }
    }

    public boolean isTurnOnLock30s() {
        return prefs.getBoolean("key_turn_on_lock_30s", true);
    }

    public void setTurnOnLock30s(boolean isOn) {
        prefs.edit().putBoolean("key_turn_on_lock_30s", isOn).apply();
    }

    public void setPathBackground(String path) {
        prefs.edit().putString("key_path_background", path).apply();
    }

    public String getPathBackground() {
        return prefs.getString("key_path_background", "");
    }

    public void setShowBackgroundEmoticon(boolean isOn) {
        prefs.edit().putBoolean("key_show_background_emoticon", isOn).apply();
    }

    public boolean isShowBackgroundEmoticon() {
        return prefs.getBoolean("key_show_background_emoticon", false);
    }

    public String getWellCome() {
        // The flag wins over the stored string, so an empty welcome saved by setWellCome reads
        // back as "" and not as the resource default used when nothing is stored.
        if (prefs.getBoolean(WelcomeKeys.emptyWelcome, false))
            return "";
        else
            return prefs.getString(WelcomeKeys.keyWelcome, context.getString(R.string.wellCome));
    }

    public void setWellCome(String value) {
        // A null value throws NullPointerException here; the flag and the string are written in
        // two separate applies.
        if (value.isEmpty()) {
            prefs.edit().putBoolean(WelcomeKeys.emptyWelcome, true).apply();
        } else {
            prefs.edit().putBoolean(WelcomeKeys.emptyWelcome, false).apply();
        }
        prefs.edit().putString(WelcomeKeys.keyWelcome, value).apply();
    }

    public boolean hasLockScreen() {
        // Both must hold: a non-empty lock screen string and "key_locking" not set to true.
        return !TextUtils.isEmpty(getLockScreen()) && isUnlocked();
    }



}
