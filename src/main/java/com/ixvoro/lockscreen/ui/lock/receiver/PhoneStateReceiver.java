/*
 * Receives a broadcast and reads the extras of its intent.
 */
package com.ixvoro.lockscreen.ui.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
    }
}
