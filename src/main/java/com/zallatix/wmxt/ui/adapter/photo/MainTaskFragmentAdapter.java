/*
 * Supplies a three-page ViewPager with task list fragments, each built through getInstance with
 * the same number as its page position: 0 for TaskDetailList0Fragment, 1 for
 * TaskDetailListFragment and 2 for TaskDetailList2Fragment.
 */
package com.zallatix.wmxt.ui.adapter.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zallatix.wmxt.ui.fragment.TaskDetailList0Fragment;
import com.zallatix.wmxt.ui.fragment.TaskDetailList2Fragment;
import com.zallatix.wmxt.ui.fragment.TaskDetailListFragment;

public class MainTaskFragmentAdapter extends FragmentPagerAdapter {
    public MainTaskFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position; an
        // index above 2 would yield null, which a getCount of 3 rules out.
        switch (i) {
            case 0:
                fragment = new TaskDetailList0Fragment().getInstance(0);
                break;
            case 1:
                fragment = new TaskDetailListFragment().getInstance(1);
                break;
            case 2:
                fragment = new TaskDetailList2Fragment().getInstance(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
