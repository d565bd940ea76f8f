// Stand-in for the mobile ads SDK's AdLoadCallback: the result of loading an ad of type T.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
