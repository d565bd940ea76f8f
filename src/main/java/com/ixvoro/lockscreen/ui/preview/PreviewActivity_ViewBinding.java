/*
 * Fills the preview activity's four view fields by id and routes a click on the exit area to
 * clickExit. Each required lookup throws if its id is missing or the view has the wrong type. The
 * exit area gets no field, only a click listener. unbind does nothing.
 */
package com.ixvoro.lockscreen.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.customView.TimeView;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;
    private View viewExit;

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;

        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'mTimeView'", TimeView.class);
        target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'mLockView'", LockView.class);
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
        target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
        // The lookup message names only the method, because this view has no field.
        View view = Utils.findRequiredView(source, R.id.rlExit, "method 'clickExit'");
        viewExit = view;
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // calls clickExit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExit();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
