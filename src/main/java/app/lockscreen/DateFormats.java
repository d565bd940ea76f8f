/*
 * Formats the current time, its AM/PM marker and the date as strings. The choice between 12-hour
 * and 24-hour display follows the device setting, read through the given context.
 */
package app.lockscreen;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormats {
    public static String formatCurrentTime(Context context) {
        Date date = new Date();
        SimpleDateFormat sdf;
        if (DateFormat.is24HourFormat(context)) {
            sdf = new SimpleDateFormat("HH:mm");
        } else {
            // In 12-hour mode the time carries no marker; getAmPm supplies it separately and
            // returns "" in 24-hour mode, so callers can show both without checking the mode.
            sdf = new SimpleDateFormat("hh:mm");
        }
        return sdf.format(date);
    }

    public static String getAmPm(Context context) {
        if (DateFormat.is24HourFormat(context)) {
            return "";
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("a");
        return sdf.format(date);
    }

    public static String formatCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy");
        return sdf.format(date);
    }

    public static String formatNowWithPattern(String pattern) {
        return formatDateWithPattern(new Date(), pattern);
    }


    /**
     * A new formatter is built on each call, using the default locale for day and month names.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(date);
    }
}
