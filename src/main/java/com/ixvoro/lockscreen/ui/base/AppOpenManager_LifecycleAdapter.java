/*
 * Dispatches lifecycle events to AppOpenManager without reflection: only ON_START reaches it, as a
 * call to onStart. Catch-all dispatches are ignored, and when a MethodCallsLogger is passed,
 * approveCall lets onStart run only once per dispatch.
 */
package com.ixvoro.lockscreen.ui.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenManager owner;

    AppOpenManager_LifecycleAdapter(AppOpenManager owner_) {
        this.owner = owner_;
    }

    @Override
    public void callMethods(LifecycleOwner owner_, Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
        boolean hasLogger = validator != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || validator.approveCall("onStart", 1)) {
                this.owner.onStart();
            }
            return;
        }
    }
}
