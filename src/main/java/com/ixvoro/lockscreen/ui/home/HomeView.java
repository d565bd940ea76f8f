/*
 * BaseView contract for the home screen, with nothing added to it.
 */
package com.ixvoro.lockscreen.ui.home;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface HomeView extends BaseView {
}
