/*
 * Robolectric tests for the options screen. Toggle rows save their setting as soon as they are
 * tapped, while the timeout and wrong-entry dialogs save only on OK. Each dialog previews its
 * choice in its title, and on OK it writes the value and updates the button label. The click
 * helper idles the main looper after every click so the dialog or the posted handler is ready
 * before it is used.
 */
package com.ixvoro.lockscreen.ui.option;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.*;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.setting.SettingActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

    @Test
    public void optionsFromSettingsSaveTogglesAtOnceAndDialogChoicesOnOk() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(hub.findViewById(R.id.imgNext));
        // Advances 3.1 seconds so that a delayed start posted by the hub has run before its intent
        // is read.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // Each row flips its setting once and saves at once. The checks below show each value
        // reversed from its default, and the emoji row's icon changes too.
        for (int row : new int[]{R.id.llTurnOnVibration, R.id.llHideBGEmoji, R.id.llEnableLock, R.id.llEnableConfirmPass}) {
            click(options.findViewById(row));
        }
        assertFalse(settings.isTurnOnVibration() || options.findViewById(R.id.imgTurnOnVibration).isSelected());
        assertTrue(settings.isShowBackgroundEmoticon() && options.findViewById(R.id.imgHideBGEmoji).isSelected());
        assertEquals(R.drawable.ic_emoji_normal, shadowOf(((TextView) options.findViewById(R.id.tvHideBGEmoji))
                .getCompoundDrawablesRelative()[2]).getCreatedFromResId());
        assertFalse(settings.isTurnOnLock30s() || settings.isEnableConfirmPass());

        TextView timeOut = options.findViewById(R.id.btnTimeOutLockScreen);
        click(timeOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MaterialSpinner spinner = dialog.findViewById(R.id.spinner);
        spinner.expand();
        // Spinner position 2 is 15 seconds. The title previews it, and OK stores 15000 ms and sets
        // the button label.
        spinner.getListView().performItemClick(null, 2, 2);
        assertEquals("Time to lock : 15 seconds", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.btnOk));
        assertEquals(15000, settings.getTimeToLock());
        assertEquals("15 seconds", timeOut.getText().toString());

        click(options.findViewById(R.id.btnTimesPassCode));
        dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(3);
        click(dialog.findViewById(R.id.btnOk));
        assertEquals(40, settings.getTimesWrongPassShowPassCode());
        assertEquals("40", ((TextView) options.findViewById(R.id.btnTimesPassCode)).getText().toString());
        assertEquals("Show the pass code after 40 wrong entries",
                ((TextView) options.findViewById(R.id.tvShowPassCode)).getText().toString());
    }

    @Test
    public void wrongEntryBarStepsByTensAndCancelOrBackSaveNothing() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setTimesWrongPassShowPassCode(25);
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
        TextView times = options.findViewById(R.id.btnTimesPassCode);
        click(times);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        // A stored 25 opens at progress 1, from 25 / 10 - 1 with integer division.
        assertEquals(1, bar.getProgress());
        // Progress 0 previews 10 and the maximum previews 100, so the bar steps by tens from 10 to
        // 100.
        bar.setProgress(0);
        assertEquals("Show the pass code after 10 wrong entries", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        bar.setProgress(bar.getMax());
        assertEquals("Show the pass code after 100 wrong entries", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Back closes the dialog without saving, so both the stored 25 and the label stay.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(25, settings.getTimesWrongPassShowPassCode());
        assertEquals("25", times.getText().toString());

        click(options.findViewById(R.id.btnTimeOutLockScreen));
        dialog = ShadowDialog.getLatestDialog();
        MaterialSpinner spinner = dialog.findViewById(R.id.spinner);
        spinner.expand();
        spinner.getListView().performItemClick(null, 4, 4);
        // Cancel drops the spinner choice, and the timeout stays at its default of zero.
        click(dialog.findViewById(R.id.btnCancel));
        assertEquals(0, settings.getTimeToLock());
    }

    /**
     * Idles after the click so the dialog and its posted handlers are in place before the next
     * lookup.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
