/*
 * Navigation and exit logic for the home screen. It opens the settings screen for a result and the
 * rate screen, each with the same slide transition, and shares the app through a link built from
 * the package name. On back, the stored boolean "arg_rate" decides between finishing at once and
 * showing a rating prompt first. attachView must be called before any other method, since every
 * method goes through view.
 */
package com.ixvoro.lockscreen.ui.home;

import android.content.Intent;
import android.view.View;

import app.prefs.BooleanPrefs;
import app.lockscreen.LinkUtils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.rate.RateActivity;
import com.ixvoro.lockscreen.ui.setting.SettingActivity;
import com.ixvoro.lockscreen.view.customDialog.ConfirmDialog;

public class HomePresenter implements BasePresenter<HomeView> {
    private HomeView view;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void showRateDialog() {
        // Skipped while the activity is finishing or destroyed, because a dialog can't be attached
        // to that window then.
        if (!view.getActivity().isFinishing() && !view.getActivity().isDestroyed()) {
            // The dialog can't be cancelled, so the user must choose. The positive button,
            // labelled as rate later, finishes the activity. The negative button, labelled as rate
            // app, goes to rating.
            ConfirmDialog dialog = new ConfirmDialog.Builder(view.getContext()).setCancelable(false).setMessage(view.getContext().getString(R.string.text_request_rate_app)).setPositiveButton(view.getContext().getString(R.string.rate_later), new ConfirmDialog.ClickListener() {
                public void onClick(View view) {
                    HomePresenter.this.view.getActivity().finish();
                }
            }).setNegativeButton(view.getContext().getString(R.string.rate_app), new ConfirmDialog.ClickListener() {
                public void onClick(View view) {
                    // The flag is written before the rate screen opens, so the next back press
                    // finishes without prompting again.
                    BooleanPrefs.writeBoolean(HomePresenter.this.view.getContext(), true, "arg_rate");
                    HomePresenter.this.openRateActivity();
                }
            }).build();
            dialog.show();
        }
    }

    public void openRateActivity() {
        Intent intent = new Intent(view.getActivity(), RateActivity.class);
        view.getActivity().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }

    public void attachView(HomeView view) {
        this.view = view;
    }

    public void shareApp() {
        String appPackageName = view.getContext().getPackageName();
        LinkUtils.openUrl(view.getContext(), "http://play.google.com/store/apps/details?id=" + appPackageName);
    }

    public void openSettings() {
        Intent intent = new Intent(view.getActivity(), SettingActivity.class);
        // Settings opens for a result using a fixed request code.
        view.getActivity().startActivityForResult(intent, 223);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }

    public void handleBack() {
        // Guards against a back press arriving before attachView or after the context is gone.
        if (view != null && view.getContext() != null) {
            if (BooleanPrefs.readBoolean(view.getContext(), "arg_rate")) {
                view.getActivity().finish();
            } else {
                showRateDialog();
            }
        }
    }

}
