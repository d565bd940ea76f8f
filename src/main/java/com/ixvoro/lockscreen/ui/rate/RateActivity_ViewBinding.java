/*
 * Looks up each view field of RateActivity by id inside the given root view and assigns it to the
 * activity. The helper calls fail when a required id is missing or has the wrong type. The
 * suggestion button is found once, cast for the Button field, and also kept so a debounced click
 * listener can forward taps to clickSuggest. unbind leaves the fields and listener as they are.
 */
package com.ixvoro.lockscreen.ui.rate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.item.Header;
import com.hsalf.smileyrating.SmileyRating;

public class RateActivity_ViewBinding implements Unbinder {
  private RateActivity target;

  private View viewSuggest;

  public RateActivity_ViewBinding(final RateActivity target, View source) {
    this.target = target;

    target.mSmileRating = Utils.findRequiredViewAsType(source, R.id.smile_rating, "field 'mSmileRating'", SmileyRating.class);
    target.mCVRateSuggest = Utils.findRequiredViewAsType(source, R.id.cardRateSuggest, "field 'mCVRateSuggest'", CardView.class);
    // One lookup serves both the button field and the click method, so its description names both
    // in any error.
    View view = Utils.findRequiredView(source, R.id.btnSuggest, "field 'mButtonSuggest' and method 'clickSuggest'");
    target.mButtonSuggest = Utils.castView(view, R.id.btnSuggest, "field 'mButtonSuggest'", Button.class);
    viewSuggest = view;
    // The debouncing base class folds quick repeated taps into one doClick, so clickSuggest is not
    // run again for the same burst.
    viewSuggest.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSuggest();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleSuggest, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'mTvDetail'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
