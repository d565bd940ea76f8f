/*
 * Checks that the timeout index, value and label lookups in AppSettings agree with the two
 * seven-entry timeout arrays.
 */
package app.lockscreen;

import android.app.Application;

import com.ixvoro.lockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTimeoutTest {

    @Test
    public void timeoutToIndexMatchesTheTimeoutArraysAndSendsOtherValuesToTheLast() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        String[] labels = app.getResources().getStringArray(R.array.arrayTimeOut);
        // Both arrays must stay the same length, since an index into one is used in the other.
        assertEquals(7, labels.length);
        assertEquals(7, app.getResources().getStringArray(R.array.arrayTimeOutValue).length);
        assertEquals(0, settings.getTimeOutValue(app, 0));
        for (int i = 0; i < labels.length; i++) {
            long value = settings.getTimeOutValue(app, i);
            // Values strictly increase with index, and index 0 is 0, so each value maps back to
            // exactly one index.
            assertTrue(i == 0 || value > settings.getTimeOutValue(app, i - 1));
            assertEquals(i, settings.timeoutToIndex(value));
            assertEquals(labels[i], settings.getTimeOutLabel(app, value));
        }
        // As the test's name says, a value not in the list goes to the last index; 20000 here
        // gives 6.
        assertEquals(6, settings.timeoutToIndex(20000));
    }
}
