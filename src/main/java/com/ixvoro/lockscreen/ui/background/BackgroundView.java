/*
 * Marks the background picker screen; it adds nothing to BaseView's navigation and context
 * methods.
 */
package com.ixvoro.lockscreen.ui.background;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface BackgroundView extends BaseView {
}
