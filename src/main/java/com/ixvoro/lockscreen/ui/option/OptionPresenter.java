/*
 * Opens the two option dialogs for an attached OptionView and passes each selection back to it. It
 * keeps at most one dialog of each kind: showing a new one first dismisses the previous one if it
 * is still visible. attachView must run before either show method, since both read the view's
 * context.
 */
package com.ixvoro.lockscreen.ui.option;

import android.content.Intent;

import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.option.time_lock.TimeOutLockScreenDialog;
import com.ixvoro.lockscreen.ui.option.time_wrong.TimesWrongPassDialog;

public class OptionPresenter implements BasePresenter<OptionView> {

    private OptionView view;
    private TimeOutLockScreenDialog timeOutDialog;
    private TimesWrongPassDialog wrongPassDialog;

    public void attachView(OptionView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * A second click replaces any open timeout dialog with a new one starting at defaultTime. The
     * chosen duration then goes to setTimeOutDuration, which stores it.
     */
    public void showTimeOutDialog(long defaultTime) {
        if (timeOutDialog != null && timeOutDialog.isShowing()) {
            timeOutDialog.dismiss();
        }
        timeOutDialog = new TimeOutLockScreenDialog(view.getContext(), defaultTime);
        timeOutDialog.setListener(new TimeOutLockScreenDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(long duration) {
                view.setTimeOutDuration(duration);
            }
        });
        timeOutDialog.show();
    }

    /**
     * Same replace-and-show pattern for the wrong-password count. The selection goes to
     * setWrongPassTimes.
     */
    public void showWrongPassDialog(int default_times) {
        if (wrongPassDialog != null && wrongPassDialog.isShowing()) {
            wrongPassDialog.dismiss();
        }
        wrongPassDialog = new TimesWrongPassDialog(view.getContext(), default_times);
        wrongPassDialog.setListener(new TimesWrongPassDialog.OnWrongCountSelectedListener() {
            @Override
            public void onCountSelected(int times) {
                view.setWrongPassTimes(times);
            }
        });
        wrongPassDialog.show();
    }
}
