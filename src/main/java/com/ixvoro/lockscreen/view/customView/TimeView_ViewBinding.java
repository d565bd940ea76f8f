/*
 * Assigns the five text views of the inflated TimeView layout to the target's fields by id, and
 * unbind sets them back to null. Because target is cleared first, a second unbind call throws
 * IllegalStateException.
 */
package com.ixvoro.lockscreen.view.customView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;

public class TimeView_ViewBinding implements Unbinder {
  private TimeView target;

  public TimeView_ViewBinding(TimeView target, View source) {
    this.target = target;

    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTextTime'", TextView.class);
    target.mTextTimeBelow = Utils.findRequiredViewAsType(source, R.id.tvTimeBelow, "field 'mTextTimeBelow'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTextDate'", TextView.class);
    target.mTextWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'mTextWelcome'", TextView.class);
    target.mTimeFormat = Utils.findRequiredViewAsType(source, R.id.tvTimeFormat, "field 'mTimeFormat'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTime = null;
    target.mTextTimeBelow = null;
    target.mTextDate = null;
    target.mTextWelcome = null;
    target.mTimeFormat = null;
  }
}
