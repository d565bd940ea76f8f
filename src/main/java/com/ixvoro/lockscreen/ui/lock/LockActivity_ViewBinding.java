/*
 * Assigns LockActivity's six view fields from its inflated root view. Each one is looked up by id
 * as a required view and cast to its declared type. No click listeners are set here; password
 * input is wired in code through LockView's own listener in LockActivity. The strings name the
 * field reported when a required view is missing from the layout.
 */
package com.ixvoro.lockscreen.ui.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.customView.TimeView;

public class LockActivity_ViewBinding  implements Unbinder {

    private LockActivity target;

    public LockActivity_ViewBinding(LockActivity target, View view) {
        this.target = target;
        target.mTimeView = Utils.findRequiredViewAsType(view, R.id.timeView, "field 'mTimeView'", TimeView.class);
        target.mLockView = Utils.findRequiredViewAsType(view, R.id.lockView, "field 'mLockView'", LockView.class);
        target.mImgContent = Utils.findRequiredViewAsType(view, R.id.imgContent, "field 'mImgContent'", ImageView.class);
        target.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FrameLayout.class);
        target.mTvWrong = Utils.findRequiredViewAsType(view, R.id.tvWrong, "field 'mTvWrong'", TextView.class);
        target.mLlAds = Utils.findRequiredViewAsType(view, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
