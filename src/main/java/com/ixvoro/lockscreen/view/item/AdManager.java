/*
 * Keeps at most one loaded interstitial in a process-wide singleton: loadAd either shows a ready
 * ad or requests a new one, and showAd hands the ad to an activity. After a show, the stored ad is
 * cleared at once and a fresh load starts when the ad is dismissed, so the next request usually
 * finds one ready. Each setAdListener call replaces the single listener, so only the last screen
 * to register hears load, failure and close events.
 */
package com.ixvoro.lockscreen.view.item;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds one interstitial ad. App preloads it; a screen asks to show it and hears back through
 * the listener: loaded when a load completes, closed when a shown ad is dismissed, failed when a
 * load fails.
 */
public class AdManager {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Created lazily under the class lock by getInstance and shared by every screen.
     */
    private static AdManager instance;
    private InterstitialAd interstitialAd;
    private AdListener adListener;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * With show set, context must be the activity the ad is shown on. A ready ad is shown at once;
     * otherwise one is loaded first.
     */
    public void loadAd(final Context context, final boolean show, boolean isPurchase) {
        // Without show, any ready ad is replaced by a new load. With show and no ready ad, the
        // load callback shows the ad once it arrives.
        if (show && interstitialAd != null) {
            showAd((Activity) context);
            return;
        }
        InterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The cast needs the original context to be an activity. The reload from showAd
                // passes show false, so its application context never reaches this cast.
                if (show) {
                    showAd((Activity) context);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                if (adListener != null) {
                    adListener.onAdFailed();
                }
            }
        });
    }

    private void showAd(final Activity activity) {
        InterstitialAd ad = interstitialAd;
        // An interstitial is shown once, so the next request loads a fresh one.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                loadAd(activity.getApplicationContext(), false, false);
            }
        });
        ad.show(activity);
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();
    }
}
