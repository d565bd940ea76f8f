/*
 * Connects ConfirmPasswordActivity to its layout. The constructor looks up each bound view in
 * source by id, stores it in the matching field and routes OK clicks to clickOk. unbind later
 * drops those references.
 */
package com.ixvoro.lockscreen.ui.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;

public class ConfirmPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmPasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the OK button.
   */
  private View viewBtnSetPassOk;

  public ConfirmPasswordActivity_ViewBinding(final ConfirmPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'mLockView'", LockView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    // Found as a plain view first because it serves both the mBtnOk field and the click handler.
    view = Utils.findRequiredView(source, R.id.btnSetPassOk, "field 'mBtnOk' and method 'clickOk'");
    target.mBtnOk = Utils.castView(view, R.id.btnSetPassOk, "field 'mBtnOk'", Button.class);
    viewBtnSetPassOk = view;
    // The debouncing listener drops rapid repeat taps before they reach clickOk.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPasswordActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContent = null;
    target.mLlAds = null;
    target.mLockView = null;
    target.mHeader = null;
    target.mBtnOk = null;

    viewBtnSetPassOk.setOnClickListener(null);
    viewBtnSetPassOk = null;
  }
}
