package com.ixvoro.lockscreen.ui.base;

import android.content.Context;
import android.os.Handler;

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
        // Schedules a process kill 2000 ms later on the calling thread's looper; Handler() throws
        // on a thread without one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 2000);
    }
}
