/*
 * Connects twelve view fields of SettingActivity to views in the inflated layout by id, and routes
 * taps on seven views to its click handlers through debouncing listeners. Preview and the three
 * password buttons are both fields and click targets, so each is found once and then cast. The
 * edit-view, background and emoji rows are click targets only, with no field. Every click view is
 * kept here so unbind can detach its listener.
 */
package com.ixvoro.lockscreen.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.customView.TimeView;
import com.ixvoro.lockscreen.view.item.Header;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewPreview;

  private View viewSetPass;

  private View viewChangePass;

  private View viewDeletePass;

  private View viewEditView;

  private View viewBackground;

  private View viewEmoji;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener.
    View view;
    // Throws, naming the field, if the id is absent or the view is not of the given type.
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'mTimeView'", TimeView.class);
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'mLockView'", LockView.class);
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
    target.mTvEmoji = Utils.findRequiredViewAsType(source, R.id.tvEmoji, "field 'mTvEmoji'", TextView.class);
    target.mTvBackground = Utils.findRequiredViewAsType(source, R.id.tvBackground, "field 'mTvBackground'", TextView.class);
    target.mTvWidget = Utils.findRequiredViewAsType(source, R.id.tvWidget, "field 'mTvWidget'", TextView.class);
    // Found as a plain View first, so the same instance is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvPreview, "field 'mTvPreview' and method 'clickPreview'");
    // castView checks the type; the description string appears in the error if the check fails.
    target.mTvPreview = Utils.castView(view, R.id.tvPreview, "field 'mTvPreview'", TextView.class);
    // Stored so unbind can remove the listener.
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to clickPreview, which still has to pass the presenter's throttle.
        target.clickPreview();
      }
    });
    // Plain field bindings with no click handler.
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    // Same find, cast, keep and listen steps as for preview.
    view = Utils.findRequiredView(source, R.id.btnSetPass, "field 'mBtnSetPass' and method 'clickSetPassword'");
    target.mBtnSetPass = Utils.castView(view, R.id.btnSetPass, "field 'mBtnSetPass'", Button.class);
    viewSetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPassword();
      }
    });
    // Same pattern, routed to clickChangePassword.
    view = Utils.findRequiredView(source, R.id.btnChangePass, "field 'mBtnChangePass' and method 'clickChangePassword'");
    target.mBtnChangePass = Utils.castView(view, R.id.btnChangePass, "field 'mBtnChangePass'", Button.class);
    viewChangePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePassword();
      }
    });
    // Same pattern, routed to clickDeletePassword.
    view = Utils.findRequiredView(source, R.id.btnDeletePass, "field 'mBtnDeletePass' and method 'clickDeletePassword'");
    target.mBtnDeletePass = Utils.castView(view, R.id.btnDeletePass, "field 'mBtnDeletePass'", Button.class);
    viewDeletePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeletePassword();
      }
    });
    // Click-only: no activity field is set, only clickEditView is routed.
    view = Utils.findRequiredView(source, R.id.llEditView, "method 'clickEditView'");
    viewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditView();
      }
    });
    // Click-only, routed to clickBackground.
    view = Utils.findRequiredView(source, R.id.llBackground, "method 'clickBackground'");
    viewBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackground();
      }
    });
    // Click-only, routed to clickEmoticon.
    view = Utils.findRequiredView(source, R.id.llEmoji, "method 'clickEmoticon'");
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmoticon();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity keeps no reference to the views.
    target.mTimeView = null;
    target.mLockView = null;
    target.mImgContent = null;
    target.mTvEmoji = null;
    target.mTvBackground = null;
    target.mTvWidget = null;
    target.mTvPreview = null;
    target.mLlAds = null;
    target.mHeader = null;
    target.mBtnSetPass = null;
    target.mBtnChangePass = null;
    target.mBtnDeletePass = null;

    // Each listener captures the activity, so it is removed before its view reference is dropped.
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewSetPass.setOnClickListener(null);
    viewSetPass = null;
    viewChangePass.setOnClickListener(null);
    viewChangePass = null;
    viewDeletePass.setOnClickListener(null);
    viewDeletePass = null;
    viewEditView.setOnClickListener(null);
    viewEditView = null;
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
  }
}
