/*
 * Connects a LockView to the views of its inflated layout and later disconnects them. The
 * constructor looks up each id in the source view, casts it to the field's type and assigns it
 * directly into the target's package-visible fields. It also wires the clear and OK views to
 * clickClear and clickOk. unbind nulls those same fields and detaches the two listeners, and it
 * can run only once per binding. ButterKnife.bind in LockView.initView finds this class by the
 * target's class name with the _ViewBinding suffix.
 */
package com.ixvoro.lockscreen.view.customView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;

public class LockView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private LockView target;

  /**
   * Kept so that unbind can remove the click listener even after target.mClear has been nulled.
   */
  private View viewClear;

  private View viewOk;

  /**
   * source is the inflated child passed to ButterKnife.bind, not the LockView itself, so ids are
   * searched only in that subtree.
   */
  public LockView_ViewBinding(final LockView target, View source) {
    this.target = target;

    View view;
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.imageOne, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.imageTwo, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.imageThree, "field 'mImgThree'", ImageView.class);
    target.mImgFour = Utils.findRequiredViewAsType(source, R.id.imageFour, "field 'mImgFour'", ImageView.class);
    target.mImgFive = Utils.findRequiredViewAsType(source, R.id.imageFive, "field 'mImgFive'", ImageView.class);
    target.mImgSix = Utils.findRequiredViewAsType(source, R.id.imageSix, "field 'mImgSix'", ImageView.class);
    target.mImgSeven = Utils.findRequiredViewAsType(source, R.id.imageSeven, "field 'mImgSeven'", ImageView.class);
    target.mImgEight = Utils.findRequiredViewAsType(source, R.id.imageEight, "field 'mImgEight'", ImageView.class);
    target.mImgNine = Utils.findRequiredViewAsType(source, R.id.imageNine, "field 'mImgNine'", ImageView.class);
    target.mImgTen = Utils.findRequiredViewAsType(source, R.id.imageTen, "field 'mImgTen'", ImageView.class);
    // Only the tile fields are assigned here; their click handling is attached by
    // LockView.setupClickListeners.
    target.mLayoutImageOne = Utils.findRequiredViewAsType(source, R.id.rlayoutOne, "field 'mLayoutImageOne'", RelativeLayout.class);
    target.mLayoutImageTwo = Utils.findRequiredViewAsType(source, R.id.rlayoutTwo, "field 'mLayoutImageTwo'", RelativeLayout.class);
    target.mLayoutImageThree = Utils.findRequiredViewAsType(source, R.id.rlayoutThree, "field 'mLayoutImageThree'", RelativeLayout.class);
    target.mLayoutImageFour = Utils.findRequiredViewAsType(source, R.id.rlayoutFour, "field 'mLayoutImageFour'", RelativeLayout.class);
    target.mLayoutImageFive = Utils.findRequiredViewAsType(source, R.id.rlayoutFive, "field 'mLayoutImageFive'", RelativeLayout.class);
    target.mLayoutImageSix = Utils.findRequiredViewAsType(source, R.id.rlayoutSix, "field 'mLayoutImageSix'", RelativeLayout.class);
    target.mLayoutImageSeven = Utils.findRequiredViewAsType(source, R.id.rlayoutSeven, "field 'mLayoutImageSeven'", RelativeLayout.class);
    target.mLayoutImageEight = Utils.findRequiredViewAsType(source, R.id.rlayoutEight, "field 'mLayoutImageEight'", RelativeLayout.class);
    target.mLayoutImageNine = Utils.findRequiredViewAsType(source, R.id.rlayoutNine, "field 'mLayoutImageNine'", RelativeLayout.class);
    target.mLayoutImageTen = Utils.findRequiredViewAsType(source, R.id.rlayoutTen, "field 'mLayoutImageTen'", RelativeLayout.class);
    // The dots are bound as plain View, so the layout can use any view type for them.
    target.mView1 = Utils.findRequiredView(source, R.id.viewOne, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.viewTwo, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.viewThree, "field 'mView3'");
    target.mView4 = Utils.findRequiredView(source, R.id.viewFour, "field 'mView4'");
    target.mTextSetPass = Utils.findRequiredViewAsType(source, R.id.txtEnterPass, "field 'mTextSetPass'", TextView.class);
    // One lookup serves both the mClear field and the clickClear handler; castView then narrows it
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'mClear' and method 'clickClear'");
    target.mClear = Utils.castView(view, R.id.imgClear, "field 'mClear'", ImageView.class);
    viewClear = view;
    // doClick forwards to the package-private clickClear on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mOk' and method 'clickOk'");
    target.mOk = Utils.castView(view, R.id.btnOk, "field 'mOk'", Button.class);
    viewOk = view;
    // The OK view follows the same pattern: its listener calls clickOk, which only notifies the
    // LockView listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
    target.mLayoutPassSmall = Utils.findRequiredViewAsType(source, R.id.rlPassSmall, "field 'mLayoutPassSmall'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LockView target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared even if a later step fails.
    this.target = null;

    // After this, LockView setters with null checks do nothing, while methods that use fields
    // directly, such as setDotSelected, throw NullPointerException.
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mImgFour = null;
    target.mImgFive = null;
    target.mImgSix = null;
    target.mImgSeven = null;
    target.mImgEight = null;
    target.mImgNine = null;
    target.mImgTen = null;
    target.mLayoutImageOne = null;
    target.mLayoutImageTwo = null;
    target.mLayoutImageThree = null;
    target.mLayoutImageFour = null;
    target.mLayoutImageFive = null;
    target.mLayoutImageSix = null;
    target.mLayoutImageSeven = null;
    target.mLayoutImageEight = null;
    target.mLayoutImageNine = null;
    target.mLayoutImageTen = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mView4 = null;
    target.mTextSetPass = null;
    target.mClear = null;
    target.mOk = null;
    target.mLayoutPassSmall = null;

    // Listeners are removed so the detached views no longer call back into the LockView.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
