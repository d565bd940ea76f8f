// Stand-in for the mobile ads SDK's native ad: a blank ad with nothing to release.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public void destroy() {
    }
}
