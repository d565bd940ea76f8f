/*
 * First step of choosing a lock password: shows the lock view over the chosen background, keeps
 * the latest input and, on OK, hands it to the presenter, which opens the confirmation screen. A
 * launch extra turns on edit mode, which changes the titles and is passed on. Each resume has the
 * presenter re-check the overlay permission and updates the network-state field. The ad callbacks
 * dismiss the loading indicator, and loaded or closed ads may continue to confirmation when
 * saveStep is 1.
 */
package com.ixvoro.lockscreen.ui.set_pass;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;
import com.bumptech.glide.Glide;
import app.lockscreen.AppSettings;
import app.lockscreen.NetworkUtils;

public class SetPasswordActivity extends BaseActivity implements SetPasswordView {

    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.lockView)
    LockView mLockView;
    @BindView(R.id.header)
    Header mHeader;

    private SetPasswordPresenter presenter;
    private AppSettings settings;
    /**
     * Latest LockView input; it stays empty until the first change, and submitPassword rejects an
     * empty value with a toast.
     */
    private String password = "";
    private boolean editMode;
    /**
     * Same one-way rules as in setupAds and updateAdState below.
     */
    private int adState = -1; // -1 initial, 0 no network, 1 network restored
    /**
     * 1 marks a save waiting on an ad callback; savePendingPassword resets it to 0 whether or not
     * it acts.
     */
    private int saveStep = 0;

    @Override
    public void onNetworkChanged() {
        updateAdState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new SetPasswordPresenter();
        return presenter;
    }

    @OnClick(R.id.btnSetPassOk)
    void clickOk() {
        // Sends the current snapshot of the input; the presenter decides whether it is acceptable.
        presenter.submitPassword(password, editMode);
    }

    /**
     * editMode comes from the launch extras, so only a launch that asks for it is edit mode. It is
     * read before setupHeader, which picks the titles from it.
     */
    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        presenter.attachView(this);
        if (bundle != null) {
            editMode = bundle.getBoolean("arg_edit_password", false);
        }
        setupAds();
        setupCallbacks();
        initLockView();
        setupLockListener();
        setupHeader();
    }

    private void setupHeader() {
        if (editMode) {
            mHeader.setTextTitleHeader(getString(R.string.set_new_password));
            mLockView.setTextPassWord(getString(R.string.enter_new_password));
        }

        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                SetPasswordActivity.this.onBackPressed();
            }
        });
    }

    private void setupCallbacks() {
        // Loaded and closed both continue a pending save, while a failure only dismisses loading,
        // so saveStep keeps its value.
        setAdCallback(new AdCallback() {
            @Override
            public void onAdLoaded() {
                dismissLoading();
                savePendingPassword();
            }

            @Override
            public void onAdFailed() {
                dismissLoading();
            }

            @Override
            public void onAdClosed() {
                dismissLoading();
                savePendingPassword();
            }
        });
    }

    private void setupLockListener() {
        mLockView.setOnClickImageListener(new LockView.OnLockInputAdapter() {
            @Override
            public void onPasswordChanged(String pass) {
                // Each change replaces the whole stored value rather than appending to it.
                password = pass;
            }
        });
    }

    private void setupAds() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (adState == -1) adState = 0;
        }
        mLlAds.setVisibility(View.GONE);
    }

    private void updateAdState() {
        if (adState == 0) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                adState = 1;
            }
        }
    }

    private void savePendingPassword() {
        // With saveStep 1, the confirm screen opens with the current password and editMode and the
        // step drops to 0; with 0, only the reset happens.
        if (saveStep == 1) {
            presenter.openConfirmPassword(password, editMode);
        }
        saveStep = 0;
    }

    private void initLockView() {
        // Created on first use and reused on any later call.
        if (settings == null) {
            settings = new AppSettings(this);
        }

        String path = settings.getPathBackground();

        // The stored path is parsed as a URI; if loading fails, the error drawable is shown
        // instead.
        Glide.with(this).load(Uri.parse(path)).error(R.drawable.image_error).into(mImgContent);
        // Layouts are highlighted exactly when the emoticon background is turned off.
        mLockView.setLayoutsHighlighted(!settings.isShowBackgroundEmoticon());
        mLockView.setSmallPassVisible(View.VISIBLE);
        mLockView.setTextPassWordVisible(View.VISIBLE);

        mLockView.loadImages(settings.getEmoticonSelected(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from system settings re-checks the permission; the
        // presenter first dismisses any dialog it showed earlier.
        presenter.showOverlayPermissionDialog();
        updateAdState();
    }
}
