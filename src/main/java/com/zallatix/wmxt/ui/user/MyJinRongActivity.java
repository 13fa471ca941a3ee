package com.zallatix.wmxt.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.fragment.financial.MyFragmentPagerAdapter;
import com.zallatix.wmxt.ui.fragment.financial.MyJinRongItemFragment;
import com.zallatix.wmxt.ui.fragment.financial.MyJinRongJGItemFragment;
import com.zallatix.wmxt.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * "My finance" records in two pages: state 0 is the loan list, state 1 the credit list. An
 * enterprise (user type 2) sees its own records (MyJinRongItemFragment), a financial institution
 * (type 3) the records of its business (MyJinRongJGItemFragment). The views are built in code.
 */
public class MyJinRongActivity extends BaseActivity {

    private static final int TYPE_INSTITUTION = 3;

    private TabLayout tabLayout;
    private ViewPager vpSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(buildContent());
        init();
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        tabLayout = new TabLayout(this);
        tabLayout.setId(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#469CFD"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#469CFD"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(this, 44)));

        View line = new View(this);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        vpSp = new ViewPager(this);
        vpSp.setId(R.id.vp_sp);
        root.addView(vpSp, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void init() {
        boolean institution = GlobalVarible.creditUserInfo != null
                && GlobalVarible.creditUserInfo.getType() == TYPE_INSTITUTION;
        setTopTitle(institution ? "我的金融" : "我的融资");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<String> titles = new ArrayList<>();
        titles.add("贷款记录");
        titles.add("授信记录");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (institution) {
                fragments.add(MyJinRongJGItemFragment.newInstance(i));
            } else {
                fragments.add(MyJinRongItemFragment.newInstance(i));
            }
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpSp.setAdapter(adapter);
        vpSp.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(vpSp);
    }
}
