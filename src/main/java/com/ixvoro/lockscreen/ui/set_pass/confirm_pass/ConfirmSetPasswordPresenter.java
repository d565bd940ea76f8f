/*
 * Checks the confirmation entry against the first entry. On a match it shows a success dialog that
 * can only be closed with OK. That button saves the password to AppSettings, starts the lock
 * service when the application is App, and sends the view home. The presenter also guards the
 * screen with an overlay-permission dialog, which either opens the system setting or closes the
 * screen. Both dialogs share one dialog field, and each show first dismisses any dialog still
 * visible. attachView must be called before any other public method, because every method reads
 * the stored view.
 */
package com.ixvoro.lockscreen.ui.set_pass.confirm_pass;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.lockscreen.AppSettings;
import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.App;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.view.customDialog.ConfirmDialog;

public class ConfirmSetPasswordPresenter implements BasePresenter<ConfirmSetPasswordView> {

    private ConfirmSetPasswordView view;

    private ConfirmDialog dialog;

    /**
     * Tests the permission by adding and at once removing a 0-by-0, transparent, non-focusable,
     * non-touchable window; success returns true, and any exception on the way is printed and
     * yields false.
     */
    private boolean canAddOverlayWindow(Context context) {
        WindowManager windowManager = null;
        View view = null;
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) return false;
            view = new View(context);
            // TYPE_APPLICATION_OVERLAY from API 26 upward, TYPE_SYSTEM_ALERT below it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            view.setLayoutParams(params);
            windowManager.addView(view, params);
            windowManager.removeView(view);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean checkOverlayPermission() {
        // Runtime overlay permission begins at API 23, so earlier versions always pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Settings.canDrawOverlays(view.getContext())) {
            return true;
        } else {
            // Only on API 26 exactly is a false canDrawOverlays double-checked with the window
            // test.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && canAddOverlayWindow(view.getContext()))
                return true;
        }
        return false;
    }

    private void showSuccessDialog(String pass) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = new ConfirmDialog.Builder(view.getContext())
                .setTitle(R.string.set_password_success)
                .setPositiveButton(R.string.ok, new ConfirmDialog.ClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saving happens here rather than in verifyPassword, so a matching
                        // password is stored only when the user taps OK; the dialog offers no
                        // other way to close.
                        new AppSettings(ConfirmSetPasswordPresenter.this.view.getContext()).setLockScreen(pass);
                        // Without an App instance the service is not started, but the password is
                        // still saved and the view still goes home.
                        if (ConfirmSetPasswordPresenter.this.view.getActivity().getApplication() instanceof App) {
                            ((App) ConfirmSetPasswordPresenter.this.view.getActivity().getApplication())
                                    .startLockService();
                        }
                        ConfirmSetPasswordPresenter.this.view.goHome();
                    }
                }).setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitleStyled(true)
                .build();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void showOverlayPermissionDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // The OK-labelled button is set as the negative one and opens settings; the
        // Cancel-labelled button is set as the positive one and closes the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkOverlayPermission()) {
            dialog = new ConfirmDialog.Builder(view.getContext())
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setMessage(view.getContext().getString(R.string.permission_draw_over_other_app))
                    .setNegativeButton(view.getContext().getString(R.string.text_ok), new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The package: URI points the settings page at this app's own entry.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ConfirmSetPasswordPresenter.this.view.getContext().getPackageName()));
                            ConfirmSetPasswordPresenter.this.view.getActivity().startActivity(intent);
                        }
                    }).setPositiveButton(view.getContext().getString(R.string.text_cancel), new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConfirmSetPasswordPresenter.this.view.closeScreen();
                        }
                    }).build();
            dialog.show();
        }
    }

    public void attachView(ConfirmSetPasswordView view) {
        this.view = view;
    }

    /**
     * Xác minh mật khẩu nhập lần 2 trước khi lưu.
     *
     * @param confirmPass Mật khẩu xác nhận mới.
     * @param currentPass Mật khẩu đã nhập lần đầu.
     */
    public void verifyPassword(String confirmPass, String currentPass) {
        // TextUtils.isEmpty is true for null and for "", so no comparison is tried without a
        // second entry.
        if (TextUtils.isEmpty(confirmPass)) {
            Toast.makeText(view.getContext(), R.string.password_is_four_emoji, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Exact, case-sensitive match: first entry "abcd" with confirmation "abcd" opens the
            // success dialog with "abcd", while "abce" gives the mismatch toast.
            if (currentPass.equals(confirmPass)) {
                showSuccessDialog(confirmPass);
            } else {
                Toast.makeText(view.getContext(), R.string.password_not_match, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
