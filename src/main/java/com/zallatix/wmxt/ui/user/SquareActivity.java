/*
 * Hosts a scrollable tab bar over a ViewPager with seven SquareItemFragment pages, one for each
 * title. onCreate binds the views, sets the header, builds the pages and adapter, and links the
 * tabs to the pager. It then posts setIndicator so tab margins are changed only after the tabs
 * exist. onViewClicked opens the publish screen or the user's own list.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.NewStarListFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.SquareItemFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SquareActivity extends BaseActivity {
    /**
     * Titles and fragments are matched by index, so titles[i] labels fragments.get(i); both must
     * keep the same order and a length of seven.
     */
    private final String[] titles = {"全部", "咨询", "建议", "求助", "投诉", "表扬", "举报"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager viewPager;
    private NewStarListFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_square);
        ButterKnife.bind(this);
        initView();
        initData();
        initTab();
    }

    private void initTab() {
        // Posting defers the margin change until the TabLayout has run its pending work, by which
        // time setupWithViewPager has added the tab views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 5, 5);
            }
        });
    }

    private void initData() {
        // Each page gets its own code string: " " for the first tab, then "10", "15", "30", "20",
        // "35", "25" in tab order. The codes are not sorted, and each one follows its title's
        // position.
        fragments.add(new SquareItemFragment().getInstance(" "));
        fragments.add(new SquareItemFragment().getInstance("10"));
        fragments.add(new SquareItemFragment().getInstance("15"));
        fragments.add(new SquareItemFragment().getInstance("30"));
        fragments.add(new SquareItemFragment().getInstance("20"));
        fragments.add(new SquareItemFragment().getInstance("35"));
        fragments.add(new SquareItemFragment().getInstance("25"));


        adapter = new NewStarListFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        // With seven pages and a limit of 7, every page is created up front and kept, so switching
        // tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // Builds the tabs again from the adapter's titles after setupWithViewPager has already
        // created them.
        tabLayout.setTabsFromPagerAdapter(adapter);

    }

    private void initView() {
        setTopTitle("随手拍广场");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fb:
                startActivity(new Intent(SquareActivity.this, PublishPatActivity.class));
                break;
            case R.id.iv_wo:
                startActivity(new Intent(SquareActivity.this, MySquareActivity.class));
                break;
        }
    }

    /**
     * Relies on the TabLayout class declaring a field named slidingTabIndicator (support 28's name) that holds a LinearLayout of
     * tab views.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reaches the private tab strip by reflection, then replaces every tab's layout params so
        // that all tabs share the width equally with fixed side margins.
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

        // Converts dip to pixels using the system display metrics; for example, 5 dip at density
        // 3.0 gives 15 px, and the int cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among the tabs; padding is cleared
            // first so only these margins separate them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
