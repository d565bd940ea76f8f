/*
 * Checks ConfirmPasswordActivity under Robolectric with a stored code of 3091. The right code
 * opens the screen chosen by arg_open_action after the ad, the delete action clears the code, and
 * an empty or wrong code toasts. The enter helper builds the screen with an action, taps the code
 * cells, waits a second for the click throttle and presses OK.
 */
package com.ixvoro.lockscreen.ui.confirm;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.background.BackgroundActivity;
import com.ixvoro.lockscreen.ui.editView.WidgetViewActivity;
import com.ixvoro.lockscreen.ui.emoticon.EmoticonActivity;
import com.ixvoro.lockscreen.ui.home.HomeActivity;
import com.ixvoro.lockscreen.ui.option.OptionActivity;
import com.ixvoro.lockscreen.ui.set_pass.SetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lockscreen.AppSettings;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

// The app's click throttles read System.currentTimeMillis: instrumenting its classes makes that
// the clock that idleMainLooper moves (it starts near 0, so a second passes before a first click).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixvoro.lockscreen")
public class ConfirmPasswordActivityTest {

    /**
     * The four cells whose taps, in this order, enter the code stored in storePassword.
     */
    private static final int[] CODE = {R.id.rlayoutFour, R.id.rlayoutOne, R.id.rlayoutTen, R.id.rlayoutTwo};
    private Application app;

    private ConfirmPasswordActivity enter(int action, int... cells) {
        // The action arrives as an int extra under arg_open_action.
        Intent intent = new Intent(app, ConfirmPasswordActivity.class).putExtra("arg_open_action", action);
        ConfirmPasswordActivity screen = Robolectric.buildActivity(ConfirmPasswordActivity.class, intent).setup().get();
        for (int cell : cells) {
            screen.findViewById(cell).performClick();
        }
        idleMainLooper(1, SECONDS);
        screen.findViewById(R.id.btnSetPassOk).performClick();
        // Idling runs what OK posted, so toasts and dialogs are visible when enter returns.
        idleMainLooper();
        return screen;
    }

    @Before
    public void storePassword() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from this stored code.
        new AppSettings(app).setLockScreen("3091");
    }

    @Test
    public void theStoredCodeOpensTheRequestedScreenAfterTheAd() {
        ConfirmPasswordActivity screen = enter(1, CODE);
        // Nothing starts at once; the next screen opens only after the ad delay, within 3 seconds.
        assertNull(shadowOf(screen).getNextStartedActivity());
        idleMainLooper(3, SECONDS);
        assertEquals(WidgetViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachActionMapsToItsScreenAndDeleteClearsThePassword() {
        // action 1 (widget) is the test above
        Class<?>[] screens = {OptionActivity.class, null, EmoticonActivity.class, BackgroundActivity.class, SetPasswordActivity.class};
        for (int action : new int[]{0, 2, 3, 4}) {
            ConfirmPasswordActivity screen = enter(action, CODE);
            idleMainLooper(3, SECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[action].getName(), next.getComponent().getClassName());
            assertEquals(action == 4, next.getBooleanExtra("arg_edit_password", false));
        }

        // Action 5 relabels OK as delete and, with the right code, shows a confirm dialog without
        // changing the stored code yet.
        ConfirmPasswordActivity delete = enter(5, CODE);
        assertEquals(app.getString(R.string.delete_password), ((TextView) delete.findViewById(R.id.btnSetPassOk)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_password_success), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3091", new AppSettings(app).getLockScreen());
        // Only the dialog's positive button clears the code to empty and restarts HomeActivity in
        // a new, cleared task.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals("", new AppSettings(app).getLockScreen());
        Intent home = shadowOf(delete).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void offlineTheStoredCodeStillOpensTheScreenWhenNoAdCanLoad() {
        // With no active network, later ad loads fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // the preloaded ad still shows; the load after it fails
        ConfirmPasswordActivity screen = enter(4, CODE);
        idleMainLooper(3, SECONDS);
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After the failed load no ad is ready, yet the screen still opens, here with no wait.
        screen = enter(0, CODE);
        assertEquals(OptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyOrWrongCodeToasts() {
        // An empty entry and an entry with a wrong last cell both give the same toast.
        for (int[] cells : new int[][]{{}, {R.id.rlayoutFour, R.id.rlayoutOne, R.id.rlayoutTen, R.id.rlayoutThree}}) {
            ConfirmPasswordActivity screen = enter(3, cells);
            assertEquals(app.getString(R.string.password_incorect), ShadowToast.getTextOfLatestToast());
            idleMainLooper(3, SECONDS);
            // A rejected code never starts a screen, even after the ad delay.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Exactly one toast per try.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aSecondOkWithinASecondIsDropped() {
        ConfirmPasswordActivity screen = enter(2, CODE);
        // The second OK comes 500 ms after the first, inside the one-second throttle.
        idleMainLooper(500, MILLISECONDS);
        // if taken, its own ad would open the screen within the second and the open would be throttled
        screen.findViewById(R.id.btnSetPassOk).performClick();
        idleMainLooper(3, SECONDS);
        // Only the first OK's screen opens.
        assertEquals(EmoticonActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
