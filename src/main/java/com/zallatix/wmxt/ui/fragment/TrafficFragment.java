package com.zallatix.wmxt.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.adapter.TrafficFragmentAdapter;

/**
 * Traffic tab (tab 2 of WMXTMainActivity, also the page of TrafficActivity): the ride QR code,
 * the transit card menu and the bus lines, as three pages under a tab strip.
 * The QR page keeps a refresh timer; it runs only while this fragment and that page are both
 * visible (QrcodeFragment asks {@link #isToVisible()}).
 */
public class TrafficFragment extends Fragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TrafficFragmentAdapter adapter;
    /**
     * Whether the user sees this fragment. In a pager it follows the pager's hint; on its own in
     * an activity the hint stays true.
     */
    private boolean isToVisible = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Child fragments live in this fragment's own manager, so getParentFragment() of each page
        // is this fragment.
        adapter = new TrafficFragmentAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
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
