/*
 * Connects OptionActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id and assigns the fields, failing through ButterKnife's Utils
 * if a required view is missing or has the wrong type. It also attaches debouncing click listeners
 * to six clickable views and keeps those views. unbind reverses this once: it nulls the fields,
 * removes the listeners, and throws if called again.
 */
package com.ixvoro.lockscreen.ui.option;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.item.Header;

public class OptionActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private OptionActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the activity's own
     * fields are nulled.
     */
    private View viewTurnOnVibration;

    private View viewEnableConfirmPass;

    private View viewHideBGEmoji;

    private View viewTimesPassCode;

    private View viewEnableLock;

    private View viewTimeOutLockScreen;

    public OptionActivity_ViewBinding(OptionActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
        target.mTvTurnOnVibration = Utils.findRequiredViewAsType(source, R.id.tvTurnOnVibration, "field 'mTvTurnOnVibration'", TextView.class);
        target.mTvTimeOutToLockScreen = Utils.findRequiredViewAsType(source, R.id.tvTimeOutToLockScreen, "field 'mTvTimeOutToLockScreen'", TextView.class);
        target.mTvHideBGEmoji = Utils.findRequiredViewAsType(source, R.id.tvHideBGEmoji, "field 'mTvHideBGEmoji'", TextView.class);
        target.mTvEnableLock = Utils.findRequiredViewAsType(source, R.id.tvEnableLock, "field 'mTvEnableLock'", TextView.class);
        target.mTvShowPassCode = Utils.findRequiredViewAsType(source, R.id.tvShowPassCode, "field 'mTvShowPassCode'", TextView.class);
        // This view is both a field and a click target. It is found once, castView checks that it
        // is a TextView, and the same view then receives the listener.
        target.mBtnTimeOutLockScreen = Utils.castView(view = Utils.findRequiredView(source, R.id.btnTimeOutLockScreen, "field 'mBtnTimeOutLockScreen' and method 'clickTimeOutLockScreen'"), R.id.btnTimeOutLockScreen, "field 'mBtnTimeOutLockScreen'", TextView.class);
        viewTimeOutLockScreen = view;
        // The debouncing listener filters rapid repeat clicks, so one tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTimeOutLockScreen();
            }
        });
        target.mImgEnableLock = Utils.findRequiredViewAsType(source, R.id.imgEnableLock, "field 'mImgEnableLock'", ImageView.class);
        target.mImgHideBGEmoji = Utils.findRequiredViewAsType(source, R.id.imgHideBGEmoji, "field 'mImgHideBGEmoji'", ImageView.class);
        target.mImgTurnOnVibration = Utils.findRequiredViewAsType(source, R.id.imgTurnOnVibration, "field 'mImgTurnOnVibration'", ImageView.class);
        target.mBtnTimesPassCode = Utils.castView(view = Utils.findRequiredView(source, R.id.btnTimesPassCode, "field 'mBtnTimesPassCode' and method 'clickTimesShowPassCode'"), R.id.btnTimesPassCode, "field 'mBtnTimesPassCode'", TextView.class);
        viewTimesPassCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTimesShowPassCode();
            }
        });
        target.mTvEnableConfirmPass = Utils.findRequiredViewAsType(source, R.id.tvEnableConfirmPass, "field 'mTvEnableConfirmPass'", TextView.class);
        target.mImgConfirmPass = Utils.findRequiredViewAsType(source, R.id.imgEnableConfirmPass, "field 'mImgConfirmPass'", ImageView.class);
        target.mFrAdvanced = Utils.findRequiredViewAsType(source, R.id.frAdvanced, "field 'mFrAdvanced'", FrameLayout.class);
        // Row containers have no field, only a handler, so they are found by id without a type
        // check.
        view = Utils.findRequiredView(source, R.id.llTurnOnVibration, "method 'clickTurnOnVibration'");
        viewTurnOnVibration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTurnOnVibration();
            }
        });
        view = Utils.findRequiredView(source, R.id.llHideBGEmoji, "method 'clickHideBgEmoji'");
        viewHideBGEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickHideBgEmoji();
            }
        });
        view = Utils.findRequiredView(source, R.id.llEnableLock, "method 'clickEnableLock'");
        viewEnableLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEnableLock();
            }
        });
        view = Utils.findRequiredView(source, R.id.llEnableConfirmPass, "method 'clickEnableConfirmPass'");
        viewEnableConfirmPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEnableConfirmPass();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field. A second call sees null and
        // throws.
        OptionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlAds = null;
        target.mHeader = null;
        target.mImgContent = null;
        target.mTvTurnOnVibration = null;
        target.mTvTimeOutToLockScreen = null;
        target.mTvHideBGEmoji = null;
        target.mTvEnableLock = null;
        target.mTvShowPassCode = null;
        target.mBtnTimeOutLockScreen = null;
        target.mImgEnableLock = null;
        target.mImgHideBGEmoji = null;
        target.mImgTurnOnVibration = null;
        target.mBtnTimesPassCode = null;
        target.mTvEnableConfirmPass = null;
        target.mImgConfirmPass = null;
        target.mFrAdvanced = null;

        // Removing the listeners drops their references to the activity, which every listener
        // captures through target.
        viewTimeOutLockScreen.setOnClickListener(null);
        viewTimeOutLockScreen = null;
        viewTimesPassCode.setOnClickListener(null);
        viewTimesPassCode = null;
        viewTurnOnVibration.setOnClickListener(null);
        viewTurnOnVibration = null;
        viewHideBGEmoji.setOnClickListener(null);
        viewHideBGEmoji = null;
        viewEnableLock.setOnClickListener(null);
        viewEnableLock = null;
        viewEnableConfirmPass.setOnClickListener(null);
        viewEnableConfirmPass = null;
    }
}
