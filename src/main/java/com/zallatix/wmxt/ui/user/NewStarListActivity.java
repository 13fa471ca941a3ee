/*
 * Shows the favorites screen as four tabbed pages in a ViewPager, with one fragment per page.
 * onCreate pairs the tab titles with their fragments in order, hands both to the adapter, and
 * links the TabLayout to the pager. It then reshapes the tab views by reflection so each tab takes
 * an equal share of the strip, with small side margins. The title bar's left button closes the
 * screen, and the right button is shown with the text "管理".
 */
package com.zallatix.wmxt.ui.user;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.NewStarListFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.AffairsFragment;
import com.zallatix.wmxt.ui.fragment.BusRoutesFragment;
import com.zallatix.wmxt.ui.fragment.BusinessFirmFragment;
import com.zallatix.wmxt.ui.fragment.RealTimeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 新的收藏
 */

public class NewStarListActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    // tab 菜单栏标题
    private final String[] tab_titles = {"找人办事", "公交线路", "实时新闻", "优惠商家"};
    // 四个Fragment的List
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewStarListFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_newstarlist);
        ButterKnife.bind(this);
        // Pan mode keeps the window size fixed and shifts the content when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        init();

        initTab();
        initPager();
        initView();

        initrefresh();
        initpresenter();
    }

    private void initTab() {
        // Posted rather than called directly: initTab runs before initPager creates the tabs, so
        // the margins are applied only after onCreate returns and the tabs exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 5, 5);
            }
        });
    }
    private void init() {

    }
    /**
     * The adapter pairs fragment i with tab_titles[i], so adding or reordering a page means
     * changing both together.
     */
    private void initPager() {
        fragments.add(new AffairsFragment());
        fragments.add(new BusRoutesFragment());
        fragments.add(new RealTimeFragment());
        fragments.add(new BusinessFirmFragment());
        adapter = new NewStarListFragmentAdapter(getSupportFragmentManager(), tab_titles, fragments);
        // With four pages, a limit of 3 keeps all four fragments attached while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }
    private void initView() {
        setTopTitle("收藏");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getbtn_right().setVisibility(View.VISIBLE);
        getbtn_right().setText("管理");
    }
    private void initrefresh() {
    }
    private void initpresenter() {


    }

    // 通过反射取得 TabLayout 的 slidingTabIndicator，为每个 tab 设置左右外边距
    public void setIndicator(TabLayout tabs,int leftDip,int rightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private slidingTabIndicator field (support 28's name) of the support TabLayout, so this depends on that
            // field name and its LinearLayout type.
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

        // Converts dp to pixels with the system metrics, and the int cast truncates: 5 dip at a
        // density of 2.75 gives 13.75, stored as 13.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally; padding is zeroed above, so only the
            // margins space the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }



}
