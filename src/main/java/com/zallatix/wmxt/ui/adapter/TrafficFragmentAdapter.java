/*
 * Supplies the three pages of a fragment pager: position 0 is a QrcodeFragment, 1 a
 * BuscardFragment and 2 a BusLineFragment. getCount fixes the page count at 3, so only those
 * positions are requested.
 */
package com.zallatix.wmxt.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zallatix.wmxt.ui.fragment.BusLineFragment;
import com.zallatix.wmxt.ui.fragment.BuscardFragment;
import com.zallatix.wmxt.ui.fragment.QrcodeFragment;

/**
 * 交通方式碎片对应的适配器
 */
public class TrafficFragmentAdapter extends FragmentPagerAdapter {

    public TrafficFragmentAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any other position returns null. FragmentPagerAdapter asks only for positions below
        // getCount, and calls getItem only for a page it has not already added to the
        // FragmentManager.
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment = new QrcodeFragment();
                break;
            case 1:
                fragment = new BuscardFragment();
                break;
            case 2:
                fragment = new BusLineFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
