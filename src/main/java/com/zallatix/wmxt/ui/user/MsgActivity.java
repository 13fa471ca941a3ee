package com.zallatix.wmxt.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.adapter.MessageFragmentAdapter;

/**
 * Messages (from Me): notices and personal messages, one MsgFragment each
 * (MessageFragmentAdapter).
 */
public class MsgActivity extends BaseActivity {
    private final String[] titles = {"通知公告", "个人消息"};
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabLayout = new TabLayout(this);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#1E88E5"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#1E88E5"));
        root.addView(tabLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(this);
        viewPager.setId(R.id.viewPager);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Fills the base container (a RelativeLayout).
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        setContentLayout(root);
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
