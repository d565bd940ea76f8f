/*
 * Connects the activity's four view fields to views in the inflated layout by id, and routes taps
 * on the OK button to clickOk through a debouncing listener; unbind reverses both.
 */
package com.ixvoro.lockscreen.ui.set_pass.confirm_pass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;

public class ConfirmSetPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmSetPasswordActivity target;

  private View viewSetPassOk;

  public ConfirmSetPasswordActivity_ViewBinding(final ConfirmSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or the view has another type.
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'mLockView'", LockView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    view = Utils.findRequiredView(source, R.id.btnSetPassOk, "method 'clickOk'");
    // Kept so unbind can detach the listener.
    viewSetPassOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmSetPasswordActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContent = null;
    target.mLlAds = null;
    target.mLockView = null;
    target.mHeader = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    viewSetPassOk.setOnClickListener(null);
    viewSetPassOk = null;
  }
}
