/*
 * Fills the chooser activity's four view fields from the root view by id and casts each to its
 * field's type. A missing or mismatched view throws an exception that names the field.
 */
package com.ixvoro.lockscreen.ui.emoticon.choose;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.view.item.Header;
import com.google.android.material.tabs.TabLayout;

public class ChooseEmoticonActivity_ViewBinding implements Unbinder {
    private ChooseEmoticonActivity target;

    public ChooseEmoticonActivity_ViewBinding(ChooseEmoticonActivity target, View source) {
        this.target = target;

        // Because these fields are assigned directly, they must stay non-private in
        // ChooseEmoticonActivity.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mLlAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'mLlAds'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {

    }
}
