/*
 * Lazily builds a three-tab pager of NewBilldetailFragment pages, one for each tab title, the
 * first time the fragment is both set up and visible. onActivityCreated marks it prepared, and
 * setUserVisibleHint marks it visible and calls loaddata. loaddata builds the pages only if both
 * flags are set and the pages have not been built yet. setIndicator sets the tab widths and
 * margins and runs after layout, both at start-up and again once the tabs are rebuilt from the
 * adapter.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseFragement;
import com.zallatix.wmxt.ui.adapter.NewStarListFragmentAdapter;
import com.zallatix.wmxt.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewBillFragment extends BaseFragement {
    private final String[] tab_titles = {"全部", "收入", "支出"};
    private NewStarListFragmentAdapter adapter;

    /**
     * Tracks the latest visibility hint.
     */
    private boolean isVisible = false;
    /**
     * Set in onActivityCreated. Before then the bound views cannot be used, so loaddata must not
     * build pages.
     */
    private boolean isPrepare = false;

    /**
     * Turns true after the first build, so that later visibility changes do not add three more
     * pages to fragments.
     */
    private boolean isNewBill = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tab_layout)
    TabLayout table_layout;
    @BindView(R.id.viewPager1)
    NoScrollViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newbill, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            Log.i("visble1_mine", "------>" + this.getUserVisibleHint());
            isVisible = true;
            loaddata();
        } else {
            Log.i("visble2_mine", "------>" + this.getUserVisibleHint());
            isVisible = false;
        }
    }

    private void loaddata() {
        // Pages are built only when a true visibility hint arrives after onActivityCreated,
        // because onActivityCreated does not call loaddata itself.
        if (isPrepare && isVisible && !isNewBill) {
            initPager();
            isNewBill = !isNewBill;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        initTab();
    }

    private void initTab() {
        // Posted so that it runs after the TabLayout has laid out and its tab views exist.
        table_layout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(table_layout, 30, 30);
            }
        });
    }

    /**
     * Reads TabLayout's private "slidingTabIndicator" field (support 28) by reflection. It depends on the support
     * library's internal field name.
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels using the system display metrics. For example, 30 dp at density
        // 2.0 gives 60 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the row, less the margins
            // set below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void initPager() {

        // The arguments 1, 2 and 3 select each page's content, in the same order as tab_titles.
        fragments.add(new NewBilldetailFragment().getInstance(1));
        fragments.add(new NewBilldetailFragment().getInstance(2));
        fragments.add(new NewBilldetailFragment().getInstance(3));

        adapter = new NewStarListFragmentAdapter(getChildFragmentManager(),
                tab_titles, fragments);

        // A limit of 3 keeps both neighbours of the current page in memory, so none of the three
        // pages is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates new tab views, which is why initTab runs again at the end.
        table_layout.setupWithViewPager(viewPager);
        table_layout.setTabsFromPagerAdapter(adapter);
        initTab();
    }
}
