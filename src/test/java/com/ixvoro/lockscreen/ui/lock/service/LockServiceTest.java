/*
 * Robolectric tests for the lock service. It runs in the foreground with its own notification
 * channel and registers the screen-off handling, which vibrates and starts the lock activity. When
 * the task is removed it clears the locking flag and restarts itself while a code is stored, and
 * stops itself otherwise. The service is built from the intent the application itself started, so
 * the start path at launch is covered too.
 */
package com.ixvoro.lockscreen.ui.lock.service;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.lock.LockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.lockscreen.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    @Test
    public void serviceStartedByAppRunsInForegroundAndLocksOnScreenOffUntilDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        new AppSettings(app).setLockScreen("0123");
        // Uses the service intent the application started, so a failed start at launch would fail
        // here.
        ServiceController<LockService> service = Robolectric.buildService(LockService.class,
                shadowOf(app).getNextStartedService()).create();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("my_channel_lock_screen", notification.getChannelId());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The flags must be exactly a new task plus clearing the activities above it, since the
        // start comes from a non-activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, lock.getFlags());
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Destroying the service removes the screen-off handling, so a later screen off starts
        // nothing.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void taskRemovalClearsLockingAndRestartsTheServiceOnlyWhileAPasswordExists() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        // Clears the service starts made during setup, so the only restart seen below comes from
        // onTaskRemoved.
        shadowOf(app).clearStartedServices();
        settings.setLockScreen("0123");
        settings.setLocking(true);
        LockService service = Robolectric.buildService(LockService.class).create().get();
        // With a stored code, task removal sets the unlocked state and restarts the service
        // without stopping it.
        service.onTaskRemoved(null);
        assertTrue(settings.isUnlocked());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // An empty code counts as no password. Task removal then stops the service and does not
        // restart it.
        settings.setLockScreen("");
        service.onTaskRemoved(null);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
