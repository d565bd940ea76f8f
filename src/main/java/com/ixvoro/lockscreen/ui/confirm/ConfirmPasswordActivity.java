/*
 * Asks for the lock password before letting the user into a settings screen or removing the
 * password. The launch extra picks the request, the lock view reports each change of the typed
 * text into enteredPassword, and OK hands both to ConfirmPasswordPresenter. On a match the
 * presenter calls performAction with a follow-up code, which is stored in openAction while loading
 * and ads are shown; when an ad callback fires, performOpenAction asks the presenter to open the
 * matching screen. The ad state moves from unknown to hidden only while offline, and from hidden
 * to shown once a network is seen.
 */
package com.ixvoro.lockscreen.ui.confirm;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class ConfirmPasswordActivity extends BaseActivity implements ConfirmPasswordView {
    @BindView(R.id.imgContent)
    ImageView mImgContent;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.lockView)
    LockView mLockView;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.btnSetPassOk)
    Button mBtnOk;
    private String enteredPassword = "";
    /**
     * Holds the launch request until the password matches, then the follow-up code passed to
     * performAction, and is reset to 0 after performOpenAction has run it.
     */
    private int openAction;
    private ConfirmPasswordPresenter presenter;

    private AppSettings settings;
    private static final int AD_UNKNOWN = -1;
    private static final int AD_HIDE = 0;
    private static final int AD_SHOW = 1;
    /**
     * Starts unknown; initAds and updateAdState are the only places that change it.
     */
    private int adsState = AD_UNKNOWN;
    private int pendingActions = 0;

    /**
     * Only a hidden state can move to shown, and only when a network is available; unknown and
     * shown are left as they are.
     */
    private void updateAdState(){
        if(adsState == AD_HIDE && NetworkUtils.isNetworkAvailable(this)){
            adsState = AD_SHOW;
        }
    }

    /**
     * openAction is read only from non-null launch extras; otherwise it keeps its current value, 0
     * by default. Action 5 relabels the OK button for deletion.
     */
    private void applyOpenAction(Bundle extras){
        if (extras != null) {
            openAction = extras.getInt("arg_open_action");
        }
        if(openAction == 5){
            mBtnOk.setText(getString(R.string.delete_password));
        }
    }

    private void initHeader(){
        mHeader.setTextTitleHeader(getString(R.string.confirm_password));
        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }


    @Override
    public void onNetworkChanged(){
        updateAdState();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new ConfirmPasswordPresenter();
        return presenter;
    }

    @OnClick(R.id.btnSetPassOk)
    void clickOk() {
        // The presenter compares the typed text with the stored password and, on a match, either
        // calls back performAction or, for request 5, shows the delete dialog.
        presenter.checkPasswordAndNavigate(enteredPassword, openAction);
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // Must come before any OK click, since attachView gives the presenter its view and creates
        // the settings that hold the stored password.
        presenter.attachView(this);
        initAds();
        setupActionCallbacks();
        applyOpenAction(bundle);
        loadPreview();
        initLockView();
        initHeader();
    }

    /**
     * A loaded, failed or closed ad dismisses the loading state and runs the stored action.
     */
    private void setupActionCallbacks() {
        setAdCallback(new AdCallback() {
            @Override
            public void onAdLoaded() {
                dismissLoading();
                performOpenAction();
            }

            @Override
            public void onAdFailed() {
                dismissLoading();
                performOpenAction();
            }

            @Override
            public void onAdClosed() {
                dismissLoading();
                performOpenAction();
            }
        });
    }

    private void initLockView(){
        mLockView.setOnClickImageListener(new LockView.OnLockInputAdapter(){

        	@Override
        	public void onPasswordChanged(String password) {
				enteredPassword = password;
        	}
        });
    }

    private void initAds(){
        boolean connect = NetworkUtils.isNetworkAvailable(this);
        if(!connect && adsState == AD_UNKNOWN){
            adsState = AD_HIDE;
        }
        mLlAds.setVisibility(View.GONE);
    }

    /**
     * Example: launched with request 2 and the right password, the presenter calls
     * performAction(3), so this switch opens the emoticon screen; request 0 leads to code 1 and
     * the option screen.
     */
    private void performOpenAction() {
        switch (openAction) {
            case 1:
                presenter.openOptionScreen();
                break;
            case 2:
                presenter.openWidgetView();
                break;
            case 3:
                presenter.openEmoticonScreen();
                break;
            case 4:
                presenter.openBackgroundScreen();
                break;
            case 8:
                presenter.openSetPassword();
                break;
            default:
                break;
        }
        // Reset so that a later ad callback, such as closed after loaded, finds 0, falls to the
        // default branch and does not navigate a second time.
        openAction = 0;
    }

    private void loadPreview() {
        // Created lazily here; the presenter keeps its own AppSettings instance.
        if (settings == null) {
            settings = new AppSettings(this);
        }
        String path = settings.getPathBackground();
        // If the saved background path cannot be loaded, the error drawable is shown instead.
        Glide.with(this).load(Uri.parse(path)).error(R.drawable.image_error).into(mImgContent);

        // Layouts are highlighted only when the emoticon background setting is off.
        mLockView.setLayoutsHighlighted(!settings.isShowBackgroundEmoticon());
        mLockView.setSmallPassVisible(View.VISIBLE);
        mLockView.setTextPassWordVisible(View.VISIBLE);
        mLockView.setTextPassWord(getString(R.string.enter_your_password));
        mLockView.loadImages(settings.getEmoticonSelected(this));
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Rechecks the network on return, so a hidden ad state can become shown.
        updateAdState();
    }


    /**
     * canProceed is true when the last accepted click was at least 1000 ms ago. The action is
     * stored and runs later from the ad callback.
     */
    @Override
    public void performAction(int action) {
        if (presenter.canProceed()) {
            // Stored instead of run now; the callback from setupActionCallbacks performs it after
            // the ad loads, fails or closes.
            openAction = action;
            showLoading();
            showAds(false);
        }
    }
}
