/*
 * Shows seven emoticon categories as tabbed pages and returns the tapped emoticon to the caller.
 * initView reads which slot to fill, then builds one FragmentChooseEmoticon per tab icon and
 * passes each its tab index as its category. A tap in a fragment calls returnResult, which sends
 * back the slot and the emoticon name with RESULT_OK and finishes the activity.
 */
package com.ixvoro.lockscreen.ui.emoticon.choose;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvoro.lockscreen.R;
import com.ixvoro.lockscreen.ui.base.BaseActivity;
import com.ixvoro.lockscreen.ui.base.BasePresenter;
import com.ixvoro.lockscreen.ui.emoticon.choose.fragment.FragmentChooseEmoticon;
import com.ixvoro.lockscreen.view.item.Header;
import com.google.android.material.tabs.TabLayout;

public class ChooseEmoticonActivity extends BaseActivity {

    @BindView(R.id.header)
    Header mHeader;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.llAds)
    LinearLayout mLlAds;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * selectedPosition stays 0 when no extras arrive.
     */
    private int selectedPosition, pendingPosition = -1;

    /**
     * The order must match the category switch in FragmentChooseEmoticon, and the array length
     * sets the page count.
     */
    private int tabIcons[] = {R.drawable.ic_emoji, R.drawable.ic_animal, R.drawable.ic_pokemon,
            R.drawable.ic_country, R.drawable.ic_heart, R.drawable.ic_snowman,
            R.drawable.ic_more};

    private void initHeader() {
        mHeader.setImageLeftIcon(R.drawable.ic_exit);

        mHeader.setHeaderClickListener(new Header.SimpleHeaderClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {
                // ignore
            }
        });
    }

    private void initTabs() {
        EmoticonPagerAdapter pagerAdapter = new EmoticonPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < tabIcons.length; i++) {
            Bundle bundle = new Bundle();
            // Here the same key carries the tab index as a category, not the slot number that
            // initView reads.
            bundle.putInt("arg_position", i);
            pagerAdapter.addFragment(FragmentChooseEmoticon.newInstance(bundle), "");
        }
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // them.
        mViewPager.setOffscreenPageLimit(3);

        // Icons are set after setupWithViewPager, which rebuilds the tabs from the adapter's empty
        // titles. getTabAt cannot return null here because the tab count equals tabIcons.length.
        for (int i = 0; i < tabIcons.length; i++) {
            mTabLayout.getTabAt(i).setIcon(tabIcons[i]);
        }
    }

    @Override
    public void onNetworkChanged() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_emoticon;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initView(Bundle bundle, Bundle savedInstanceState) {
        if (bundle != null) {
            // The slot from the launching intent's extras, sent back as the slot to update.
            this.selectedPosition = bundle.getInt("arg_position");
        }

        initTabs();

        initHeader();

    }

    public void returnResult(String emojiName) {
        Intent intent = new Intent();
        intent.putExtra("arg_position", selectedPosition);
        intent.putExtra("key_name_emoji", emojiName);
        // This path finishes with the default transition, unlike onBackPressed.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish so that closing plays dialog_out while the screen beneath stays still.
        overridePendingTransition(R.anim.translate_still, R.anim.dialog_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Below API 26, portrait is requested before super.onCreate; on newer versions this method
        // requests no orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
