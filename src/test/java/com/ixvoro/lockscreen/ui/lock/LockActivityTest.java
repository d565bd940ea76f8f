/*
 * Robolectric tests for the lock screen. The activity puts a window overlay over the window
 * manager that shows a clock, a date and a welcome text, and it takes the code as taps on its
 * cells. The enter helper finds that overlay among the window manager's views, taps the given
 * cells and idles one second, so each call is one code entry. A null overlay afterwards means the
 * lock has been removed. The tests store a code through AppSettings first, because without a code
 * the activity finishes at once.
 */
package com.ixvoro.lockscreen.ui.lock;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.lock.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
    /**
     * Tapping these four cells in order enters the code 0123 that the tests store.
     */
    private static final int[] RIGHT = {R.id.rlayoutOne, R.id.rlayoutTwo, R.id.rlayoutThree, R.id.rlayoutFour};
    /**
     * Four taps on the same cell, which never match the stored code.
     */
    private static final int[] WRONG = {R.id.rlayoutTen, R.id.rlayoutTen, R.id.rlayoutTen, R.id.rlayoutTen};

    @Test
    public void screenOffShowsTheSavedLockScreenAsOverlayAndTheRightCodeUnlocks() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        settings.setLockScreen("0123");
        settings.setWellCome("Hello");
        settings.setTextColorShadow(Color.BLUE);
        // The service listens for screen off and then starts the lock activity, whose intent is
        // built here.
        Robolectric.buildService(LockService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        View overlay = enter();
        assertFalse(settings.isUnlocked());
        TextView clock = overlay.findViewById(R.id.tvTime);
        // The date reads as a day name, a day number, a month and a four-digit year. The AM or PM
        // marker goes in its own view.
        assertTrue(((TextView) overlay.findViewById(R.id.tvDate)).getText().toString().matches("\\w+, \\d+ \\w+ \\d{4}"));
        assertTrue(((TextView) overlay.findViewById(R.id.tvTimeFormat)).getText().toString().matches("AM|PM"));
        assertEquals("Hello", ((TextView) overlay.findViewById(R.id.tvWelcome)).getText().toString());
        assertEquals(Color.BLUE, clock.getShadowColor());
        assertEquals(R.drawable.bg_selector_emoticon, shadowOf(overlay.findViewById(R.id.rlayoutOne).getBackground()).getCreatedFromResId());
        // The clock is overwritten and must show hh:mm again within one second, which proves it is
        // refreshed on a timer.
        clock.setText("--");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));

        enter(RIGHT);
        // A correct code removes the overlay, finishes the activity and marks the state as
        // unlocked.
        assertNull(enter());
        assertTrue(lock.isFinishing());
        assertTrue(settings.isUnlocked());
    }

    @Test
    @Config(instrumentedPackages = "com.ixvoro.lockscreen.ui.lock")
    public void wrongCodesVibrateAndTheFifthWithin30SecondsOfTheLastBlocksInputFor30Seconds() {
        Application app = RuntimeEnvironment.getApplication();
        new AppSettings(app).setLockScreen("0123");
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        // The first wrong entry vibrates for 500 ms and shows a snackbar with white text on a
        // fixed background colour.
        View overlay = enter(WRONG);
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        TextView snackbar = overlay.findViewById(R.id.snackbar_text);
        assertEquals("Wrong password", snackbar.getText().toString());
        assertEquals(Color.WHITE, snackbar.getCurrentTextColor());
        assertEquals(0xff339966, ((ColorDrawable) ((View) snackbar.getParent()).getBackground()).getColor());

        TextView wrong = overlay.findViewById(R.id.tvWrong);
        for (int i = 0; i < 3; i++) {
            enter(WRONG);
        }
        assertEquals(View.GONE, wrong.getVisibility());
        // The idle of 29 seconds plus the 1 second inside enter makes a 30-second gap, and that
        // gap restarts the count, so the fifth entry overall does not block.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        enter(WRONG);
        assertEquals(View.GONE, wrong.getVisibility());
        for (int i = 0; i < 3; i++) {
            enter(WRONG);
        }
        assertEquals(View.GONE, wrong.getVisibility());
        // The idle of 28 seconds plus 1 second makes a 29-second gap, so this is the fifth wrong
        // entry in a row within 30 seconds of each other, and input is blocked for 30 seconds.
        ShadowLooper.idleMainLooper(28, TimeUnit.SECONDS);
        enter(WRONG);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals("Too many wrong entries. Try again in 30 s", wrong.getText().toString());
        // During the block even the correct code is ignored. After 30 seconds the warning hides
        // and the code works.
        enter(RIGHT);
        assertFalse(lock.isFinishing());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.GONE, wrong.getVisibility());
        enter(RIGHT);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void withoutAPasswordTheLockScreenFinishesAtOnce() {
        // With no stored code the lock finishes in setup, adds no overlay and marks the state as
        // unlocked.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        assertTrue(lock.isFinishing());
        assertNull(enter());
        assertTrue(new AppSettings(lock).isUnlocked());
    }

    /** Taps the cells on the lock overlay, lets a second pass and returns the overlay (null if none). */
    private static View enter(int... cells) {
        // When several matching views exist, the last one found is used. It stays null when no
        // overlay is attached, so callers pass cells only when an overlay exists.
        View overlay = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view.getId() == R.id.rlContent) {
                overlay = view;
            }
        }
        for (int cell : cells) {
            overlay.findViewById(cell).performClick();
        }
        // One second per entry lets the handling that the taps post run. With no cells the helper
        // only drains work that is already due.
        ShadowLooper.idleMainLooper(cells.length > 0 ? 1000 : 0, TimeUnit.MILLISECONDS);
        return overlay;
    }
}
