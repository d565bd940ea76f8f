/*
 * Home screen that puts an ad step in front of two of its actions. startAction records the chosen
 * action, shows a loading indicator and calls showAds. Whichever ad callback fires next (loaded,
 * failed or closed) dismisses the loading indicator and runs the recorded action once through
 * HomePresenter. Share and back go straight to the presenter. The presenter is built in
 * createPresenter and attached in initView, and the click handlers and callbacks rely on that
 * having happened.
 */
package com.ixvoro.lockscreen.ui.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.lockscreen.NetworkUtils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;

public class HomeActivity extends BaseActivity implements HomeView {

    @BindView(R.id.tvNameApp)
    TextView mTvNameApp;
    @BindView(R.id.llAds)
    LinearLayout mLlAds;
    @BindView(R.id.frAdvanced)
    FrameLayout mFrAdvanced;

    private HomePresenter presenter;

    // -1: initial, 0: opened without network, 1: network available since then
    private int adState = -1;
    private int pendingAction = 0; // 1: start, 2: rate

    /**
     * Moves only from 0 to 1, once the network is back after a launch without it; -1 and 1 stay as
     * they are. onResume and onNetworkChanged both call this.
     */
    private void refreshAdState() {
        if (adState == 0 && NetworkUtils.isNetworkAvailable(this)) {
            adState = 1;
        }
    }

    /**
     * All three outcomes are handled the same way, so the chosen screen opens whether the ad
     * shows, fails or is closed.
     */
    private void initAdCallbacks() {
        setAdCallback(new AdCallback() {
            @Override
            public void onAdLoaded() {
                dismissLoading();
                // handlePendingAction clears the action after running it. If onAdLoaded and then
                // onAdClosed both fire, the second call finds 0 and does nothing.
                handlePendingAction();
            }

            @Override
            public void onAdFailed() {
                dismissLoading();
                handlePendingAction();
            }

            @Override
            public void onAdClosed() {
                dismissLoading();
                handlePendingAction();
            }
        });
    }

    private void initAds() {
        // This only writes from -1, so a later call can't overwrite a state that has already
        // reached 1.
        if (!NetworkUtils.isNetworkAvailable(this) && adState == -1) {
            adState = 0;
        }

        // The ad container is hidden on every call, whatever the network state.
        mLlAds.setVisibility(View.GONE);
    }

    private void handlePendingAction() {
        int action = pendingAction;
        if (action == 1) {
            presenter.openSettings();
        } else if (action == 2) {
            presenter.openRateActivity();
        }

        // The reset makes each recorded action run at most once per startAction.
        pendingAction = 0;
    }

    @Override
    public void onNetworkChanged() {
        refreshAdState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new HomePresenter();
        return presenter;
    }

    @OnClick(R.id.imgRate)
    void clickRate() {
        startAction(2);
    }

    @OnClick(R.id.imgShare)
    void clickShare() {
        presenter.shareApp();
    }

    @OnClick(R.id.llStart)
    void clickStart() {
        startAction(1);
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        // The attach comes first, because the ad callbacks and click handlers call into the
        // presenter.
        presenter.attachView(this);

        initAdCallbacks();
        initAds();

        mTvNameApp.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_1.ttf"));
        mTvNameApp.setShadowLayer(0.3f, 1, 1, Color.WHITE);
    }

    /**
     * The action is stored before showAds so that a synchronous ad callback already sees it. 1
     * opens settings and 2 opens the rate screen.
     */
    public void startAction(int action) {
        pendingAction = action;
        showLoading();
        showAds(false);
    }

    @Override
    public void onBackPressed() {
        presenter.handleBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAdState();
    }

}
