package com.zallatix.wmxt.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.financial.FinancialFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.financial.CreditMainFragment;
import com.zallatix.wmxt.utils.DisplayUtil;

/**
 * Home of the credit platform for an enterprise user (user type 2), opened after
 * financial/appUser/getUserDetail. Four pages from FinancialFragmentAdapter (home, finance,
 * news, mine) switched by a bottom bar; the pages carry their own title bars, so the base title is
 * hidden. The home page's "more" links switch pages through toNotifincation. The views are built
 * in code.
 */
public class CreditMainActivity extends BaseActivity implements CreditMainFragment.notification {

    private static final String[] TAB_TITLES = {"首页", "金融", "资讯", "我的"};
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#469CFD");

    private ViewPager vpMain;
    private TextView[] tabs = new TextView[TAB_TITLES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        IshowTitle();
        setContentLayout(buildContent());
        initPager();
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        vpMain = new NoSwipeViewPager(this);
        vpMain.setId(R.id.vp_sp);
        root.addView(vpMain, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(this);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(COLOR_NORMAL);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(this, 50)));
        return root;
    }

    private void initPager() {
        vpMain.setAdapter(new FinancialFragmentAdapter(getSupportFragmentManager()));
        // Keeps all four pages alive, so switching tabs does not rebuild them or reload their data.
        vpMain.setOffscreenPageLimit(TAB_TITLES.length - 1);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        selectTab(0);
    }

    private void selectTab(int index) {
        vpMain.setCurrentItem(index, false);
        updateTabs(index);
    }

    private void updateTabs(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Called by the home page's "more" links: 1 opens the finance page, 2 the news page.
     */
    @Override
    public void toNotifincation(int index) {
        if (index >= 0 && index < TAB_TITLES.length) {
            selectTab(index);
        }
    }

    /**
     * Pages change only through the bottom bar, so horizontal lists inside the pages keep their
     * swipes.
     */
    private static class NoSwipeViewPager extends ViewPager {

        NoSwipeViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
