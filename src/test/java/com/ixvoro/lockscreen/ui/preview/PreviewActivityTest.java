/*
 * Checks that the preview screen, reached from the settings hub's preview option, shows the clock,
 * date, welcome text and clock colours saved beforehand in AppSettings, and that its exit control
 * finishes it.
 */
package com.ixvoro.lockscreen.ui.preview;

import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    public void previewShowsTheSavedLockScreenAndExitCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        // The values are saved before the hub is built, so both the hub and the preview read them
        // when they are created.
        settings.setWellCome("Hi there");
        settings.setTextColor(Color.YELLOW);
        settings.setTextColorShadow(Color.RED);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        hub.findViewById(R.id.tvPreview).performClick();
        // The hub starts the next screen only after a delay (the settings tests wait three seconds
        // for it), so the looper runs 3100 ms before the started intent is read.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        // The hub's own started intent is used to build the preview, so it gets whatever extras
        // the hub put on it.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();

        TextView clock = preview.findViewById(R.id.tvTime);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        // The date text is a weekday word, a comma, the day number, a month word and a four-digit
        // year.
        assertTrue(((TextView) preview.findViewById(R.id.tvDate)).getText().toString().matches("\\w+, \\d+ \\w+ \\d{4}"));
        assertEquals("Hi there", ((TextView) preview.findViewById(R.id.tvWelcome)).getText().toString());
        assertEquals(Color.YELLOW, clock.getCurrentTextColor());
        assertEquals(Color.RED, clock.getShadowColor());
        assertEquals(R.drawable.bg_selector_emoticon, shadowOf(preview.findViewById(R.id.rlayoutTen).getBackground()).getCreatedFromResId());

        preview.findViewById(R.id.rlExit).performClick();
        // The exit click's work is allowed to run before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(preview.isFinishing());
    }
}
