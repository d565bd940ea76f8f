/*
 * Shows a native-ad container whose layout variant, small or full, is fixed by an XML attribute at
 * construction. Callers switch between the loading indicator and the content area with the two
 * visibility setters, typically hiding one while showing the other. When the view leaves the
 * window it releases any ad held in its field.
 */
package com.ixvoro.lockscreen.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvoro.lockscreen.R;

public class NativeAdvanced extends LinearLayout {
    private static final String TAG = NativeAdvanced.class.getName();
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private View rootView;
    private LinearLayout contentLayout;
    private LinearLayout progressLayout;
    private Context context;
    private OnLoadNativeAdListener loadNativeAdListener;

    public interface OnLoadNativeAdListener {
    }

    public NativeAdvanced(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdvanced(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NativeAdvanced);
        // smallLayout defaults to false, which selects the full ad_unified layout; true selects
        // ad_unified_small.
        boolean isLayoutSmall = a.getBoolean(R.styleable.NativeAdvanced_smallLayout, false);
        a.recycle();

        rootView = LayoutInflater.from(context).inflate(isLayoutSmall ? R.layout.ad_unified_small : R.layout.ad_unified, this, false);
        // Both lookups run before addView, so the two setters below work as soon as the
        // constructor returns, and they stay no-ops if the chosen layout lacks either id.
        contentLayout = rootView.findViewById(R.id.llContent);
        progressLayout = rootView.findViewById(R.id.llLoadAds);
        addView(rootView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // nativeAd is never assigned in this class, so this branch is not reached
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setContentVisible(int visible) {
        if (contentLayout != null) {
            contentLayout.setVisibility(visible);
        }
    }

    public void setLoadNativeAdListener(OnLoadNativeAdListener loadNativeAdListener) {
        this.loadNativeAdListener = loadNativeAdListener;
    }

    public void setProgressVisible(int visible) {
        if (progressLayout != null) {
            progressLayout.setVisibility(visible);
        }
    }
}
