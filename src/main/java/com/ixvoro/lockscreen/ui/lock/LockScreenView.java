/*
 * Calls LockPresenter makes back into the lock activity: widgets, ending the lockout, removing the
 * overlay and refreshing the clock.
 */
package com.ixvoro.lockscreen.ui.lock;

import android.view.View;
import android.widget.TextView;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface LockScreenView extends BaseView {

    TextView getWrongTextView();

    View getFabView();

    void resetInput();

    void removeOverlay();

    void updateClock();
}
