/*
 * Contract a screen offers its presenter: going home, closing, and access to its Context and
 * Activity.
 */
package com.ixvoro.lockscreen.ui.base;

import android.app.Activity;
import android.content.Context;

public interface BaseView {
    void goHome();

    Context getContext();

    Activity getActivity();

    void closeScreen();
}
