/*
 * Password screen view type, adding nothing to BaseView, so the presenter can be typed to it.
 */
package com.ixvoro.lockscreen.ui.set_pass;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface SetPasswordView extends BaseView {

}
