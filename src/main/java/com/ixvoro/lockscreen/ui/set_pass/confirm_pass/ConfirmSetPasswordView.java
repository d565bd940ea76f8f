/*
 * Empty contract for the confirm-password screen; every member comes from BaseView.
 */
package com.ixvoro.lockscreen.ui.set_pass.confirm_pass;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface ConfirmSetPasswordView extends BaseView {
}
