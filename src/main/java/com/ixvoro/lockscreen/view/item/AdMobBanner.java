/*
 * Hosts an ad banner view inflated from a layout and forwards the host's lifecycle calls to it.
 * Owners call resume, pause and destroy to match their own lifecycle, and each call does nothing
 * if the layout had no view with the banner id.
 */
package com.ixvoro.lockscreen.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvoro.lockscreen.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

public class AdMobBanner extends LinearLayout {
    private AdView adView;
    private AdSize adSize = AdSize.BANNER;

    public AdMobBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMobBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the parent with attachToRoot false lets the layout's root keep its XML
        // layout params when addView attaches it on the next line.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_admod_banner, this, false);
        addView(rootView);

        adView = rootView.findViewById(R.id.adViewBanner);
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

}
