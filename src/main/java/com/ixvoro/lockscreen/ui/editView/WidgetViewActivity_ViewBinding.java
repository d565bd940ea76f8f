/*
 * Connects WidgetViewActivity to its layout. The constructor finds each bound view in source by
 * id, stores it in the matching field and sends clicks to the activity's color handlers. The
 * preview swatch and the change-color icon both lead to changeColorText, and the select-color icon
 * leads to selectColorShadow. The three clickable views are also kept here, so that after nulling
 * every field unbind can remove their listeners.
 */
package com.ixvoro.lockscreen.ui.editView;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.TimeView;
import com.ixvoro.lockscreen.view.item.Header;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class WidgetViewActivity_ViewBinding implements Unbinder {
  private WidgetViewActivity target;

  /**
   * Kept only so that unbind can detach its listener; the same goes for the two views below.
   */
  private View viewPreviewColor;

  private View viewSelectColor;

  private View viewChangeColor;

  public WidgetViewActivity_ViewBinding(final WidgetViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is missing or the view has
    // another type.
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'mTimeView'", TimeView.class);
    target.mEdtWellCome = Utils.findRequiredViewAsType(source, R.id.edtWelcome, "field 'mEdtWellCome'", EditText.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", MaterialSpinner.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mSeekBarShadow = Utils.findRequiredViewAsType(source, R.id.seekBarShadow, "field 'mSeekBarShadow'", AppCompatSeekBar.class);
    target.mSeekBarOpacity = Utils.findRequiredViewAsType(source, R.id.seekBarOpacity, "field 'mSeekBarOpacity'", AppCompatSeekBar.class);
    target.mTvShadow = Utils.findRequiredViewAsType(source, R.id.tvShadow, "field 'mTvShadow'", TextView.class);
    target.mTvTitleTextColor = Utils.findRequiredViewAsType(source, R.id.tvTitleTextColor, "field 'mTvTitleTextColor'", TextView.class);
    target.mTvOpacity = Utils.findRequiredViewAsType(source, R.id.tvOpacity, "field 'mTvOpacity'", TextView.class);
    target.mTvBlur = Utils.findRequiredViewAsType(source, R.id.tvBlur, "field 'mTvBlur'", TextView.class);
    target.mSeekBarBlur = Utils.findRequiredViewAsType(source, R.id.seekBarBlur, "field 'mSeekBarBlur'", AppCompatSeekBar.class);
    // Found untyped first because the swatch is both a field and a click target; castView then
    // checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.frPreviewColor, "field 'mPreviewColor' and method 'changeColorText'");
    target.mPreviewColor = Utils.castView(view, R.id.frPreviewColor, "field 'mPreviewColor'", FrameLayout.class);
    viewPreviewColor = view;
    // The debouncing listener drops rapid repeat taps, on top of the activity's own isShowing
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeColorText();
      }
    });
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
    // This icon has only a click handler and no field, so it is found without a type.
    view = Utils.findRequiredView(source, R.id.imgSelectColor, "method 'selectColorShadow'");
    viewSelectColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectColorShadow();
      }
    });
    // A second route to changeColorText, the same handler as the swatch.
    view = Utils.findRequiredView(source, R.id.imgChangeColor, "method 'changeColorText'");
    viewChangeColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeColorText();
      }
    });
  }

  @Override
  public void unbind() {
    WidgetViewActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeView = null;
    target.mEdtWellCome = null;
    target.mSpinner = null;
    target.mHeader = null;
    target.mSeekBarShadow = null;
    target.mSeekBarOpacity = null;
    target.mTvShadow = null;
    target.mTvTitleTextColor = null;
    target.mTvOpacity = null;
    target.mTvBlur = null;
    target.mSeekBarBlur = null;
    target.mPreviewColor = null;
    target.mImgContent = null;
    target.mLlAds = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    viewPreviewColor.setOnClickListener(null);
    viewPreviewColor = null;
    viewSelectColor.setOnClickListener(null);
    viewSelectColor = null;
    viewChangeColor.setOnClickListener(null);
    viewChangeColor = null;
  }
}
