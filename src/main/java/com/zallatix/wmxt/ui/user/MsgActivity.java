/*
 * Shows two message pages in a tabbed ViewPager, with tab labels taken from titles. onCreate sets
 * the layout and binds views through ButterKnife, which fills tabLayout and viewPager via
 * MsgActivity_ViewBinding. It then configures the title bar and finally the pager, so both views
 * are non-null by the time initData uses them.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.MessageFragmentAdapter;

/**
 * Messages (from Me): notices and personal messages, one MsgFragment each
 * (MessageFragmentAdapter).
 */
public class MsgActivity extends BaseActivity {
    /**
     * The entry at index i labels page i. getPageTitle indexes this array directly, so the adapter
     * must not report more pages than the array holds.
     */
    private final String[] titles = {"通知公告", "个人消息"};
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msg);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTopTitle("消息中心");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new MessageFragmentAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
