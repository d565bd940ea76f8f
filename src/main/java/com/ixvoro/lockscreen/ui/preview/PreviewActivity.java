/*
 * Shows a preview of the lock screen built from AppSettings: the saved background, clock text
 * style and emoticon lock view. initView prepares the ad state and then the preview. onResume
 * redraws the clock texts and lock view, so they show the current time again. adStatus records
 * whether the screen started offline and whether a network came up later. The ad container is
 * hidden in every case, and the exit area uses normal back handling.
 */
package com.ixvoro.lockscreen.ui.preview;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.lockscreen.AppSettings;
import app.lockscreen.DateFormats;
import app.lockscreen.NetworkUtils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.customView.TimeView;
import com.bumptech.glide.Glide;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.timeView)
    TimeView mTimeView;
    @BindView(R.id.lockView)
    LockView mLockView;
    @BindView(R.id.imgContent)
    ImageView mImgContent;

    @BindView(R.id.llAds)
    LinearLayout mLlAds;

    private AppSettings settings;
    /**
     * Starts as white until setupPreview reads the saved color; updateTimeView applies whatever
     * value it holds.
     */
    private int textColor = Color.WHITE;
    // -1: not checked yet, 0: started without network, 1: network became available later
    private int adStatus = -1;

    private void updateTimeView() {
        // Reads from settings on every call, so settings must already have been created by
        // setupPreview.
        mTimeView.setFont(settings.getFontsLabel());
        mTimeView.setTextColor(textColor);
        mTimeView.setTimeClock(DateFormats.formatCurrentTime(this));
        mTimeView.setDate(DateFormats.formatCurrentDate());
        mTimeView.setTextWelcome(settings.getWellCome());
        mTimeView.setTextTimeFormat(DateFormats.getAmPm(this));
        // Highlighting is turned on only when the emoticon background is turned off.
        mLockView.setLayoutsHighlighted(!settings.isShowBackgroundEmoticon());
        mLockView.loadImages(settings.getEmoticonSelected(this));
    }

    private void updateAdState() {
        // Only moves state 0 to 1; state -1 (started online) and state 1 are left unchanged.
        if (adStatus == 0) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                adStatus = 1;
            }
        }
    }

    @Override
    public void onNetworkChanged() {
        updateAdState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    @OnClick(R.id.rlExit)
    void clickExit() {
        // Leaving the preview goes through the same path as the Back key.
        onBackPressed();
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // Ad state is set up before the preview is drawn.
        initAds();
        setupPreview();
    }

    private void setupPreview() {
        // Created once and reused on later calls.
        if (settings == null) {
            settings = new AppSettings(this);
        }

        float opacity = settings.getOpacity();
        int shadowColor = settings.getTextColorShadow();
        float radius = settings.getRadiusShadow();
        // Must be set before updateTimeView, which applies textColor to the clock.
        textColor = settings.getTextColor();

        mTimeView.setTextShadow(radius, shadowColor);
        mTimeView.setTextAlpha(opacity);

        mLockView.setSmallPassVisible(View.VISIBLE);

        updateTimeView();

        String bgPath = settings.getPathBackground();
        // The stored path is parsed as a Uri; if loading fails, image_error is shown instead.
        Glide.with(this)
                .load(Uri.parse(bgPath))
                .error(R.drawable.image_error)
                .into(mImgContent);
    }

    private void initAds() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Moves only from -1, so a later call cannot reset state 1 back to 0.
            if (adStatus == -1) {
                adStatus = 0;
            }
        }
        // The ad container is hidden whatever the network state.
        mLlAds.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the time, date and lock images on each return to the screen.
        updateTimeView();
        updateAdState();
    }

}
