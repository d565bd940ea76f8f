// Stand-in for the mobile ads SDK's AdView: an empty banner frame. Loading an ad shows nothing;
// resume and pause have nothing to do, destroy empties the frame.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest adRequest) {
        // Nothing is fetched: the banner stays blank.
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        // Only the children are removed; the SDK's destroy also releases the ad.
        removeAllViews();
    }
}
