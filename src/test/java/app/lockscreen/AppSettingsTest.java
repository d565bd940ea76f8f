/*
 * Checks under Robolectric how AppSettings stores its emoticon list, welcome text and lock code in
 * default shared preferences. Each test builds a fresh AppSettings on the test application.
 */
package app.lockscreen;

import android.app.Application;
import android.preference.PreferenceManager;

import com.ixvoro.lockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(app);

    @Test
    public void emoticonsAreJoinedWithTheSeparatorAndEmptyMeansTheDefaults() {
        String[] defaults = app.getResources().getStringArray(R.array.arrayEmoticonSelected);
        assertArrayEquals(defaults, settings.getEmoticonSelected(app));
        // After the first read, the preference already holds the defaults joined by "&&&"; for
        // example, entries a and b become "a&&&b".
        assertEquals(String.join("&&&", defaults), PreferenceManager.getDefaultSharedPreferences(app).getString("key_emoticon_selected", null));

        settings.setEmoticons(new String[]{"a.png", "b.png"});
        assertEquals("a.png&&&b.png", PreferenceManager.getDefaultSharedPreferences(app).getString("key_emoticon_selected", null));
        assertArrayEquals(new String[]{"a.png", "b.png"}, settings.getEmoticonSelected(app));
        // An empty array is read back as the defaults, not as an empty list.
        settings.setEmoticons(new String[0]);
        assertArrayEquals(defaults, settings.getEmoticonSelected(app));
    }

    @Test
    public void welcomeTextDefaultsUntilSetAndKeepsAnEmptyChoice() {
        assertEquals(app.getString(R.string.wellCome), settings.getWellCome());
        // An empty welcome text is kept as chosen; only an unset preference falls back to the
        // resource string.
        settings.setWellCome("");
        assertEquals("", settings.getWellCome());
        settings.setWellCome("Hi");
        assertEquals("Hi", settings.getWellCome());
    }

    @Test
    public void lockScreenCountsOnlyWithACodeWhileNotLocking() {
        assertFalse(settings.hasLockScreen());
        settings.setLockScreen("1234");
        assertTrue(settings.hasLockScreen());
        // While locking is set, a stored code no longer counts as a lock screen.
        settings.setLocking(true);
        assertFalse(settings.hasLockScreen());
    }
}
