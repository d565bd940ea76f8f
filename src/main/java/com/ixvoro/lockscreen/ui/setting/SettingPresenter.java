/*
 * Opens the screens reached from settings, deciding for each whether to pass through
 * ConfirmPasswordActivity first. Options, widget editor and background need the password only when
 * one is stored and the confirm-password preference is on. Emoticons need it whenever one is
 * stored. Preview and set-password always open directly. Every launch uses request code 223 and
 * the same slide animation, and taps are throttled to one per second. attachView must run first,
 * since it stores the view and creates the prefs that the open methods read.
 */
package com.ixvoro.lockscreen.ui.setting;

import android.content.Intent;
import android.text.TextUtils;

import app.lockscreen.AppSettings;
import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.background.BackgroundActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.confirm.ConfirmPasswordActivity;
import com.ixvoro.lockscreen.ui.editView.WidgetViewActivity;
import com.ixvoro.lockscreen.ui.emoticon.EmoticonActivity;
import com.ixvoro.lockscreen.ui.option.OptionActivity;
import com.ixvoro.lockscreen.ui.preview.PreviewActivity;
import com.ixvoro.lockscreen.ui.set_pass.SetPasswordActivity;

public class SettingPresenter implements BasePresenter<SettingView> {

    private SettingView view;

    private AppSettings prefs;

    /** Thời điểm ghi nhận cú click gần nhất để chống spam. */
    private long lastClickTime;

    private boolean hasPassword() {
        return !TextUtils.isEmpty(prefs.getLockScreen());
    }

    private boolean isClickThrottled() {
        // Example: a tap accepted at 5000 ms; a tap at 5600 is dropped without updating the time,
        // and one at 6000 passes, since 1000 is not under 1000.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    private void openConfirmPassword(int action) {
        Intent intent = new Intent(view.getContext(), ConfirmPasswordActivity.class);
        // Callers here pass 0 for options, 1 widget editor, 2 emoticons, 3 background, 4 change
        // password and 5 delete password.
        intent.putExtra("arg_open_action", action);
        view.getActivity().startActivityForResult(intent, 223);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void openPasswordAction(boolean isDeletePassword) {
        // true gives 5, false gives 4.
        openConfirmPassword(isDeletePassword ? 5 : 4);
    }

    public boolean canProceed() {
        return !isClickThrottled();
    }

    public boolean isNotEmpty(String password) {
        return !TextUtils.isEmpty(password);
    }

    public void attachView(SettingView view) {
        this.view = view;
        prefs = new AppSettings(view.getContext());
    }

    public void openBackground() {
        // Both conditions must hold; if either is false, the background screen opens directly.
        if (hasPassword() && prefs.isEnableConfirmPass()) {
            openConfirmPassword(3);
        } else {
            Intent intent = new Intent(view.getContext(), BackgroundActivity.class);
            view.getActivity().startActivityForResult(intent, 223);
            view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        }
    }

    public void openWidgetEditor() {
        if (hasPassword() && prefs.isEnableConfirmPass()) {
            openConfirmPassword(1);
        } else {
            Intent intent = new Intent(view.getContext(), WidgetViewActivity.class);
            view.getActivity().startActivityForResult(intent, 223);
            view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        }
    }

    public void openEmoticon() {
        // Unlike options, widget editor and background, this ignores isEnableConfirmPass.
        if (hasPassword()) {
            openConfirmPassword(2);
        } else {
            Intent intent = new Intent(view.getContext(), EmoticonActivity.class);
            view.getActivity().startActivityForResult(intent, 223);
            view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        }
    }

    public void openOption() {
        if (hasPassword() && prefs.isEnableConfirmPass()) {
            openConfirmPassword(0);
        } else {
            Intent intent = new Intent(view.getContext(), OptionActivity.class);
            view.getActivity().startActivityForResult(intent, 223);
            view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        }
    }

    /**
     * Opens with no password check.
     */
    public void openPreview() {
        Intent intent = new Intent(view.getContext(), PreviewActivity.class);
        view.getActivity().startActivityForResult(intent, 223);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }

    public void openSetPassword() {
        // No check here; the settings screen shows this button only while no password is stored.
        Intent intent = new Intent(view.getContext(), SetPasswordActivity.class);
        view.getActivity().startActivityForResult(intent, 223);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }
}
