/*
 * Shows the user's own reports as seven swipeable tabs. onCreate inflates the layout, binds
 * tabLayout and viewPager, and sets the title and back button. It then builds one
 * MySquareItemFragment per category code and hands the titles and fragments together to a pager
 * adapter. The tabs follow the pager through setupWithViewPager.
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
import com.zallatix.wmxt.ui.fragment.MySquareItemFragment;

import java.util.ArrayList;

/**
 * My own reports (from SquareActivity and NewPatActivity), by category, in the same tabs as the
 * public square (SquareActivity): titles[i] labels the category code of fragments[i].
 */
public class MySquareActivity extends BaseActivity {
    private final String[] titles = {"全部", "咨询", "建议", "求助", "投诉", "表扬", "举报"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_square);
        // This must follow setContentLayout so the bound views exist, and it must come before
        // initData, which dereferences viewPager and tabLayout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTopTitle("我的随手拍");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // The order must match titles: this first entry, whose argument is a single space, sits
        // under "全部", "10" sits under "咨询", and so on for seven pairs.
        fragments.add(new MySquareItemFragment().getInstance(" "));
        fragments.add(new MySquareItemFragment().getInstance("10"));
        fragments.add(new MySquareItemFragment().getInstance("15"));
        fragments.add(new MySquareItemFragment().getInstance("30"));
        fragments.add(new MySquareItemFragment().getInstance("20"));
        fragments.add(new MySquareItemFragment().getInstance("35"));
        fragments.add(new MySquareItemFragment().getInstance("25"));
        // A limit of 7 keeps every tab's fragment alive while swiping, so switching tabs does not
        // recreate pages.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new NewStarListFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }
}
