/*
 * Shows a two-tab screen, balance top-up and bill list, with each tab backed by a fragment in a
 * ViewPager. onCreate binds the views, schedules the tab spacing change, then builds the pager
 * adapter from tab_titles and fragments and links the TabLayout to it. The spacing change is
 * posted to the TabLayout's queue, so it runs after onCreate has finished and the tab views exist.
 * setIndicator reaches the TabLayout's internal strip of tab views by reflection and gives each
 * tab an equal width with fixed side margins.
 */
package com.zallatix.wmxt.ui.user;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.NewStarListFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.BalanceFragment;
import com.zallatix.wmxt.ui.fragment.NewBillFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DigitalWalletActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout table_layout;
    @BindView(R.id.viewPager1)
    ViewPager viewPager;
    /**
     * Titles pair with fragments by index: the first tab is BalanceFragment and the second is
     * NewBillFragment.
     */
    private final String[] tab_titles = {"余额充值", "我的账单"};

    /**
     * Filled once in initPager; calling it again would append duplicate pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewStarListFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_digitalwallet);
        ButterKnife.bind(this);
        init();
        // initTab only posts a task, so even though it comes before initPager, the spacing code
        // runs after the pager has created the tabs.
        initTab();
        initPager();
        initView();
        initWidget();

    }

    private void initPager() {
        fragments.add(new BalanceFragment());
        fragments.add(new NewBillFragment());
        adapter = new NewStarListFragmentAdapter(getSupportFragmentManager(), tab_titles, fragments);
        // A limit of 2 keeps both pages alive, so neither fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and page selection in step.
        table_layout.setupWithViewPager(viewPager);
        table_layout.setTabsFromPagerAdapter(adapter);
    }
    private void initTab() {
        table_layout.post(new Runnable() {
            @Override
            public void run() {
                // 60dp on each side of every tab.
                setIndicator(table_layout, 60, 60);
            }
        });
    }
    private void initView() {
        setTopTitle("我的电子卡");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 设置TabLayout标签的左右间距
     *
     * @param tabs       TabLayout
     * @param leftDip    左距离
     * @param rightDip   右距离
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private field "slidingTabIndicator" (support 28's name) by reflection, so it depends on TabLayout having a
        // field with that name. Each tab loses its padding, gets equal weight (width 0, weight 1)
        // and gets leftDip/rightDip as margins.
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

        // Dips are converted with the system display metrics; at a density of 3, 60dp becomes
        // 180px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void init() {

    }

    private void initWidget() {

    }



}
