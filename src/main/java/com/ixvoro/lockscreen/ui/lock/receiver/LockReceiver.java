/*
 * Decides, on boot, screen-on and screen-off broadcasts, whether to open the lock screen activity
 * now, after a countdown, or not at all. On every broadcast, onReceive rebuilds the settings and a
 * fresh LockTimer, then branches on the action. Most paths end in startLockActivity, which
 * launches only when a lock screen is configured. The run-timeout flag in AppSettings links the
 * three events: screen-off sets it and starts the countdown, screen-on clears it to drop the
 * pending lock, and the timer's finish launches only if the flag is still set.
 */
package com.ixvoro.lockscreen.ui.lock.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import app.lockscreen.AppSettings;

import com.ixvoro.lockscreen.ui.lock.LockActivity;
import com.ixvoro.lockscreen.ui.lock.service.LockService;

/**
 * Listens for screen on/off and boot events and shows the lock screen.
 */

public class LockReceiver extends BroadcastReceiver {
    public static final String TAG = LockReceiver.class.getSimpleName();
    /**
     * Settings, context and timer are replaced on each onReceive, so the timer callback works with
     * whatever the latest broadcast stored.
     */
    private AppSettings settings;
    private Context context;
    private LockTimer lockTimer;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an activity.
     * CLEAR_TOP drops anything stacked above an existing LockActivity in its task.
     */
    private void startLockActivity() {
        try {
            if (settings != null && settings.hasLockScreen()) {
                settings.vibrateIfEnabled();
                Log.d(TAG, "Start LockScreen");
                Intent lockActivity = new Intent(context, LockActivity.class);
                lockActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(lockActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any running service's class name equals cls's name. A missing
     * ActivityManager or any exception yields false, so the caller then starts the service.
     */
    public boolean isServiceRunning(Class<?> cls) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (cls.getName().equals(info.service.getClassName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Broadcasts without an action are ignored before any state is replaced.
            if (intent.getAction() == null) {
                return;
            }
            this.context = context;
            settings = new AppSettings(context);
            // Cancels a countdown this instance started earlier, so one receiver never runs two.
            // The new timer uses the stored timeout with one-second ticks and is started only on
            // screen-off.
            if (lockTimer != null) {
                lockTimer.cancel();
            }
            lockTimer = new LockTimer(settings.getTimeToLock(), 1000, context);
            Log.d(TAG, intent.getAction());
            switch (intent.getAction()) {
                case Intent.ACTION_BOOT_COMPLETED: {
                    // After boot, clears leftover timeout and locking flags and starts LockService
                    // unless it is already running. On Android O and later a background start
                    // needs startForegroundService. The break then leads to startLockActivity.
                    settings.setRunTimeout(false);
                    if (!isServiceRunning(LockService.class)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(new Intent(context, LockService.class));
                        } else {
                            context.startService(new Intent(context, LockService.class));
                        }
                    }
                    settings.setLocking(false);
                    break;
                }
                case Intent.ACTION_SCREEN_ON: {
                    // A set flag means screen-off started a countdown. Turning the screen on first
                    // clears it and skips locking, so with a 5000 ms timeout and the screen back
                    // on after 2 s, onFinish finds the flag false and does nothing. Without the
                    // flag, the lock opens immediately.
                    if (settings.isRunTimeout()) {
                        settings.setRunTimeout(false);
                        return;
                    }
                    break;
                }
                case Intent.ACTION_SCREEN_OFF: {
                    // A nonzero timeout defers locking to the timer; for example, 10000 ms calls
                    // onFinish ten seconds later. A zero timeout falls through and locks at once.
                    if (settings.getTimeToLock() != 0) {
                        settings.setRunTimeout(true);
                        lockTimer.start();
                        return;
                    }
                    break;
                }
                // Any other action leaves the lock screen untouched.
                default:
                    return;
            }
            startLockActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown that performs the delayed lock; only its finish matters, and the ticks are
     * ignored.
     */
    class LockTimer extends CountDownTimer {
        final Context context;

        LockTimer(long millisInFuture, long countDownInterval, Context c) {
            super(millisInFuture, countDownInterval);
            context = c;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            try {
                // Locks only if no screen-on broadcast cleared the flag during the countdown. The
                // flag is cleared first so the lock is not repeated.
                if (settings.isRunTimeout()) {
                    settings.setRunTimeout(false);
                    startLockActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
