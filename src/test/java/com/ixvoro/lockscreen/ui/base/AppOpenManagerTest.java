/*
 * Checks when the app-open ad manager shows an ad on return to the foreground, reading its
 * decisions from the first log line under the AppOpenManager tag. The foreground helper sends
 * HomeActivity to the background and back and returns that line. Idling the looper lets a shown
 * ad's dismissal run.
 */
package com.ixvoro.lockscreen.ui.base;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ixvoro.lockscreen.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * A sandbox of its own (the extra instrumented package only sets it apart): ProcessLifecycleOwner
 * is one per class loader, and every earlier test's App left its AppOpenManager on it; those show
 * first on ON_START and hold the shared isShowingAd.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.lifecycle")
public class AppOpenManagerTest {
    private static final String SHOW = "Will show ad.";
    private static final String FETCH = "Can not show ad.";

    @Test
    public void comingToTheForegroundShowsAFreshAdElseFetchesOne() {
        // Android starts the manifest's providers with the app; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Setting up the activity already logs once: with nothing loaded yet, the manager fetches.
        assertEquals(FETCH, ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
        // The ad fetched at launch is ready by now, so the first return shows it.
        assertEquals(SHOW, foreground(home));
        // still on screen: isShowingAd set by its callback
        assertEquals(FETCH, foreground(home));
        // dismissed: the ad and the flag are cleared, so the next start fetches and the one after shows
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(FETCH, foreground(home));
        assertEquals(SHOW, foreground(home));
        // This final idle lets the last shown ad's dismissal run before the test ends.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
    }

    // leaves the app (ON_STOP comes 700 ms after the last pause) and comes back: what ON_START decided
    private static String foreground(ActivityController<HomeActivity> home) {
        home.pause().stop();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // Clearing the log here leaves ON_START's decision as the first entry read below.
        ShadowLog.clear();
        home.restart().start().resume();
        // get(0) throws if ON_START logged nothing under this tag.
        return ShadowLog.getLogsForTag("AppOpenManager").get(0).msg;
    }
}
