/*
 * Timers and feedback for the lock screen, driven through LockScreenView. WrongPasswordTimer runs
 * the 30-second lockout: it rewrites the wait message every second and then calls resetInput.
 * PasswordCheckTimer runs 6-second windows with 1-second ticks and starts a fresh window when each
 * one finishes, so it repeats until cancelled. Each of its ticks either refreshes the clock or,
 * when settings report an incoming status, tears the lock down. attachView must come before any
 * start call, and cancelTimers must run when the activity is destroyed.
 */
package com.ixvoro.lockscreen.ui.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BasePresenter;

import app.lockscreen.AppSettings;

public class LockPresenter implements BasePresenter<LockScreenView> {

    private LockScreenView view;
    private WrongPasswordTimer wrongPasswordTimer;
    private PasswordCheckTimer checkTimer;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void attachView(LockScreenView view) {
        this.view = view;
    }

    public void cancelTimers() {
        if (wrongPasswordTimer != null) {
            wrongPasswordTimer.cancel();
        }

        if (checkTimer != null) {
            checkTimer.cancel();
        }
    }

    public void showWrongPasswordSnackbar() {
        // The duration passed here is replaced by setDuration(3000) below, so the bar shows for
        // 3000 ms.
        TSnackbar snackbar = TSnackbar.make(view.getFabView(), view.getContext().getString(R.string.password_incorect), -1);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setDuration(3000);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#339966"));
        // The library's own text view is looked up by id so it can be coloured white and centred.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    public void startWrongPasswordTimer() {
        // Any earlier countdown is cancelled, so only one timer writes the wait message.
        if (wrongPasswordTimer != null) {
            wrongPasswordTimer.cancel();
        }

        wrongPasswordTimer = new WrongPasswordTimer(30000, 1000, view.getContext());
        wrongPasswordTimer.start();
    }

    public void startCheckTimer() {
        if (checkTimer != null) {
            checkTimer.cancel();
        }

        // Any running window is cancelled before a new one is created, so only one check loop
        // ticks at a time.
        checkTimer = new PasswordCheckTimer(6000, 1000, view.getContext());
        checkTimer.start();
    }

    class WrongPasswordTimer extends CountDownTimer {
        final Context context;

        WrongPasswordTimer(long millisInFuture, long countDownInterval, Context context) {
            super(millisInFuture, countDownInterval);
            this.context = context;
        }

        @Override
        public void onFinish() {
            view.resetInput();
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. A first tick near 29998 ms shows 29, and 1500 ms shows
            // 1.
            int sec = (int) (millisUntilFinished / 1000);
            view.getWrongTextView().setText(view.getContext().getString(R.string.wrong_password_wait_seconds, sec));
        }

    }

    class PasswordCheckTimer extends CountDownTimer {
        final Context context;
        final AppSettings settings;

        PasswordCheckTimer(long millisUntilFinished, long countDownInterval, Context context) {
            super(millisUntilFinished, countDownInterval);
            this.context = context;
            this.settings = new AppSettings(context);
        }

        @Override
        public void onFinish() {
            // Chains a new 6-second window, with its own AppSettings, each time one ends.
            startCheckTimer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (settings.isStatusIncoming()) {
                // Removes the overlay, closes the screen and cancels this timer. A cancelled
                // CountDownTimer never reaches onFinish, so the chain is not restarted.
                view.removeOverlay();
                view.closeScreen();
                if (checkTimer != null) {
                    checkTimer.cancel();
                }
            } else {
                view.updateClock();
            }
        }
    }

}
