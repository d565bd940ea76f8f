/*
 * Confirm-screen view that receives the follow-up code after a password match.
 */
package com.ixvoro.lockscreen.ui.confirm;

import com.ixvoro.lockscreen.ui.base.BaseView;

public interface ConfirmPasswordView extends BaseView {
    void performAction(int action);
}
