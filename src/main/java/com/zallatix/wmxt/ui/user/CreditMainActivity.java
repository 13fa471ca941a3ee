package com.zallatix.wmxt.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.financial.FinancialFragmentAdapter;
import com.zallatix.wmxt.ui.fragment.financial.CreditMainFragment;

/**
 * Home of the credit platform for an enterprise user (user type 2), opened after
 * financial/appUser/getUserDetail. Four pages from FinancialFragmentAdapter (home, finance,
 * news, mine) switched by a bottom bar; the pages carry their own title bars, so the base title is
 * hidden. The home page's "more" links switch pages through toNotifincation. The pager takes no
 * swipes (pages change only through the bottom bar), so horizontal lists inside the pages keep
 * theirs.
 */
public class CreditMainActivity extends BaseActivity implements CreditMainFragment.notification {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#469CFD");

    @BindView(R.id.vp_sp)
    ViewPager vpMain;
    @BindViews({R.id.tv_tab_home, R.id.tv_tab_finance, R.id.tv_tab_news, R.id.tv_tab_mine})
    TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        IshowTitle();
        setContentLayout(R.layout.activity_credit_main);
        ButterKnife.bind(this);
        initPager();
    }

    private void initPager() {
        vpMain.setAdapter(new FinancialFragmentAdapter(getSupportFragmentManager()));
        // Keeps all four pages alive, so switching tabs does not rebuild them or reload their data.
        vpMain.setOffscreenPageLimit(tabs.length - 1);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        selectTab(0);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_finance, R.id.tv_tab_news, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                selectTab(0);
                break;
            case R.id.tv_tab_finance:
                selectTab(1);
                break;
            case R.id.tv_tab_news:
                selectTab(2);
                break;
            case R.id.tv_tab_mine:
                selectTab(3);
                break;
        }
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
        if (index >= 0 && index < tabs.length) {
            selectTab(index);
        }
    }
}
