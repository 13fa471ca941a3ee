/*
 * Shows the user's coupons as two swipeable pages under fixed tabs, one page per status group,
 * with the title bar's left button closing the screen. onCreate must set the layout and bind views
 * before initData runs, because initData uses tabLayout and viewPager.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.NewStarListFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.CouponDetailFragment;

import java.util.ArrayList;

/**
 * My coupons (from Me and SecuritiesActivity): unused coupons, and used or expired ones. Using a
 * coupon (CouponDetailFragment) switches the main screen to the traffic tab.
 */
public class CouponActivity extends BaseActivity {
    private final String[] titles = {"未使用", "已使用/已过期"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by CouponActivity_ViewBinding during ButterKnife.bind rather than by annotations, so
     * it stays null until onCreate has bound the views.
     */
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTopTitle("我的优惠券");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // getInstance(0) asks for status 0, getInstance(1) for "1,2,3".
        fragments.add(new CouponDetailFragment().getInstance(0));
        fragments.add(new CouponDetailFragment().getInstance(1));
        // A limit of 2 keeps both pages in memory, so switching tabs does not recreate them.
        // titles and fragments go to the adapter together, so they must keep the same length and
        // the same order.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new NewStarListFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
