/*
 * Serves a fixed list of pre-built fragments to a ViewPager, in the order they were added.
 */
package com.ixvoro.lockscreen.ui.emoticon.choose;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmoticonPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;


    EmoticonPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The page count is the number of addFragment calls.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title, so the tabs show only the icons that the activity sets.
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new fragment.
        return fragments.get(position);
    }

    /**
     * add information of fragment
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
