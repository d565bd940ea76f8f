/*
 * Rating screen view type, adding nothing to BaseView, so the presenter can be typed to it.
 */
package com.ixvoro.lockscreen.ui.rate;

import com.ixvoro.lockscreen.ui.base.BaseView;

interface RateView extends BaseView {
}
