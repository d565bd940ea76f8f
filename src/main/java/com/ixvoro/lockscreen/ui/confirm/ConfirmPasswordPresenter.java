/*
 * Checks a typed password against the stored lock password and carries out what the confirm screen
 * asked for. A match either sends a follow-up code back to the view's performAction or, for
 * request 5, shows a dialog that clears the password. A mismatch shows a toast. The open methods
 * start the target screen with a slide animation and finish the current activity. attachView must
 * run first, since it supplies both the view and the settings used here.
 */
package com.ixvoro.lockscreen.ui.confirm;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.background.BackgroundActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.editView.WidgetViewActivity;
import com.ixvoro.lockscreen.ui.emoticon.EmoticonActivity;
import com.ixvoro.lockscreen.ui.option.OptionActivity;
import com.ixvoro.lockscreen.ui.set_pass.SetPasswordActivity;
import com.ixvoro.lockscreen.view.customDialog.ConfirmDialog;

import app.lockscreen.AppSettings;

public class ConfirmPasswordPresenter implements BasePresenter<ConfirmPasswordView> {

    private ConfirmPasswordView view;
    private AppSettings settings;
    /**
     * Time of the last accepted tap in milliseconds, 0 until the first one; canProceed and the
     * guarded open methods share it.
     */
    private long lastClickTime;
    private ConfirmDialog dialog;

    public void attachView(ConfirmPasswordView view) {
        this.view = view;
        settings = new AppSettings(view.getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void checkPasswordAndNavigate(String password, int action) {
        // Needs an exact, case-sensitive string match.
        if (settings.getLockScreen().equals(password)) {
            // Maps the requested open action to the action run after confirmation
            switch (action) {
                case 0:
                    view.performAction(1);
                    break;
                case 1:
                    view.performAction(2);
                    break;
                case 2:
                    view.performAction(3);
                    break;
                case 3:
                    view.performAction(4);
                    break;
                case 4:
                    view.performAction(8);
                    break;
                case 5:
                    showDeleteSuccessDialog();
                    break;

                default:
                    break;
            }
        } else {
            // A mismatch only shows a toast; nothing is stored and no screen is opened.
            Toast.makeText(view.getContext(), R.string.password_incorect, Toast.LENGTH_SHORT).show();
        }
    }

    private void showDeleteSuccessDialog() {
        // Any earlier dialog still on screen is dismissed first, so two never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ConfirmDialog.Builder(view.getContext())
                .setTitle(R.string.delete_password_success)
                .setPositiveButton(R.string.ok, new ConfirmDialog.ClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes an empty lock password, then goes home; the dialog cannot be
                        // cancelled, so this button is its only way out.
                        new AppSettings(view.getContext()).setLockScreen("");
                        view.goHome();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitleStyled(true)
                .build();
        dialog.show();
    }

    public void openSetPassword() {
        Intent intent = new Intent(view.getContext(), SetPasswordActivity.class);
        // Tells the set-password screen that it is editing an existing password.
        intent.putExtra("arg_edit_password", true);
        view.getContext().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        view.getActivity().finish();
    }

    public void openWidgetView() {
        if (isClickTooFast()) {
            return;
        }
        Intent intent = new Intent(view.getContext(), WidgetViewActivity.class);
        view.getContext().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        view.getActivity().finish();
    }

    public void openEmoticonScreen() {
        if (isClickTooFast()) {
            return;
        }
        Intent intent = new Intent(view.getContext(), EmoticonActivity.class);
        view.getContext().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        view.getActivity().finish();
    }

    public void openBackgroundScreen() {
        if (isClickTooFast()) {
            return;
        }
        Intent intent = new Intent(view.getContext(), BackgroundActivity.class);
        view.getContext().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        view.getActivity().finish();
    }

    /**
     * Example: with a tap accepted at 5000 ms, a call at 5600 ms gives 600 < 1000 and returns true
     * without moving lastClickTime; a call at 6100 ms returns false and records 6100.
     */
    private boolean isClickTooFast() {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
    }

    /**
     * Unlike the widget, emoticon and background openers, this one and openSetPassword skip the
     * 1000 ms check.
     */
    public void openOptionScreen() {
        Intent intent = new Intent(view.getContext(), OptionActivity.class);
        view.getContext().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
        view.getActivity().finish();
    }

    /**
     * As a side effect, records the tap time whenever it returns true.
     */
    public boolean canProceed() {
        return !isClickTooFast();
    }
}
