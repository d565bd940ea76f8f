/*
 * Exercises DateFormats, TimestampFiles and NetworkUtils under Robolectric, comparing their output
 * with SimpleDateFormat or with a shadowed connectivity state. Time checks go through assertNow,
 * which formats the clock before and after the call so that a minute turning mid-call does not
 * fail the test.
 */
package app.lockscreen;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void timeFollowsThe12Or24HourSetting() throws Exception {
        // The "24" setting gives HH:mm with no AM/PM marker; "12" switches to hh:mm plus the
        // locale's marker.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertNow("HH:mm", () -> DateFormats.formatCurrentTime(app));
        assertEquals("", DateFormats.getAmPm(app));

        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertNow("hh:mm", () -> DateFormats.formatCurrentTime(app));
        assertNow("a", () -> DateFormats.getAmPm(app));
    }

    @Test
    public void timestampedFileGetsItsFolderExtensionAndTheHourOfTheDay() throws Exception {
        File file = TimestampFiles.createTimestampedFile(app.getCacheDir(), "TempLockS/crop", "jpg");
        // The subfolder path is created under the given base directory, while the file itself is
        // only named, not created.
        assertEquals(new File(app.getCacheDir(), "TempLockS/crop"), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());
        assertFalse(file.exists());

        // an afternoon wherever the test runs: a 12-hour name would be the morning's name too
        TimeZone zone = TimeZone.getDefault();
        // If the UTC hour is 8, the offset is 15 minus 8 = 7 hours, so local time is 15:xx; a
        // 12-hour pattern would give 03 instead of 15.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
        try {
            // The name is the local date and 24-hour time plus the extension. Restoring the zone
            // in finally keeps later tests on the real zone.
            assertNow("yyyy_MM_dd HH:mm:ss'.jpg'",
                    () -> TimestampFiles.createTimestampedFile(app.getCacheDir(), "TempLockS", "jpg").getName());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void networkCountsOnlyWhenConnected() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network counts as connected for both checks.
        assertTrue(NetworkUtils.isNetworkAvailable(app) && NetworkUtils.isInternetConnected(app));
        // A network still connecting, though marked available, counts as neither available nor
        // connected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(NetworkUtils.isNetworkAvailable(app) || NetworkUtils.isInternetConnected(app));
        // Having no active network at all gives false rather than throwing.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable(app) || NetworkUtils.isInternetConnected(app));
    }

    // the minute may turn during the call
    private static void assertNow(String pattern, Callable<String> call) throws Exception {
        String before = new SimpleDateFormat(pattern).format(new Date());
        String actual = call.call();
        String after = new SimpleDateFormat(pattern).format(new Date());
        assertTrue(actual, actual.equals(before) || actual.equals(after));
    }
}
