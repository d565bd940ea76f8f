/*
 * Shows a password lock as a system overlay window. initView attaches the presenter and then runs
 * setupWindow, setupLockScreen and setupPasswordListener in that order. setupWindow must come
 * first, because addOverlay needs the window manager, the params and the detached root view it
 * prepares. Each input change is compared with the stored password. A match removes the overlay
 * and finishes; wrong entries count toward a five-try lockout. The presenter's repeating timer
 * refreshes the clock each second. The AppSettings locking flag is true while the overlay is up
 * and cleared on removal or destroy.
 */
package com.ixvoro.lockscreen.ui.lock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.lockscreen.AppSettings;
import app.lockscreen.DateFormats;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.customView.TimeView;
import com.bumptech.glide.Glide;

public class LockActivity extends BaseActivity implements LockScreenView {

    @BindView(R.id.timeView)
    TimeView mTimeView;
    @BindView(R.id.lockView)
    LockView mLockView;
    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.fab)
    FrameLayout fab;
    @BindView(R.id.tvWrong)
    TextView mTvWrong;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;

    private AppSettings settings;
    private LockPresenter presenter;
    private WindowManager.LayoutParams layoutParams;
    private View lockRootView;
    private WindowManager windowManager;

    private int textColor = -1;

    /**
     * Filled from settings in setupLockScreen. If it stays empty, the activity finishes.
     */
    private String password = "";

    /**
     * 0 means no wrong attempt yet, which the 30-second reset check relies on.
     */
    private long lastAttemptTime = 0;
    private int failedAttempts;

    private int lastState = -1;

    /**
     * Pushes font, colour, the current time, date and am/pm strings, the welcome text and the
     * selected emoticon images into the two custom views.
     */
    private void applyClockSettings() {
        mTimeView.setFont(settings.getFontsLabel());
        mTimeView.setTextColor(textColor);

        mTimeView.setTimeClock(DateFormats.formatCurrentTime(this));
        mTimeView.setDate(DateFormats.formatCurrentDate());
        mTimeView.setTextWelcome(settings.getWellCome());
        mTimeView.setTextTimeFormat(DateFormats.getAmPm(this));

        // The input layouts are highlighted only when the emoticon background is turned off.
        mLockView.setLayoutsHighlighted(!settings.isShowBackgroundEmoticon());
        mLockView.loadImages(settings.getEmoticonSelected(this));
    }

    private void refreshClock() {
    }

    private void setupLockScreen() {
        // Created lazily, since this is the first place that needs settings.
        if (settings == null) {
            settings = new AppSettings(this);
        }

        password = settings.getLockScreen();

        // With no stored password the screen finishes at once. The return keeps the locking flag
        // unset and the overlay unadded.
        if (TextUtils.isEmpty(password)) {
            finish();
            return;
        }

        settings.setLocking(true);

        float opacity = settings.getOpacity();
        float radiusShadow = settings.getRadiusShadow();

        textColor = settings.getTextColor();

        mTimeView.setTextShadow(radiusShadow, settings.getTextColorShadow());
        mTvWrong.setShadowLayer(0.4f, 1, 1, Color.BLACK);

        mTimeView.setTextAlpha(opacity);
        mLockView.setSmallPassVisible(View.VISIBLE);

        applyClockSettings();

        String pathImage = settings.getPathBackground();

        // The background image comes from the stored path. The error drawable is shown if it can't
        // be loaded.
        Glide.with(this).load(Uri.parse(pathImage)).error(R.drawable.image_error).into(mImgContent);
        addOverlay();
    }

    private void setupWindow() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // Overlay params use the system alert type, laid out over the whole screen with a
            // translucent format. From Android 8 onward, apps must use the application overlay
            // type instead.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT
            );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            // Detach the content so it can be shown as a system overlay
            if (findViewById(R.id.rlContent) != null) {
                // A view can have only one parent, so it has to leave the activity's hierarchy
                // before the window manager can add it.
                lockRootView = findViewById(R.id.rlContent);
                ((ViewGroup) lockRootView.getParent()).removeView(lockRootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupPasswordListener() {
        try {
            mLockView.setOnClickImageListener(new LockView.OnLockInputAdapter() {
                @Override
                public void onPasswordChanged(String password) {
                    // The full stored password is compared with the whole current entry on every
                    // change.
                    if (LockActivity.this.password.equals(password)) {
                        removeOverlay();
                        finish();
                    } else if (!TextUtils.isEmpty(password)) {
                        if (mLockView.isInputDisabled()) {
                            return;
                        }
                        settings.vibrateIfEnabled();
                        long now = System.currentTimeMillis();
                        // The count starts over when 30 s passed since the last wrong attempt
                        if (now - lastAttemptTime >= 30000 && lastAttemptTime != 0) {
                            failedAttempts = 1;
                        } else {
                            // Wrong attempts at 0 s, 5 s and 10 s count 1, 2, 3. One at 45 s is 35
                            // s after the last, so the count restarts at 1.
                            failedAttempts++;
                        }
                        lastAttemptTime = now;
                        // A 200 ms delay before clearing the entry. The fifth-attempt check runs
                        // here, and it needs exactly 5. It then disables input, starts the 30 s
                        // countdown and zeroes the count for the next round.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLockView.reset();
                                if (failedAttempts == 5) {
                                    mTvWrong.setVisibility(View.VISIBLE);
                                    mLockView.setDisableInput(true);
                                    presenter.startWrongPasswordTimer();
                                    failedAttempts = 0;
                                }
                            }
                        }, 200);
                        // The snackbar appears on every wrong attempt, the fifth included.
                        presenter.showWrongPasswordSnackbar();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addOverlay() {
        windowManager.addView(lockRootView, layoutParams);
    }

    @Override
    public void onNetworkChanged() {
        refreshClock();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new LockPresenter();
        return presenter;
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        presenter.attachView(this);

        setupWindow();
        setupLockScreen();
        setupPasswordListener();

        presenter.startCheckTimer();
    }

    @Override
    public TextView getWrongTextView() {
        return mTvWrong;
    }

    @Override
    public View getFabView() {
        return fab;
    }

    @Override
    public void resetInput() {
        mLockView.setDisableInput(false);
        mTvWrong.setVisibility(View.GONE);
    }

    @Override
    public void removeOverlay() {
        settings.setLocking(false);
        try {
            windowManager.removeView(lockRootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (settings != null) settings.setLocking(false);
        // Timers are cancelled so that their ticks stop calling into this activity after destroy.
        presenter.cancelTimers();
        removeOverlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshClock();
    }

    /**
     * Called each second by the presenter's check timer. Each text is set only when it has
     * changed, so unchanged values don't trigger a redraw.
     */
    @Override
    public void updateClock() {
        String time = DateFormats.formatCurrentTime(this);
        if (!mTimeView.getTextTimeLock().equals(time)) {
            mTimeView.setTimeClock(time);
        }

        String dateTime = DateFormats.formatCurrentDate();
        if (!mTimeView.getTextDate().equals(dateTime)) {
            mTimeView.setDate(dateTime);
        }

        String amPm = DateFormats.getAmPm(this);
        if (!mTimeView.getTextTimeFormat().equals(amPm)) {
            mTimeView.setTextTimeFormat(amPm);
        }
    }
}
