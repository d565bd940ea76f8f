/*
 * Callbacks the options presenter uses to store and display a chosen timeout or wrong-password
 * count.
 */
package com.ixvoro.lockscreen.ui.option;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface OptionView extends BaseView {
    void setWrongPassTimes(int times);

    void setTimeOutDuration(long duration);
}
