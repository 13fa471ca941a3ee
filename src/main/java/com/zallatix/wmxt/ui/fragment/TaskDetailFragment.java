/*
 * Shows a three-tab screen in which each tab has a custom view with a title and an icon, and the
 * tabs drive a NoScrollViewPager whose pages come from MainTaskFragmentAdapter on the child
 * fragment manager. Views are bound in onCreateView, and onActivityCreated then posts the
 * indicator spacing, wires the pager to the tabs, and adds the tabs. Picking a tab jumps the pager
 * without animation, and pager page changes are sent back to the tabs through
 * TabLayoutOnPageChangeListener. setIndicator reaches the TabLayout's private tab strip by
 * reflection and gives every tab an equal width with fixed side margins.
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
import com.zallatix.wmxt.ui.adapter.photo.MainTaskFragmentAdapter;
import com.zallatix.wmxt.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 任务详情页
 */

public class TaskDetailFragment extends Fragment{

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * TAB_TITLES and TAB_IMGS are parallel arrays: index i holds the title and icon of tab i.
     * setTabs loops over the length of TAB_IMGS, so TAB_TITLES needs at least as many entries.
     */
    private final int[] TAB_TITLES = {R.string.responded, R.string.havehand, R.string.completed};
    private final int[] TAB_IMGS = {R.mipmap.responded_taskdetail, R.mipmap.havehand_taskdetail, R.mipmap.completed_taskdetail};
    private MainTaskFragmentAdapter adapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taskdetail,null);
        // Binding has to happen here because onActivityCreated uses tabLayout and viewPager
        // straight away.
        ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTab only posts its work, so the spacing runs after this method returns. By then
        // setTabs has added the tab views that setIndicator walks. The pager listeners are also
        // registered before any tab exists.
        initTab();
        initPager();
        setTabs(tabLayout,this.getLayoutInflater(),TAB_TITLES,TAB_IMGS);
    }


    private void initTab() {
        // Posting defers setIndicator until after onActivityCreated returns. If it ran inline, the
        // tab strip would still have no children and the loop would change nothing.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 30, 30);
            }
        });
    }



    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitles, int[] tabImgs) {
        // One tab is added for each icon, in array order, so tab positions 0 to 2 match pager
        // positions 0 to 2.
        for (int i = 0; i < tabImgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab inflates its own copy of the item layout, because one view cannot serve as
            // the custom view of two tabs.
            View view = inflater.inflate(R.layout.item_main_menu_middle, null);
            tab.setCustomView(view);
            TextView txt_tab = view.findViewById(R.id.txt_tab);
            txt_tab.setText(tabTitles[i]);
            ImageView img_tab = view.findViewById(R.id.img_tab);
            img_tab.setImageResource(tabImgs[i]);
            tabLayout.addTab(tab);
        }
    }

    private void initPager(){
        adapter = new MainTaskFragmentAdapter(getChildFragmentManager());
        // A limit of 3 keeps up to three pages on each side of the current one. With three tabs,
        // every page stays alive, and switching tabs does not recreate any of them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages with no smooth-scroll animation. The page-change
                // listener above still updates the tab.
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
     * 设置tabLayout的indicator左右间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // This reads the TabLayout's private tab strip field by reflection, so it depends on
        // that exact field name in the support design library ("slidingTabIndicator" in 28.0.0).
        Class<?> tabLayout = tabs.getClass();
        // The field is looked up on the runtime class of tabs, and getDeclaredField only sees
        // fields declared directly on that class.
        Field tabStrip = null;
        try {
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
        // Converts dip to pixels with the system display metrics and truncates the result. For
        // example, 30 dip at density 2.0 gives 60 px, and at density 1.5 gives 45 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        // Each child of the strip is one tab view. A width of 0 with weight 1 splits the strip
        // equally, and the margins inset every tab by the same amount on both sides.
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Padding is cleared so that only the margins set below create the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
