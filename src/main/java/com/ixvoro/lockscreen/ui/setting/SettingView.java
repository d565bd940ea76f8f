package com.ixvoro.lockscreen.ui.setting;

import com.ixvoro.lockscreen.ui.base.BaseView;

/**
 * Empty contract for the settings screen; every member comes from BaseView.
 */
public interface SettingView extends BaseView {
}
