package com.zallatix.wmxt.ui.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of WMXTMainActivity's five tabs, in the order the activity adds them. The tab strip
 * (custom views) is built and kept in step with the pager by the activity itself.
 */
public class NewMainAdapter extends FragmentPagerAdapter {
    /**
     * The activity's tab strip; it is driven by the activity, not by this adapter.
     */
    private final TabLayout tabLayout;
    private final List<Fragment> fragments;

    public NewMainAdapter(FragmentManager fm, TabLayout tabLayout, List<Fragment> fragments) {
        super(fm);
        this.tabLayout = tabLayout;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
