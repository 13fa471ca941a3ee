/*
 * Supplies a two-page ViewPager with task list fragments: position 0 builds a
 * TaskDetail1ListFragment through getInstance(1), and position 1 builds a TaskDetail2ListFragment
 * through getInstance(2).
 */
package com.zallatix.wmxt.ui.adapter.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zallatix.wmxt.ui.fragment.TaskDetail1ListFragment;
import com.zallatix.wmxt.ui.fragment.TaskDetail2ListFragment;

public class MainTask2FragmentAdapter extends FragmentPagerAdapter {
    public MainTask2FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Positions outside the two cases leave the fragment null; a getCount of 2 keeps the pager
        // from asking for them.
        switch (i) {
            case 0:
                fragment = new TaskDetail1ListFragment().getInstance(1);
                break;
            case 1:
                fragment = new TaskDetail2ListFragment().getInstance(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
