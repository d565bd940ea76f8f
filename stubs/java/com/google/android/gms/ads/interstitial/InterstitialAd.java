// Stand-in for the mobile ads SDK's interstitial ad: a load succeeds, posted on the main looper,
// with a blank ad while a network is connected, and fails without one. Showing it reports
// "showed" at once and "dismissed" after a few seconds, the time a full-screen ad stays up.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        // Only connectivity decides the result, and adUnitId and request are ignored, whereas the
        // SDK can also fail for other reasons, such as no fill.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (network == null || !network.isConnected()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(2, "Network error"));
                } else {
                    loadCallback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }
}
