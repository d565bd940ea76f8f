/*
 * Shows lock options and writes each change straight to AppSettings. setupViews styles the labels
 * and loads the current values. Each click handler flips a row image's selected state and saves
 * it, so that selected state is the on/off display. The timeout and the wrong-password count go
 * through OptionPresenter's dialogs, which call back into setTimeOutDuration and setWrongPassTimes
 * to save the value and relabel. adStatus records network availability while the ads container
 * stays hidden.
 */
package com.ixvoro.lockscreen.ui.option;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lockscreen.AppSettings;
import app.lockscreen.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.item.Header;
import com.bumptech.glide.Glide;

public class OptionActivity extends BaseActivity implements OptionView {

    /**
     * Created in createPresenter and attached in initView. Every dialog click needs both to have
     * happened.
     */
    private OptionPresenter presenter;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.tvTurnOnVibration)
    TextView mTvTurnOnVibration;
    @BindView(R.id.tvTimeOutToLockScreen)
    TextView mTvTimeOutToLockScreen;
    @BindView(R.id.tvHideBGEmoji)
    TextView mTvHideBGEmoji;
    @BindView(R.id.tvEnableLock)
    TextView mTvEnableLock;
    @BindView(R.id.tvShowPassCode)
    TextView mTvShowPassCode;
    @BindView(R.id.btnTimeOutLockScreen)
    TextView mBtnTimeOutLockScreen;
    @BindView(R.id.imgEnableLock)
    ImageView mImgEnableLock;
    @BindView(R.id.imgHideBGEmoji)
    ImageView mImgHideBGEmoji;
    @BindView(R.id.imgTurnOnVibration)
    ImageView mImgTurnOnVibration;
    @BindView(R.id.btnTimesPassCode)
    TextView mBtnTimesPassCode;
    @BindView(R.id.tvEnableConfirmPass)
    TextView mTvEnableConfirmPass;
    @BindView(R.id.imgEnableConfirmPass)
    ImageView mImgConfirmPass;
    @BindView(R.id.frAdvanced)
    FrameLayout mFrAdvanced;

    /**
     * -1 means unchecked, 0 means no network when ads were set up, and 1 means the network came
     * back later. The only moves are -1 to 0 in initAds and 0 to 1 in updateAdStatus.
     */
    private int adStatus = -1;
    /**
     * Null until setupViews runs. Every click handler and callback writes through it.
     */
    private AppSettings settings;

    /**
     * Moves 0 to 1 once the network is available. Called on resume and on network change; the
     * other states are left alone.
     */
    private void updateAdStatus() {
        if (adStatus == 0
                && NetworkUtils.isNetworkAvailable(OptionActivity.this)) {
            adStatus = 1;
        }

    }

    private void setupHeader() {
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    /**
     * Records a missing network only on the first call. The ads container is hidden either way.
     */
    private void initAds() {
        if (!NetworkUtils.isNetworkAvailable(OptionActivity.this) &&
                adStatus == -1) {
            adStatus = 0;
        }

        mLlAds.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // Glide loads the image_error drawable into the content image.
        Glide.with(this)
             .load(R.drawable.image_error)
             .into(mImgContent);
        mTvTurnOnVibration.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvTimeOutToLockScreen.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvHideBGEmoji.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvEnableLock.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvShowPassCode.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvEnableConfirmPass.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);

        // Each call loads the same asset font for one of the six labels.
        mTvTurnOnVibration.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvTimeOutToLockScreen.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvHideBGEmoji.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvEnableLock.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvShowPassCode.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvEnableConfirmPass.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        settings = new AppSettings(this);
        // The button text comes from AppSettings.getTimeOutLabel applied to the stored timeout.
        mBtnTimeOutLockScreen.setText(settings.getTimeOutLabel(this, settings.getTimeToLock()));
        // The stored count fills the string's placeholder; a count of 3 puts 3 in the sentence and
        // "3" on the button.
        mTvShowPassCode.setText(getString(R.string.using_pass_code_after_wrong_password_entry,
                                          settings.getTimesWrongPassShowPassCode()));
        mBtnTimesPassCode.setText(String.valueOf(settings.getTimesWrongPassShowPassCode()));
        mImgTurnOnVibration.setSelected(settings.isTurnOnVibration());
        mImgHideBGEmoji.setSelected(settings.isShowBackgroundEmoticon());
        mImgEnableLock.setSelected(settings.isTurnOnLock30s());
        mImgConfirmPass.setSelected(settings.isEnableConfirmPass());

        // A selected row shows the plain emoji icon and an unselected row shows the circled one.
        // The icon sits at the label's end side because the relative setter takes start, top, end
        // and bottom.
        Drawable drawable = mImgHideBGEmoji.isSelected() ?
                getResources().getDrawable(R.drawable.ic_emoji_normal)
                :
                getResources().getDrawable(R.drawable.ic_emoji_with_bg_circle);
        mTvHideBGEmoji.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                                                       null,
                                                                       drawable,
                                                                       null);

    }

    @Override
    public void onNetworkChanged() {
        updateAdStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_option;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new OptionPresenter();
        return presenter;
    }

    @OnClick(R.id.llEnableConfirmPass)
    void clickEnableConfirmPass() {
        // Toggles first, then saves the new selected state, so the view and the stored value stay
        // equal.
        mImgConfirmPass.setSelected(!mImgConfirmPass.isSelected());
        settings.setEnableConfirmPass(mImgConfirmPass.isSelected());
    }

    @OnClick(R.id.llEnableLock)
    void clickEnableLock() {
        mImgEnableLock.setSelected(!mImgEnableLock.isSelected());
        settings.setTurnOnLock30s(mImgEnableLock.isSelected());
    }

    @OnClick(R.id.llHideBGEmoji)
    void clickHideBgEmoji() {
        // Same toggle-and-save, plus the icon swap that setupViews applies on load.
        mImgHideBGEmoji.setSelected(!mImgHideBGEmoji.isSelected());
        settings.setShowBackgroundEmoticon(mImgHideBGEmoji.isSelected());
        Drawable drawable = mImgHideBGEmoji.isSelected() ?
                getResources().getDrawable(R.drawable.ic_emoji_normal)
                :
                getResources().getDrawable(R.drawable.ic_emoji_with_bg_circle);
        mTvHideBGEmoji.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                                                       null,
                                                                       drawable,
                                                                       null);
    }

    @OnClick(R.id.btnTimeOutLockScreen)
    void clickTimeOutLockScreen() {
        // The dialog opens at the currently stored timeout.
        presenter.showTimeOutDialog(settings.getTimeToLock());
    }

    @OnClick(R.id.btnTimesPassCode)
    void clickTimesShowPassCode() {
        presenter.showWrongPassDialog(settings.getTimesWrongPassShowPassCode());
    }

    @OnClick(R.id.llTurnOnVibration)
    void clickTurnOnVibration() {
        mImgTurnOnVibration.setSelected(!mImgTurnOnVibration.isSelected());
        settings.setTurnOnVibration(mImgTurnOnVibration.isSelected());
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        presenter.attachView(this);
        initAds();
        setupHeader();
        setupViews();
    }

    @Override
    public void setWrongPassTimes(int times) {
        settings.setTimesWrongPassShowPassCode(times);
        mTvShowPassCode.setText(getString(R.string.using_pass_code_after_wrong_password_entry, times));
        mBtnTimesPassCode.setText(String.valueOf(times));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setTimeOutDuration(long duration) {
        settings.setTimeToLock(duration);
        mBtnTimeOutLockScreen.setText(settings.getTimeOutLabel(this, duration));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateAdStatus();
    }
}
