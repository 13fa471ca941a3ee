/*
 * Hosts two tabs, each with a custom icon-and-title view, above a pager whose pages come from
 * MainTask2FragmentAdapter. Pager and tabs are linked both ways: a page change selects the
 * matching tab, and selecting a tab jumps the pager without animation. initPager registers its
 * listeners before setTabs adds the tabs, and initTab's posted task widens the indicator by
 * reflection once the tabs exist.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.ui.adapter.photo.MainTask2FragmentAdapter;
import com.zallatix.wmxt.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TaskDetail2Fragment extends Fragment {
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainTask2FragmentAdapter adapter;
    /**
     * TAB_TITLES and TAB_IMGS are parallel: index i gives tab i its title and icon. setTabs loops
     * over TAB_IMGS.length, so TAB_TITLES must be at least as long.
     */
    private final int[] TAB_TITLES = new int[]{
            R.string.pending_sales,//待售卖
            R.string.completed//已完成
    };
    private final int[] TAB_IMGS = new int[]{
            R.mipmap.havehand_taskdetail,
            R.mipmap.completed_taskdetail//已完成
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taskdetail, null);
        ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The posted task runs after this method returns, so setTabs has already added the tabs
        // whose views it adjusts.
        initTab();
        initPager();
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
    }

    private void initTab() {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 30, 30);
            }
        });
    }

    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitlees, int[] tabImgs) {
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets its own inflated view, so its title and icon are set separately.
            View view = inflater.inflate(R.layout.item_main_menu_middle, null);
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.txt_tab)).setText(tabTitlees[i]);
            ((ImageView) view.findViewById(R.id.img_tab)).setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }
    }

    private void initPager() {
        adapter = new MainTask2FragmentAdapter(getChildFragmentManager());
        // Keeps up to two pages on each side alive, so both tab pages keep their fragments while
        // switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Selects the tab that matches the page whenever the pager's page changes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps straight to the page without a smooth scroll.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 反射设置 TabLayout 下 Indicator 的宽度
     *
     * @param tabs     tabLayout
     * @param leftDip  左边距（dip为单位）
     * @param rightDip 右边距（dip为单位）
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private tab strip by reflection, so this depends on that internal
            // field name in the support library ("slidingTabIndicator" in 28.0.0).
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics; for example, 30 dip at density
        // 2.0 gives 60 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Clears the tab view's own padding, so only the margins below set its inset.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally. With two tabs, each gets half the
            // width minus its left and right margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
