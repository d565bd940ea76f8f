/*
 * Binds the activity's view fields to views in the given root when it is constructed. Each lookup
 * finds the view by id and casts it to the field's type. If the view is missing or has another
 * type, the lookup fails with an exception that names the field.
 */
package com.ixvoro.lockscreen.ui.emoticon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.customView.LockView;
import com.ixvoro.lockscreen.view.item.Header;

public class EmoticonActivity_ViewBinding implements Unbinder {
    private EmoticonActivity target;

    public EmoticonActivity_ViewBinding(EmoticonActivity target, View source) {
        this.target = target;

        // These direct assignments are why the bound fields in EmoticonActivity are not private.
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'mImgContent'", ImageView.class);
        target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
        target.mTvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'mTvGuide'", TextView.class);
        target.mLockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'mLockView'", LockView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    }

    @Override
    public void unbind() {

    }
}
