/*
 * Common base for the app's activities. onCreate inflates the subclass layout, creates its
 * presenter, binds views with ButterKnife, lets the subclass set itself up in initView and then
 * registers a connectivity receiver that calls onNetworkChanged whenever a connection is
 * available. Activity results go on to the presenter, and both back and closeScreen finish with
 * the same slide-out animation. It also wraps the shared AdManager behind AdCallback and shows a
 * loading dialog on request.
 */
package com.ixvoro.lockscreen.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.lockscreen.NetworkUtils;
import app.prefs.BooleanPrefs;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.home.HomeActivity;
import com.ixvoro.lockscreen.view.customDialog.LoadingDialog;
import com.ixvoro.lockscreen.view.item.AdManager;
import com.ixvoro.lockscreen.view.item.AdMobBanner;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Set in onCreate before initView, so subclasses may use it there; stays null when getLayoutId
     * returns 0.
     */
    public BasePresenter presenter;
    private LoadingDialog loadingDialog;
    private AdCallback adCallback;
    private AdMobBanner adBanner;
    private IntentFilter networkFilter;
    private ConnectivityReceiver connectivityReceiver;

    public abstract void onNetworkChanged();

    @Override
    public void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task leaves HomeActivity as the only activity on a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void showAds(boolean isPurchase) {
        AdManager adManager = AdManager.getInstance();
        // The stored remove_ads flag decides; the isPurchase argument is only passed on to
        // AdManager.
        boolean isPurchased = BooleanPrefs.readBoolean(this, "remove_ads");
        if (isPurchased) {
            if (adCallback != null) {
                // With ads removed, callers get onAdClosed at once, so a flow waiting on an ad
                // goes on without one.
                adCallback.onAdClosed();
            }
        } else {
            // Each callback reads adCallback when it fires, so setAdCallback may also be called
            // after showAds.
            adManager.setAdListener(new AdManager.AdListener() {
                @Override
                public void onAdLoaded() {
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailed() {
                    if (adCallback != null) {
                        adCallback.onAdFailed();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }
            });
            adManager.loadAd(this, true, isPurchase);
        }
    }

    public abstract void initView(Bundle bundle, Bundle savedInstanceState);

    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The old dialog is dismissed before the field is overwritten, otherwise it would stay on
        // screen with nothing left to close it.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        loadingDialog = new LoadingDialog(this);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            // This is how presenters such as BackgroundPresenter receive the results of activities
            // they start through getActivity().
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.translate_still, R.anim.translate_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips everything below: no content, presenter, bindings, initView or
        // receiver.
        if (getLayoutId() == 0) {
            return;
        }
        setContentView(getLayoutId());
        presenter = createPresenter();
        // Binding needs the content view set just above, and initView needs both the bindings and
        // the presenter.
        ButterKnife.bind(this);
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        initView(bundle, savedInstanceState);

        connectivityReceiver = new ConnectivityReceiver();
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Registered after initView, so onNetworkChanged cannot run before the subclass has set up
        // its views.
        registerReceiver(connectivityReceiver, networkFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adBanner != null)
            adBanner.destroy();

        try {
            // The receiver exists only when onCreate reached its end, which these null checks
            // test; the catch covers an unregister that still fails.
            if (networkFilter != null && connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adBanner != null)
            adBanner.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adBanner != null)
            adBanner.resume();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void showKeyboard(View view) {
    }

    @Override
    public void closeScreen() {
        finish();
        overridePendingTransition(R.anim.translate_still, R.anim.translate_right);
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored, and a lost connection is not reported;
            // only an available network reaches onNetworkChanged.
            if (intent.getAction() == null || context == null) {
                return;
            }

            if (NetworkUtils.isNetworkAvailable(context)) {
                onNetworkChanged();
            }
        }
    }

    /**
     * Receives the outcome of showAds; onAdClosed also signals that ads were skipped because they
     * are removed.
     */
    public interface AdCallback {
        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();
    }
}
