package com.zallatix.wmxt.ui.user;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.NewStarListFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.TrustFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Builds a three-tab pager, titled by tab_titles, in which every tab holds its own TrustFragment.
 * After the tab strip is laid out, setIndicator uses reflection on TabLayout's private strip to
 * give each tab an equal share of the width and 5 dip side margins.
 */
public class XindouActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    private final String[] tab_titles = new String[]{"全部", "获取", "使用"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewStarListFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xindou);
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
        // The limit equals the tab count, 3, so every fragment page is kept alive when swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(tab_titles.length);
        viewPager.setAdapter(adapter);
        // setupWithViewPager links selection both ways; the following call then builds the tabs
        // from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    private void initTab() {
        // Posting defers the change until the TabLayout has been attached and its tab views exist
        // to be resized.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 5, 5);
            }
        });
    }

    private void init() {

    }

    private void initView() {

    }

    private void initpresenter() {

    }

    private void initrefresh() {

    }

    // Reaches the TabLayout's private tab strip to give every tab equal weight and the given side margins
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Depends on the support library's private field name slidingTabIndicator (support 28's name).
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

        // Converts dip to pixels with the system display density and truncates; for example, 5 dip
        // at density 2.0 gives 10 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among all tabs; the padding
            // is zeroed first so each tab fills its slot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
