/*
 * Declares the two actions the rating screen hands off: opening the store listing and composing
 * feedback mail.
 */
package com.ixvoro.lockscreen.ui.rate;

import com.ixvoro.lockscreen.ui.base.BasePresenter;

interface RatePresenter extends BasePresenter<RateView> {
    void openMarket();
    void sendFeedbackEmail();
}
