/*
 * Pages a caller-supplied list of fragments and titles the tabs from one of two fixed title sets
 * chosen by type: 0 uses the three-title set, and any other value uses the two-title set.
 */
package com.zallatix.wmxt.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyTaskDetailAdapter extends FragmentPagerAdapter {

    private String[] Tab_title = {"待响应","待完成","已完成"};

    private String[] Tab_titles = {"待完成","已完成"};

    /**
     * The empty starting list is replaced by the constructor's argument.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private int type;

    public MyTaskDetailAdapter(FragmentManager fm, int type, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.type = type;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The fragment count must not exceed the chosen title array's length. For example, three
        // fragments with type 1 fail at position 2.
        return type == 0 ? Tab_title[position] : Tab_titles[position];
    }
}
