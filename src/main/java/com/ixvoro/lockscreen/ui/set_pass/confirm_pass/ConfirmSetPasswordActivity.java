/*
 * Runs the second step of setting a lock-screen password. The first entry arrives in the launching
 * intent's extras, and the second is collected from the lock view as the user types. The OK button
 * hands both entries to the presenter, which compares them and saves the password on a match.
 * Setup also draws the stored background and emoticons from AppSettings, and picks "new password"
 * wording when editing. Each resume asks the presenter to recheck the draw-over-other-apps
 * permission.
 */
package com.ixvoro.lockscreen.ui.set_pass.confirm_pass;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.lockscreen.AppSettings;
import app.lockscreen.NetworkUtils;
import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;
import com.bumptech.glide.Glide;

public class ConfirmSetPasswordActivity extends BaseActivity implements ConfirmSetPasswordView {

    private ConfirmSetPasswordPresenter presenter;
    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.lockView)
    LockView mLockView;
    @BindView(R.id.header)
    Header mHeader;

    /**
     * First entry, read from the launching intent's extras. It stays empty without them.
     */
    private String password = "";
    /**
     * Replaced on every lock-view change, so it holds the whole second entry; while it is still
     * empty, OK makes the presenter show its four-emoji toast.
     */
    private String confirmPassword = "";
    /** Trạng thái quảng cáo: -1 không xác định, 0 mất mạng, 1 có mạng. */
    private int adsStatus = -1;
    /**
     * False unless the extras set it; setupHeader and setupContent read it to choose their
     * wording.
     */
    private boolean editPassword;

    private AppSettings prefs;

    @Override
    public void onNetworkChanged() {
        // Only moves 0 (offline at setup) to 1; -1 is left as it is.
        if (adsStatus == 0 && NetworkUtils.isNetworkAvailable(this)) {
            adsStatus = 1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new ConfirmSetPasswordPresenter();
        return presenter;
    }

    @OnClick(R.id.btnSetPassOk)
    void clickOk() {
        // Order matters: verifyPassword takes the confirmation first and the first entry second.
        presenter.verifyPassword(confirmPassword, password);
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // Must run first, because the presenter reads context and activity from this view in
        // clickOk and onResume.
        presenter.attachView(this);

        setupAds();

        // Runs before setupContent and setupHeader, which both depend on editPassword.
        readArguments(bundle);
        setupContent();
        setupLockView();
        setupHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter dismisses any dialog it is showing and shows the request again only while
        // the permission is still missing, so after returning from system settings with it
        // granted, no dialog appears.
        presenter.showOverlayPermissionDialog();

        updateAdsStatus();
    }

    private void readArguments(Bundle extras) {
        if (extras != null) {
            password = extras.getString("arg_pass");
            editPassword = extras.getBoolean("arg_edit_password", false);
        }
    }

    private void setupHeader() {
        if (editPassword) {
            mHeader.setTextTitleHeader(getString(R.string.confirm_new_password));
        } else {
            mHeader.setTextTitleHeader(getString(R.string.confirm_password));
        }

        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    private void setupLockView() {
        mLockView.setOnClickImageListener(new LockView.OnLockInputAdapter() {
            @Override
            public void onPasswordChanged(String password) {
                confirmPassword = password;
            }
        });
    }

    private void setupAds() {
        // Nếu chưa có trạng thái mạng thì lấy theo hiện trạng hiện tại.
        if (!NetworkUtils.isNetworkAvailable(this) && adsStatus == -1) {
            adsStatus = 0;
        }

        // The ads container is hidden whatever adsStatus holds.
        mLlAds.setVisibility(View.GONE);
    }

    private void setupContent() {
        if (prefs == null) {
            prefs = new AppSettings(this);
        }
        // Lấy đường dẫn ảnh hiện tại để render nền màn hình khoá.
        String pathBackground = prefs.getPathBackground();

        // A path that cannot be loaded shows image_error instead.
        Glide.with(this)
                .load(Uri.parse(pathBackground))
                .error(R.drawable.image_error)
                .into(mImgContent);

        // Highlighting is on only when background emoticons are off.
        mLockView.setLayoutsHighlighted(!prefs.isShowBackgroundEmoticon());
        mLockView.setSmallPassVisible(View.VISIBLE);
        mLockView.setTextPassWordVisible(View.VISIBLE);

        mLockView.setTextPassWord(editPassword ? getString(R.string.re_enter_new_password) : getString(R.string.re_enter_password));

        mLockView.loadImages(prefs.getEmoticonSelected(this));
    }

    private void updateAdsStatus() {
        if (adsStatus == 0 && NetworkUtils.isNetworkAvailable(this)) {
            adsStatus = 1;
        }
    }
}
