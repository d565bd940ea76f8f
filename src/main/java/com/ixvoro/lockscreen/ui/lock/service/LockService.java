/*
 * Keeps a LockReceiver registered at runtime for screen on/off and boot actions, which is the way
 * screen on/off broadcasts reach a receiver. On creation it goes foreground on Android O and
 * later, locks at once if the screen is already off and no delay applies, then registers the
 * receiver; onDestroy unregisters it. When the task is removed it resets the locking flag, then
 * either stops itself (if no lock screen is stored) or calls the App's startLockService.
 */
package com.ixvoro.lockscreen.ui.lock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.lockscreen.AppSettings;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.App;
import com.ixvoro.lockscreen.ui.lock.LockActivity;
import com.ixvoro.lockscreen.ui.lock.receiver.LockReceiver;

public class LockService extends Service {
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private LockReceiver receiver;

    /**
     * Same launch as LockReceiver.startLockActivity, but only with a zero timeout and no countdown
     * flag set. In every other case nothing is shown.
     */
    private void showLockScreen() {
        try {
            Context context = getApplicationContext();
            if (context == null) {
                return;
            }
            AppSettings settings = new AppSettings(context);
            if (settings.hasLockScreen() && !settings.isRunTimeout()) {
                if (settings.getTimeToLock() == 0) {
                    settings.vibrateIfEnabled();
                    Log.d(LockReceiver.TAG, "Start LockScreen");
                    Intent lockActivity = new Intent(context, LockActivity.class);
                    lockActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    lockActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(lockActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started with startForegroundService must call startForeground soon
                // after, or the system stops it. Notification id 1 identifies the ongoing
                // notification.
                startForeground(1, getNotification());
            }
            Log.d(LockReceiver.TAG, "Start Service");
            // Check if the device's screen is locked or not
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                boolean isScreenOff;
                // isInteractive exists from API 20. Older devices use the deprecated isScreenOn.
                if (Build.VERSION.SDK_INT >= 20) {
                    isScreenOff = !pm.isInteractive();
                } else {
                    //noinspection deprecation
                    isScreenOff = !pm.isScreenOn();
                }
                if (isScreenOff) {
                    showLockScreen();
                }
            }

            // Create the receiver object
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            // The priority only changes the delivery order for ordered broadcasts with these
            // actions.
            filter.setPriority(999);
            receiver = new LockReceiver();
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Notification getNotification() {
        Notification new_notification = null;
        // Above O the notification needs a channel, which is created first; creating an existing
        // channel id again leaves it in place. Exactly O gets a bare Notification. Below O the
        // result is null, but onCreate calls this only on O and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            String channelId = "my_channel_lock_screen";
            String channelName = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(channelId,
                                                                   channelName,
                                                                   NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager m_notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            m_notificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setSmallIcon(R.drawable.ic_launcher);
            new_notification = mBuilder.build();
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            new_notification = new Notification();
        }
        return new_notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(LockReceiver.TAG, "Service Destroy");
        // Catches the exception thrown when the receiver was never registered, for example if
        // onCreate failed before registering.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Runs when the user removes the app's task. An empty stored lock screen means there is
        // nothing to lock, so the service stops; otherwise App.startLockService is called.
        super.onTaskRemoved(rootIntent);
        try {
            Log.d(LockReceiver.TAG, "Task Remove");
            AppSettings settings = new AppSettings(this);
            settings.setLocking(false);
            if (TextUtils.isEmpty(settings.getLockScreen())) {
                this.stopSelf();
            }else {
                App application = (App) getApplication();
                application.startLockService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
