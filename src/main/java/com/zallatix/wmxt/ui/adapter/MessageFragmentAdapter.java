/*
 * Supplies a two-page pager whose pages are MsgFragment instances built with 0 and 1. getCount
 * fixes the count at 2, so only those indices reach getItem.
 */
package com.zallatix.wmxt.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zallatix.wmxt.ui.fragment.MsgFragment;

public class MessageFragmentAdapter extends FragmentPagerAdapter {

    public MessageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
        // the fragment for that page.
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = new MsgFragment(0);
                break;
            case 1:
                fragment = new MsgFragment(1);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
