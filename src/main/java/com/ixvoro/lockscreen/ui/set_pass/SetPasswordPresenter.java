/*
 * Drives the password screen: checks the draw-over-other-apps permission and shows a dialog that
 * cannot be cancelled when it is missing. It also validates the entered password and forwards it
 * to the confirmation screen for a result. Every method reads the attached view's context or
 * activity, so attachView must come first. The dialog field holds the last dialog shown, so a
 * later check can dismiss it before deciding again.
 */
package com.ixvoro.lockscreen.ui.set_pass;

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

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.set_pass.confirm_pass.ConfirmSetPasswordActivity;
import com.ixvoro.lockscreen.view.customDialog.ConfirmDialog;

public class SetPasswordPresenter implements BasePresenter<SetPasswordView> {
    private SetPasswordView view;
    /**
     * Null until a dialog is first needed; it keeps the last one built even after dismissal.
     */
    private ConfirmDialog dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void showOverlayPermissionDialog() {
        // Dismissing first stops repeated resumes from stacking dialogs; a new one appears only if
        // the permission is still missing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Below API 23, hasOverlayPermission would return true, so no dialog is built there either
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasOverlayPermission()) {
            dialog = new ConfirmDialog.Builder(view.getContext())
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setMessage(
                            view.getContext().getString(R.string.permission_draw_over_other_app) + "\n" + view.getContext().getString(R.string.app_name) + " " + view.getContext().getString(R.string.text_enable))
                    .setNegativeButton(view.getContext().getString(R.string.text_ok), new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button labelled OK opens the system overlay-permission page for
                            // this package; the next resume checks again.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + view.getContext().getPackageName()));
                            view.getActivity().startActivity(intent);
                        }
                    })
                    .setPositiveButton(view.getContext().getString(R.string.text_cancel), new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button labelled Cancel asks the view to close the screen.
                            view.closeScreen();
                        }
                    }).build();
            dialog.show();
        }
    }

    /**
     * Below 23 the result is true. From 23 on, canDrawOverlays returning true gives true;
     * otherwise exactly API 26 uses the window test and every other level returns false.
     */
    private boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(view.getContext())) {
                return true;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                // canDrawOverlays may report false on Android 8.0; try adding a window instead
                return canDrawOverlayTest(view.getContext());
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds a zero-size window that cannot take focus or touches, then removes it. Success counts
     * as permission, and any exception gives false.
     */
    private boolean canDrawOverlayTest(Context context) {
        try {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return false;
            final View testView = new View(context);
            WindowManager.LayoutParams params;
            // Picks the window type by API level; from 26 on, TYPE_APPLICATION_OVERLAY is the
            // overlay type apps may add.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            } else {
                params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            }
            testView.setLayoutParams(params);
            wm.addView(testView, params);
            // Removed at once so the test leaves nothing on screen.
            wm.removeView(testView);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void attachView(SetPasswordView view) {
        this.view = view;
    }

    public void openConfirmPassword(String pass, boolean editMode) {
        Intent intent = new Intent(view.getContext(), ConfirmSetPasswordActivity.class);
        intent.putExtra("arg_pass", pass);
        intent.putExtra("arg_edit_password", editMode);
        // Started for a result under request code 223, with the password and edit mode carried in
        // the extras.
        view.getActivity().startActivityForResult(intent, 223);
        // Sets the slide transition for the activity just started, so it has to follow
        // startActivityForResult.
        view.getActivity().overridePendingTransition(R.anim.translate_left, R.anim.translate_still);
    }

    public void submitPassword(String pass, boolean editMode) {
        // TextUtils.isEmpty treats null and "" alike; any non-empty value is forwarded, whatever
        // its length.
        if (TextUtils.isEmpty(pass)) {
            Toast.makeText(view.getContext(), R.string.password_is_four_emoji, Toast.LENGTH_SHORT).show();
        } else {
            openConfirmPassword(pass, editMode);
        }
    }
}
