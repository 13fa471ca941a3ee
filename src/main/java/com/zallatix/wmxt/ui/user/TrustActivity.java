/*
 * Shows three TrustFragment pages in a ViewPager, with a TabLayout titled from tab_titles, then
 * narrows each tab so the sliding indicator gets shorter. onCreate calls initTab before initPager,
 * but initTab only posts its work, so that work runs after initPager has created the tabs. The
 * indicator change reaches a private TabLayout field through reflection.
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
import com.zallatix.wmxt.ui.fragment.TrustFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TrustActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are matched to fragments by index, so both lists must have the same length, which is
     * three here.
     */
    private final String[] tab_titles = {"全部", "获取", "使用"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewStarListFragmentAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trust);
        ButterKnife.bind(this);
        init();
        initView();
        initrefresh();
        initTab();
        initPager();
        initpresenter();
    }

    private void initPager() {
        fragments.add(new TrustFragment());
        fragments.add(new TrustFragment());
        fragments.add(new TrustFragment());
        adapter = new NewStarListFragmentAdapter(getSupportFragmentManager(), tab_titles, fragments);
        // A limit of 3 covers both other pages, so all three fragments stay alive while the user
        // pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // This runs after setupWithViewPager and builds the tabs from the adapter's titles once
        // more.
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    private void initTab() {
        // Posting delays the indicator change to a later turn of the main loop, after onCreate has
        // run initPager and the tabs exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {//更改滑动指示器的长度，当setupwithviewpager方法执行完之后，所有tab会add到布局中，去到linearlayout的每个child修改padding
                setIndicator(tabLayout, 5, 5);
            }
        });
    }

    //传入tablayout，和两边间距，单位dp
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at this exact runtime class, so slidingTabIndicator (support
        // 28's name) is found only when tabs is a plain TabLayout and not a subclass.
        Class<?> tabLayout = tabs.getClass();
        // Both reflection steps must succeed. Each catch only logs, and the code after it uses
        // tabStrip and layout without a null check.
        Field tabStrip = null;
        LinearLayout layout = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        try {
            layout = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics and truncates: at density 2.75, 5
        // dp gives 13.75, which is stored as 13.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip evenly among the tabs. The margins then
            // make each tab narrower by left plus right pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * init, initView, initpresenter and initrefresh have empty bodies, yet onCreate still calls
     * them around initTab and initPager.
     */
    private void init() {

    }

    private void initView() {

    }

    private void initpresenter() {

    }

    private void initrefresh() {

    }
}
