/*
 * Robolectric tests for the home screen, where start and rate run their action only after a
 * loading dialog and an ad step, while share opens the store page at once. Back asks for a rating
 * through a dialog until the rated flag is set. The tests move the main looper forward to let the
 * ad and the dialog timing run, and they check started intents and stored flags through
 * BooleanPrefs. The click helper idles after each click so that posted work is done before
 * anything is checked.
 */
package com.ixvoro.lockscreen.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.rate.RateActivity;
import com.ixvoro.lockscreen.ui.setting.SettingActivity;
import com.ixvoro.lockscreen.view.customDialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.BooleanPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startAndRateOpenTheirScreensAfterTheAdShareOpensTheStoreAndLaterCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView name = home.findViewById(R.id.tvNameApp);
        // The app name uses the first bundled font.
        assertEquals("fonts/font_1.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());

        click(home.findViewById(R.id.llStart));
        Dialog loading = ShadowDialog.getLatestDialog();
        // Start first shows the loading dialog and starts nothing. After 3 seconds the dialog is
        // gone and the settings screen has started for result 223.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(223, settings.requestCode);

        click(home.findViewById(R.id.imgRate));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(RateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Share does not wait for the ad. It starts a view intent for the app's store page at
        // once.
        click(home.findViewById(R.id.imgShare));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.ixvoro.lockscreen", share.getDataString());

        // While the app is unrated, back shows the rating dialog. The positive button finishes the
        // activity and leaves arg_rate false.
        home.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(home.isFinishing());
        assertFalse(BooleanPrefs.readBoolean(home, "arg_rate"));
    }

    @Test
    public void pendingActionRunsOnceAfterTheAdAndAtOnceWhenAdsAreRemoved() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // After the ad closes, a fresh load reports to the same callback, so the action must be
        // cleared after it runs or it would start a second time.
        click(home.findViewById(R.id.llStart));
        // the closed ad is followed by a fresh load that reports loaded to the same callback
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Only one settings start is queued even after ten seconds.
        assertNull(shadowOf(home).getNextStartedActivity());

        // With remove_ads set, rate runs at once with no dialog showing, and nothing further
        // starts later.
        BooleanPrefs.writeBoolean(home, true, "remove_ads");
        click(home.findViewById(R.id.imgRate));
        assertEquals(RateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineTheActionRunsWhenNoAdCanLoad() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing the active network makes later ad loads fail.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // the preloaded ad still shows; the load after it fails
        click(home.findViewById(R.id.llStart));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // No ad can load now, so rate runs at once and no loading dialog stays up.
        click(home.findViewById(R.id.imgRate));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksForARatingUntilTheAppIsRatedThenCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The negative button sets arg_rate and opens the rate screen without finishing the
        // activity.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_negative));
        assertTrue(BooleanPrefs.readBoolean(home, "arg_rate"));
        assertEquals(RateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());

        // Once arg_rate is set, back finishes at once and shows no new dialog, so the latest
        // dialog is still the first one.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    // idles after the click: butterknife re-enables clicks (for every later test too) on a main-looper post
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
