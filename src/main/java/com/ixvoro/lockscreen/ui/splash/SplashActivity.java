/*
 * Shows a splash layout, clears two AppSettings flags, then opens HomeActivity after a 4000 ms
 * delay and finishes itself. initView clears the flags and posts a delayed callback on the main
 * looper. When it fires, onDelayElapsed checks the activity is still alive, requestNavigation
 * marks navigation pending, and openApp starts home only while pending, then resets to idle. No
 * presenter is created and network changes are ignored.
 */
package com.ixvoro.lockscreen.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.home.HomeActivity;

import app.lockscreen.AppSettings;

public class SplashActivity extends BaseActivity {

    /**
     * Delay between initView and the navigation attempt.
     */
    private static final int SPLASH_DELAY_MILLIS = 4000;
    private static final int NAVIGATION_IDLE = 0;
    private static final int NAVIGATION_PENDING = 1;

    /**
     * requestNavigation sets this to pending and openApp sets it back to idle; openApp opens home
     * only when it reads pending.
     */
    private int navigationStatus = NAVIGATION_IDLE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        AppSettings appSettings = new AppSettings(this);
        // Both flags are cleared before the delay starts.
        appSettings.setLocking(false);
        appSettings.setRunTimeout(false);
        scheduleNavigation();
    }

    private void requestNavigation() {
        navigationStatus = NAVIGATION_PENDING;
        openApp();
    }

    private void scheduleNavigation() {
        try {
            // The handler is bound to the main looper, so onDelayElapsed runs on the UI thread,
            // where startActivity and finish are called.
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> onDelayElapsed(), SPLASH_DELAY_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips navigation if the activity is already finishing or destroyed, for example when the
     * user leaves during the delay or the screen is recreated (the new one schedules its own).
     */
    private void onDelayElapsed() {
        if (!isFinishing() && !isDestroyed()) {
            requestNavigation();
        }
    }

    private void openApp() {
        if (navigationStatus == NAVIGATION_PENDING) {
            openHome();
        }
        // The reset runs whether or not home was opened, so a later openApp with no new request
        // does nothing.
        navigationStatus = NAVIGATION_IDLE;
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
        // Called right after startActivity and finish so this exit uses these two animations
        // instead of the default ones.
        overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }

    @Override
    public void onNetworkChanged() {

    }
}
