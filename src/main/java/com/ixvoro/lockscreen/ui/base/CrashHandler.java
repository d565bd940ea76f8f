package com.ixvoro.lockscreen.ui.base;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();
    private static CrashHandler instance;
    private Context appContext;

    private CrashHandler() {
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in " + thread.getName(), throwable);
        // Kills the process 2000 ms later. The crashed thread's looper, if it has one, runs no
        // more, so the thread waits here instead of posting to it.
        SystemClock.sleep(2000);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
