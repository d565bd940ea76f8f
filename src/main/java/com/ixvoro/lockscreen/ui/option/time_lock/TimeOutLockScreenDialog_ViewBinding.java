/*
 * Connects the timeout dialog's fields and click handlers to views in its layout. ButterKnife.bind
 * finds this class by name and calls the constructor with the dialog's view tree. Each required
 * lookup throws if its id is missing or the view has the wrong type. unbind does nothing, so the
 * fields keep their views.
 */
package com.ixvoro.lockscreen.ui.option.time_lock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class TimeOutLockScreenDialog_ViewBinding implements Unbinder {
    private TimeOutLockScreenDialog target;
    private View viewCancel;
    private View viewOk;

    public TimeOutLockScreenDialog_ViewBinding(TimeOutLockScreenDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A single lookup serves both the mTvCancel field and the click listener that calls
        // clickCancel.
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mTvCancel' and method 'clickCancel'");
        target.mTvCancel = Utils.castView(view, R.id.btnCancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        // The debouncing listener drops a click that comes too soon after another, so a rapid
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        // The same local variable is reused for the OK view, whose click goes to clickOk.
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'mTvOk' and method 'clickOk'");
        target.mTvOk = Utils.castView(view, R.id.btnOk, "field 'mTvOk'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOk();
            }
        });
        // The spinner gets only a field; its selection handling is set up in the dialog.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", MaterialSpinner.class);
    }

    @Override
    public void unbind() {
    }
}
