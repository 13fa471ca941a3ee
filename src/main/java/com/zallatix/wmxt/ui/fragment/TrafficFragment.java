package com.zallatix.wmxt.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.adapter.TrafficFragmentAdapter;

/**
 * Traffic tab (tab 2 of WMXTMainActivity, also the page of TrafficActivity): the ride QR code,
 * the transit card menu and the bus lines, as three pages under a tab strip.
 * The QR page keeps a refresh timer; it runs only while this fragment and that page are both
 * visible (QrcodeFragment asks {@link #isToVisible()}).
 */
public class TrafficFragment extends Fragment {
    private static final String[] TITLES = {"乘车码", "公交卡", "公交线路"};

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TrafficFragmentAdapter adapter;
    /**
     * Whether the user sees this fragment. In a pager it follows the pager's hint; on its own in
     * an activity the hint stays true.
     */
    private boolean isToVisible = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        tabLayout = new TabLayout(getActivity());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#1E88E5"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#1E88E5"));
        root.addView(tabLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(getActivity());
        viewPager.setId(R.id.viewPager);
        root.addView(viewPager, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Child fragments live in this fragment's own manager, so getParentFragment() of each page
        // is this fragment.
        adapter = new TrafficFragmentAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(adapter);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isToVisible = isVisibleToUser;
        // The current page learns of the change too, so the QR timer stops when the user leaves
        // this tab and starts again on return.
        if (viewPager != null && adapter != null && isAdded()) {
            Fragment current = findPage(viewPager.getCurrentItem());
            if (current != null) {
                current.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    /**
     * Whether this fragment is the one the user sees.
     */
    public boolean isToVisible() {
        return isToVisible;
    }

    private Fragment findPage(int position) {
        // FragmentPagerAdapter's own tag for a page.
        return getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":" + adapter.getItemId(position));
    }
}
