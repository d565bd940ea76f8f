/*
 * Wires HomeActivity's widgets and taps from its inflated root view. The constructor looks up each
 * required view by id, casts it and assigns it to the activity's package-private field. The three
 * tap targets get listeners that forward to clickStart, clickRate and clickShare. The description
 * strings name the field or method reported when a required view is missing from the layout.
 */
package com.ixvoro.lockscreen.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;

public class HomeActivity_ViewBinding  implements Unbinder {

    private HomeActivity target;

    /**
     * Holds the start view so that its listener stays reachable from this binding.
     */
    private View startView;
    public HomeActivity_ViewBinding(HomeActivity target, View view) {
        this.target = target;
        target.mTvNameApp = Utils.findRequiredViewAsType(view, R.id.tvNameApp, "field 'mTvNameApp'", TextView.class);
        target.mLlAds = Utils.findRequiredViewAsType(view, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
        target.mFrAdvanced = Utils.findRequiredViewAsType(view, R.id.frAdvanced, "field 'mFrAdvanced'", FrameLayout.class);
        startView = Utils.findRequiredView(view, R.id.llStart, "method 'clickStart'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap starts only one ad-and-navigate cycle.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStart();
            }
        });
        rateView = Utils.findRequiredView(view, R.id.imgRate, "method 'clickRate'");
        rateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRate();
            }
        });
        shareView = Utils.findRequiredView(view, R.id.imgShare, "method 'clickShare'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
    }

    private View rateView;
    private View shareView;

    @Override
    public void unbind() {
    }
}
