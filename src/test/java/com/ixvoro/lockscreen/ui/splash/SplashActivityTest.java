/*
 * Checks app launch and the splash screen. Creating the application starts LockService. On
 * creation, the splash sets the unlocked flag and clears the run-timeout flag. It opens
 * HomeActivity once, between 3.9 and 4.1 seconds later, even if it is recreated during the wait.
 * The app's handler for uncaught exceptions logs the crash under the CrashHandler tag and kills
 * the process, whether the crash comes from the main thread or another thread.
 */
package com.ixvoro.lockscreen.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.ixvoro.lockscreen.ui.home.HomeActivity;
import com.ixvoro.lockscreen.ui.lock.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.lockscreen.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void appStartsLockServiceAndSplashOpensHomeAfterFourSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // The service was started while the application was created, before the test body ran.
        assertEquals(LockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Both flags are set first so the test can see the splash change them.
        new AppSettings(app).setLocking(true);
        new AppSettings(app).setRunTimeout(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(new AppSettings(app).isUnlocked());
        assertFalse(new AppSettings(app).isRunTimeout());
        // 3900 ms in, nothing has started; 200 ms more (4100 ms in total) brings Home, so the
        // delay lies between those two times.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashRecreatedDuringTheDelayOpensHomeOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Recreating the splash during the delay leaves two splash instances that could each
        // schedule a start.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Exactly one Home start is recorded, even after the full delay.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // after an uncaught exception the crashed thread's looper, if it had one, runs no more
    @Test
    public void theAppsCrashHandlerLogsTheCrashAndKillsTheProcessOnAnyThread() throws Exception {
        // The handler is taken from the main thread, where the app installed it.
        Thread.UncaughtExceptionHandler handler = Looper.getMainLooper().getThread().getUncaughtExceptionHandler();
        IllegalStateException crash = new IllegalStateException("crash");
        // The handler is called directly on the test thread instead of throwing, so the test keeps
        // running.
        handler.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, ShadowLog.getLogsForTag("CrashHandler").get(0).throwable);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The kill record is cleared so the next check sees only the kill from the other thread.
        ShadowProcess.clearKilledProcesses();
        // get() waits for the call on the executor thread and rethrows anything that call throws.
        Executors.newSingleThreadExecutor().submit(() -> handler.uncaughtException(Thread.currentThread(), crash)).get();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
