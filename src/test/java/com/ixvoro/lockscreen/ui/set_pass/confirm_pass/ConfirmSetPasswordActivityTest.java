/*
 * Checks the confirm step of setting a code. The screen opens with the first entry "3091" in
 * arg_pass, and enter() taps in the second entry. A matching entry shows a success dialog. Only
 * that dialog's OK saves the code in AppSettings, starts LockService and opens HomeActivity as a
 * new task. An empty or different entry only shows a toast and saves nothing.
 */
package com.ixvoro.lockscreen.ui.set_pass.confirm_pass;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.home.HomeActivity;
import com.ixvoro.lockscreen.ui.lock.service.LockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.lockscreen.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmSetPasswordActivityTest {

    private Application app;
    private ConfirmSetPasswordActivity screen;

    /**
     * Taps the cells in order, presses OK and idles so that toasts and dialogs posted by OK
     * appear. With no cells it submits an empty entry.
     */
    private void enter(int... cells) {
        for (int cell : cells) {
            screen.findViewById(cell).performClick();
        }
        screen.findViewById(R.id.btnSetPassOk).performClick();
        idleMainLooper();
    }

    @Before
    public void openWithTheFirstEntry() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(app, ConfirmSetPasswordActivity.class).putExtra("arg_pass", "3091");
        screen = Robolectric.buildActivity(ConfirmSetPasswordActivity.class, intent).setup().get();
        // Services started while the app and screen came up are dropped, so getNextStartedService
        // later sees only the one that OK starts.
        shadowOf(app).clearStartedServices();
    }

    @Test
    public void aMatchingEntryShowsSuccessWhoseOkSavesTheCodeStartsTheLockAndGoesHome() {
        enter(R.id.rlayoutFour, R.id.rlayoutOne, R.id.rlayoutTen, R.id.rlayoutTwo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.set_password_success), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The code is not saved yet while the dialog is open; getLockScreen still returns the
        // empty string.
        assertEquals("", new AppSettings(app).getLockScreen());

        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals("3091", new AppSettings(app).getLockScreen());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK together, so Home becomes the only
        // activity in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void anEmptyOrDifferentEntryOnlyToasts() {
        enter();
        assertEquals(app.getString(R.string.password_is_four_emoji), ShadowToast.getTextOfLatestToast());
        // This entry differs from "3091" only in its last cell, so it gives the mismatch toast
        // rather than the length toast.
        enter(R.id.rlayoutFour, R.id.rlayoutOne, R.id.rlayoutTen, R.id.rlayoutThree);
        assertEquals(app.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        // A mismatch never opens the success dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", new AppSettings(app).getLockScreen());
    }
}
