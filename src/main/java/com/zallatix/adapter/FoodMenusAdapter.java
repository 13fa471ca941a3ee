/*
 * Backs a view pager of campus food menus with one DealerListFragment per menu entry. Each page is
 * titled by storeTypeName and gets that entry's cp_store_list under the "data" argument. It also
 * gives AdvancedPagerSlidingTabStrip its tab layout: no rules, side margins of 10 and weight 0.
 * setList swaps the list and notifies; because getItemPosition returns POSITION_NONE, every page
 * is rebuilt from the new list. A null list counts as zero pages.
 */
package com.zallatix.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.lhh.apst.library.Margins;
import com.zallatix.activity.campus.DealerListFragment;
import com.zallatix.activity.campus.bean.ResponseCampusFoodMenus;

import java.util.ArrayList;

public class FoodMenusAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.LayoutProvider {

    private ArrayList<ResponseCampusFoodMenus.ResponseCampusFoodMenusData> list;

    public FoodMenusAdapter(FragmentManager fm,  ArrayList<ResponseCampusFoodMenus.ResponseCampusFoodMenusData> list) {
        super(fm);
        this.list = list;

    }

    @Override
    public Fragment getItem(int position) {

        return newInstance(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged,
        // so pages never show data from an older list.
        return POSITION_NONE;
    }


    @Override
    public int[] getPageRule(int position) {
        return new int[0];
    }

    @Override
    public Margins getPageMargins(int position) {
        return new Margins(10,0,10,0);
    }

    @Override
    public float getPageWeight(int position) {
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return list.get(position).storeTypeName;
    }

    private DealerListFragment newInstance(int position) {
        DealerListFragment f = new DealerListFragment();
        Bundle args = new Bundle();
        // putSerializable requires cp_store_list to be Serializable; the fragment reads it back
        // under the key "data".
        args.putSerializable("data",list.get(position).cp_store_list);
        f.setArguments(args);
        return f;


    }

    public void setList(ArrayList<ResponseCampusFoodMenus.ResponseCampusFoodMenusData> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
