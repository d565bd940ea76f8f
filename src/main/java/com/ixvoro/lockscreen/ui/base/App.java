/*
 * Application start-up: initializes the Mobile Ads SDK, starts LockService, preloads an ad through
 * AdManager, registers the app-open ad manager and installs CrashHandler on the thread running
 * onCreate. AppOpenManager stays alive through the registrations its constructor makes, so no
 * field holds it.
 */
package com.ixvoro.lockscreen.ui.base;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.ixvoro.lockscreen.ui.lock.service.LockService;
import com.ixvoro.lockscreen.view.item.AdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class App extends Application {
    public void startLockService() {
        try {
            // From Android O on, a service started while the app may be in the background has to
            // go through startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, LockService.class));
            } else {
                startService(new Intent(this, LockService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        startLockService();
        AdManager.getInstance().loadAd(this, false, false);
        new AppOpenManager(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        // Only the thread running onCreate, the main thread, gets the handler; it logs, waits 2000
        // ms and kills the process.
        Thread.currentThread().setUncaughtExceptionHandler(crashHandler);
    }
}
