/*
 * Checks the screen where a new four-emoji code is tapped in. Four cells and OK pass the code on
 * to the confirm screen. Fewer taps only show a toast. Without the permission to draw over other
 * apps, setup shows a dialog that cannot be cancelled; it either opens that permission's settings
 * page or closes the screen.
 */
package com.ixvoro.lockscreen.ui.set_pass;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.set_pass.confirm_pass.ConfirmSetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @Test
    public void fourTappedCellsMakeTheCodeThatTheConfirmScreenGets() {
        // The overlay permission is granted first; otherwise setup shows the permission dialog
        // that the third test covers.
        ShadowSettings.setCanDrawOverlays(true);
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        for (int cell : new int[]{R.id.rlayoutFour, R.id.rlayoutOne, R.id.rlayoutTen, R.id.rlayoutTwo}) {
            screen.findViewById(cell).performClick();
        }
        screen.findViewById(R.id.btnSetPassOk).performClick();
        idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmSetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // In tap order, rlayoutFour, One, Ten and Two append 3, 0, 9 and 1.
        assertEquals("3091", next.getStringExtra("arg_pass"));
        // The default is true, so the check fails if the extra is missing; false marks a new code
        // rather than an edit.
        assertFalse(next.getBooleanExtra("arg_edit_password", true));
    }

    @Test
    public void okWithFewerThanFourTapsOnlyToasts() {
        ShadowSettings.setCanDrawOverlays(true);
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // OK is pressed with no taps, then again after one tap; each press shows the same toast,
        // which gives the count of 2.
        screen.findViewById(R.id.btnSetPassOk).performClick();
        idleMainLooper();
        screen.findViewById(R.id.rlayoutFour).performClick();
        screen.findViewById(R.id.btnSetPassOk).performClick();
        idleMainLooper();

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.password_is_four_emoji), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutTheOverlayPermissionADialogOffersItsSettingsOrClosesTheScreen() {
        ActivityController<SetPasswordActivity> controller = Robolectric.buildActivity(SetPasswordActivity.class).setup();
        SetPasswordActivity screen = controller.get();
        // setCanDrawOverlays(true) is not called here, so setup itself shows the permission
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button opens the permission settings and leaves the screen open.
        dialog.findViewById(R.id.btn_negative).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The "package:" data opens the settings page for this app.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        assertFalse(screen.isFinishing());

        // Pausing and resuming, as when the user comes back from settings, leaves a dialog whose
        // positive button finishes the screen.
        controller.pause().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(screen.isFinishing());
    }
}
