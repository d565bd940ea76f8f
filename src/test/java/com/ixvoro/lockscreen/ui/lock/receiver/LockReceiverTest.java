/*
 * Robolectric tests for the screen-state receiver that the lock service registers. Screen off
 * locks at once when the timeout is zero, and otherwise after the stored timeout unless the screen
 * comes back on first. Boot clears the stored flags, starts the service and locks. The send helper
 * broadcasts an action, or with null only lets time pass, then advances the main looper and
 * returns the next started activity, which is null when nothing locked. Every path requires a
 * stored code.
 */
package com.ixvoro.lockscreen.ui.lock.receiver;

import android.app.Application;
import android.content.Intent;

import com.ixvoro.lockscreen.ui.lock.LockActivity;
import com.ixvoro.lockscreen.ui.lock.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockReceiverTest {
    private static final String LOCK = LockActivity.class.getName();

    @Test
    public void screenOffLocksAtOnceWithTimeoutZeroElseAfterTheTimeoutUnlessTheScreenCameOn() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setLockScreen("0123");
        Robolectric.buildService(LockService.class).create();
        // With the default timeout of zero, screen off starts the lock activity in the same looper
        // pass.
        assertEquals(LOCK, send(Intent.ACTION_SCREEN_OFF, 0).getComponent().getClassName());

        settings.setTimeToLock(5000);
        // With a 5-second timeout nothing starts after 4.9 seconds and the timeout flag is set.
        // Another 0.2 seconds, 5.1 in all, starts the lock and clears the flag.
        assertNull(send(Intent.ACTION_SCREEN_OFF, 4900));
        assertTrue(settings.isRunTimeout());
        assertEquals(LOCK, send(null, 200).getComponent().getClassName());
        assertFalse(settings.isRunTimeout());

        assertNull(send(Intent.ACTION_SCREEN_OFF, 4900));
        // Screen on before the 5 seconds end cancels the pending lock and clears the flag, so
        // nothing starts even five seconds later.
        assertNull(send(Intent.ACTION_SCREEN_ON, 5000));
        assertFalse(settings.isRunTimeout());
    }

    @Test
    public void withoutAPasswordNothingLocksNotEvenAtBoot() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        Robolectric.buildService(LockService.class).create();
        assertNull(send(Intent.ACTION_SCREEN_OFF, 0));
        settings.setTimeToLock(5000);
        // Without a stored code neither screen off, with or without a timeout, nor boot starts the
        // lock.
        assertNull(send(Intent.ACTION_SCREEN_OFF, 6000));
        assertNull(send(Intent.ACTION_BOOT_COMPLETED, 0));
    }

    @Test
    public void bootClearsTheFlagsStartsTheServiceAndLocks() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        settings.setLockScreen("0123");
        settings.setLocking(true);
        settings.setRunTimeout(true);
        // Clearing the services that were started during setup means the next started service can
        // only come from the boot handling.
        shadowOf(app).clearStartedServices();
        assertEquals(LOCK, send(Intent.ACTION_BOOT_COMPLETED, 0).getComponent().getClassName());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Boot resets the locking and timeout flags set above before it locks again.
        assertTrue(settings.isUnlocked());
        assertFalse(settings.isRunTimeout());
    }

    /**
     * A null action sends nothing and only advances time, which lets a pending timeout fire.
     */
    private static Intent send(String action, long millis) {
        Application app = RuntimeEnvironment.getApplication();
        if (action != null) {
            app.sendBroadcast(new Intent(action));
        }
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        return shadowOf(app).getNextStartedActivity();
    }
}
