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
import com.zallatix.wmxt.ui.fragment.financial.MyApplyFragment;
import com.zallatix.wmxt.ui.fragment.financial.MyFragmentPagerAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An enterprise's applications, in two pages of MyApplyFragment: 0 the loan applications
 * (financial/enterprise/account/apply/list), 1 the guarantee applications
 * (financial/enterprise/apply/guarantees), each with its state tabs. The views are built in code.
 */
public class MyApplyActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager vpApply;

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
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#469CFD"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#469CFD"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(this, 44)));

        // The pages hold pagers of their own (R.id.vp_sp), so this one takes an id of its own.
        vpApply = new ViewPager(this);
        vpApply.setId(R.id.viewPager1);
        root.addView(vpApply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void init() {
        setTopTitle("我的申请");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        List<String> titles = new ArrayList<>();
        titles.add("贷款申请");
        titles.add("担保申请");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(MyApplyFragment.newInstance(i));
        }
        vpApply.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        vpApply.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(vpApply);
    }
}
