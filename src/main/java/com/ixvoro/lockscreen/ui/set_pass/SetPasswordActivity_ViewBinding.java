/*
 * Finds the four view fields of SetPasswordActivity by id inside the root view and assigns them.
 * It then wires the OK button to clickOk through a debounced listener. That button is kept only
 * here and not in an activity field. unbind leaves fields and listener untouched.
 */
package com.ixvoro.lockscreen.ui.set_pass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewSetPassOk;

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'mLockView'", LockView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    // The description names only the method, because no activity field is bound to this view.
    viewSetPassOk = Utils.findRequiredView(source, R.id.btnSetPassOk, "method 'clickOk'");
    viewSetPassOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
