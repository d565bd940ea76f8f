/*
 * Shows the settings screen with a live preview of the lock screen, built from AppSettings: clock,
 * date, welcome text, background and emoticons. It also shows Set, Change and Delete password
 * buttons, chosen by whether a password is stored. Every navigation tap must first pass the
 * presenter's one-second throttle. startAction then stores an action code, shows loading and
 * requests an ad. Whichever ad callback fires dismisses loading, and dispatchPendingAction maps
 * the code to a presenter call and resets it. loadSettings runs again on each resume, so changes
 * made in the screens it launched appear here.
 */
package com.ixvoro.lockscreen.ui.setting;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvoro.lockscreen.view.item.Header;
import com.bumptech.glide.Glide;

public class SettingActivity extends BaseActivity implements SettingView {

    private SettingPresenter presenter;

    @BindView(R.id.timeView)
    TimeView mTimeView;
    @BindView(R.id.lockView)
    LockView mLockView;
    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.tvEmoji)
    TextView mTvEmoji;
    @BindView(R.id.tvBackground)
    TextView mTvBackground;
    @BindView(R.id.tvWidget)
    TextView mTvWidget;
    @BindView(R.id.tvPreview)
    TextView mTvPreview;
    @BindView(R.id.btnSetPass)
    Button mBtnSetPass;
    @BindView(R.id.btnChangePass)
    Button mBtnChangePass;
    @BindView(R.id.btnDeletePass)
    Button mBtnDeletePass;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.header)
    Header mHeader;

    /** Màu chữ hiện tại trên màn khoá. */
    private int textColor = Color.WHITE;
    /**
     * Cached from prefs by loadSettings and used only to switch the password buttons.
     */
    private String password = "";
    /** Trạng thái quảng cáo: -1 không xác định, 0 mất mạng, 1 có mạng. */
    private int adsStatus = -1;

    private AppSettings prefs;

    /**
     * Reads prefs and textColor, so it must run after loadSettings assigns them.
     */
    private void refreshTimeView() {
        mTimeView.setFont(prefs.getFontsLabel());
        mTimeView.setTextColor(textColor);
        mTimeView.setTimeClock(DateFormats.formatCurrentTime(this));
        mTimeView.setDate(DateFormats.formatCurrentDate());
        mTimeView.setTextWelcome(prefs.getWellCome());

        mLockView.setLayoutsHighlighted(!prefs.isShowBackgroundEmoticon());

        mLockView.loadImages(prefs.getEmoticonSelected(this));
    }

    @Override
    public void onNetworkChanged() {
        updateAdsStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new SettingPresenter();
        return presenter;
    }

    @OnClick(R.id.llBackground)
    void clickBackground() {
        // Taps within 1000 ms of the last accepted one are dropped, so a double tap starts one
        // action; code 4 later dispatches openBackground.
        if (presenter.canProceed()) {
            startAction(4);
        }
    }

    @OnClick(R.id.btnChangePass)
    void clickChangePassword() {
        if (presenter.canProceed()) {
            // Code 8 dispatches openPasswordAction(false), the change path.
            startAction(8);
        }
    }

    @OnClick(R.id.btnDeletePass)
    void clickDeletePassword() {
        if (presenter.canProceed()) {
            // Code 7 dispatches openPasswordAction(true), the delete path.
            startAction(7);
        }
    }

    @OnClick(R.id.llEditView)
    void clickEditView() {
        if (presenter.canProceed()) {
            startAction(2);
        }
    }

    @OnClick(R.id.llEmoji)
    void clickEmoticon() {
        if (presenter.canProceed()) {
            startAction(3);
        }
    }

    @OnClick(R.id.tvPreview)
    void clickPreview() {
        if (presenter.canProceed()) {
            startAction(5);
        }
    }

    @OnClick(R.id.btnSetPass)
    void clickSetPassword() {
        if (presenter.canProceed()) {
            startAction(6);
        }
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // Must come first: the presenter keeps this view and builds its AppSettings here, and
        // every open call uses both.
        presenter.attachView(this);
        setupAds();

        // Registered before any tap can reach startAction, so a stored code always has a callback
        // to run it.
        setupPresenterCallbacks();

        setupTextShadows();
        loadSettings();
        setupLockView();
        setupHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSettings();
        updateAdsStatus();
    }

    private void dispatchPendingAction() {
        // Example: Delete stores 7; once an ad callback fires, this calls
        // openPasswordAction(true), which opens the confirm screen with action 5.
        switch (pendingAction) {
            case 1:
                presenter.openOption();
                break;
            case 2:
                presenter.openWidgetEditor();
                break;
            case 3:
                presenter.openEmoticon();
                break;
            case 4:
                presenter.openBackground();
                break;
            case 5:
                presenter.openPreview();
                break;
            case 6:
                presenter.openSetPassword();
                break;
            case 7:
                presenter.openPasswordAction(true);
                break;
            case 8:
                presenter.openPasswordAction(false);
                break;
            // Code 0 lands here, so a second callback after the reset below does nothing.
            default:
                break;
        }
        // Reset so each stored code runs once, even though all three callbacks dispatch.
        pendingAction = 0;
    }

    private void loadSettings() {
        if (prefs == null) prefs = new AppSettings(this);

        password = prefs.getLockScreen();
        // Empty password: only Set shows; stored password: Change and Delete show and Set hides.
        mBtnSetPass.setVisibility(presenter.isNotEmpty(password) ? View.GONE : View.VISIBLE);
        mBtnChangePass.setVisibility(presenter.isNotEmpty(password) ? View.VISIBLE : View.GONE);
        mBtnDeletePass.setVisibility(presenter.isNotEmpty(password) ? View.VISIBLE : View.GONE);

        float opacity = prefs.getOpacity();
        int color = prefs.getTextColorShadow();
        float radius = prefs.getRadiusShadow();
        // Read before refreshTimeView, which applies it.
        textColor = prefs.getTextColor();
        mTimeView.setTextShadow(radius, color);

        mTimeView.setTextAlpha(opacity);
        refreshTimeView();

        // Lấy ảnh nền hiện tại để hiển thị.
        String pathBackground = prefs.getPathBackground();
        Glide.with(this).load(Uri.parse(pathBackground))
                .error(R.drawable.image_error).into(mImgContent);
    }

    private void setupHeader() {
        // The next icon starts code 1, which opens options.
        mHeader.setImageNextIcon(R.drawable.ic_setting);
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onNextClick() {
                if (presenter.canProceed()) {
                    startAction(1);
                }
            }
        });
    }

    /**
     * A loaded, failed or closed ad hides the loading indicator and runs the pending action.
     */
    private void setupPresenterCallbacks() {
        setAdCallback(new AdCallback() {
            @Override
            public void onAdLoaded() {
                dismissLoading();
                dispatchPendingAction();
            }

            @Override
            public void onAdFailed() {
                dismissLoading();
                dispatchPendingAction();
            }

            @Override
            public void onAdClosed() {
                dismissLoading();
                dispatchPendingAction();
            }
        });
    }

    private void setupLockView() {
        mLockView.setOnClickImageListener(new LockView.OnLockInputAdapter() {
            // Taps on the preview lock view are ignored.
            @Override
            public void onDigit(int position) {
            }
        });
    }

    private void setupAds() {
        // Sets 0 only on first setup while offline; updateAdsStatus later moves 0 to 1.
        if (!NetworkUtils.isNetworkAvailable(this) && adsStatus == -1) {
            adsStatus = 0;
        }
        mLlAds.setVisibility(View.GONE);
    }

    /**
     * 0 means no action is waiting.
     */
    private int pendingAction = 0;

    public void startAction(int action) {
        // Overwrites any waiting code, so if two taps pass the throttle before a callback fires,
        // only the later one runs.
        pendingAction = action;
        showLoading();
        showAds(false);
    }

    private void updateAdsStatus() {
        if (adsStatus == 0 && NetworkUtils.isNetworkAvailable(this)) {
            adsStatus = 1;
        }
    }

    private void setupTextShadows() {
        // The same shadow is used for all four labels: radius 0.2, offset 1 right and 1 down,
        // black.
        mTvEmoji.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvBackground.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvWidget.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
        mTvPreview.setShadowLayer(0.2f, 1f, 1f, Color.BLACK);
    }
}
