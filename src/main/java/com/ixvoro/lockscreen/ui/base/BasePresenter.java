/*
 * Contract for presenters: attachView hands over the screen, and onActivityResult receives results
 * the hosting activity forwards.
 */
package com.ixvoro.lockscreen.ui.base;

import android.content.Intent;

public interface BasePresenter<V extends BaseView> {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attachView(V view);
}
