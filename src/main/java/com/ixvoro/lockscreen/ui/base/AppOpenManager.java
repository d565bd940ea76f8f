/*
 * Loads and shows an app-open ad each time the whole app returns to the foreground.
 * ProcessLifecycleOwner delivers ON_START to onStart, which shows the cached ad if it is under
 * four hours old and not already on screen, and otherwise starts a new load. The activity
 * callbacks only track currentActivity, the activity the ad is shown over. A dismissed ad clears
 * appOpenAd, so the next foreground start fetches a fresh one.
 */
package com.ixvoro.lockscreen.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixvoro.lockscreen.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private App app;
    /**
     * Static, so every instance shares it; set only by the ad's show and dismiss callbacks.
     */
    private static boolean isShowingAd = false;
    /**
     * Milliseconds since the epoch at the last successful load; 0 until then.
     */
    private long loadTime = 0;

    private static String adUnitId = "";

    public AppOpenManager(App app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        // Registers for both per-activity and process-wide events; constructing the object is the
        // only setup step.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        List<String> testDeviceIds = new ArrayList<>();

        testDeviceIds.add(app.getString(R.string.test_device_id));
        testDeviceIds.add(app.getString(R.string.device_test_id_arrow));
        testDeviceIds.add(app.getString(R.string.device_test_id_nokia));
        testDeviceIds.add(app.getString(R.string.device_test_id_samsung));
        testDeviceIds.add(app.getString(R.string.device_test_id_samsung_home));
        testDeviceIds.add(app.getString(R.string.device_test_id_samsung_win));
        testDeviceIds.add(app.getString(R.string.device_test_id_sony_xz));
        testDeviceIds.add(app.getString(R.string.device_test_id_samsung_a32_win));
        testDeviceIds.add(app.getString(R.string.device_test_id_samsung_a32_m1));

        return new AdRequest.Builder().build();
    }

    public void fetchAd() {
        // A cached ad under four hours old is kept and not replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                // This time drives the four-hour expiry in isAdAvailable.
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd as it was; the next foreground start tries again.
                Log.d("LoadAdsOpen", "Failed");
            }
        };

        AdRequest request = createAdRequest();
        AppOpenAd.load(
                app,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;

        // With numHours 4 the limit is 4 * 3,600,000 = 14,400,000 ms; an ad loaded at time T
        // counts as fresh while less than that has passed since T.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes the next showAdIfAvailable call fetch instead
                            // of show.
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is the last activity started or resumed, and null after any activity
            // is destroyed until another starts.
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Showing is skipped while an ad is on screen or none is fresh, and a load starts
            // instead.
            fetchAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current, until another
        // activity starts or resumes.
        currentActivity = null;
    }
}
