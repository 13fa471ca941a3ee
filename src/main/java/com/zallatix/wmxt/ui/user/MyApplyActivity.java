/*
 * Builds the applications screen as a ViewPager of two MyApplyFragment pages under a TabLayout.
 * onCreate sets the layout, binds tabLayout and vpApply, and then calls init. init sets the back
 * button and builds one fragment per title, so the page count always equals the title count.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.fragment.financial.MyApplyFragment;
import com.zallatix.wmxt.ui.fragment.financial.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An enterprise's applications, in two pages of MyApplyFragment: 0 the loan applications
 * (financial/enterprise/account/apply/list), 1 the guarantee applications
 * (financial/enterprise/apply/guarantees), each with its state tabs.
 */
public class MyApplyActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager vpApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_apply);
        ButterKnife.bind(this);
        init();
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
            // The loop index is the page kind passed to the fragment: 0 for the first title and 1
            // for the second. Adding a title here adds a page with the next index.
            fragments.add(MyApplyFragment.newInstance(i));
        }
        vpApply.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        vpApply.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(vpApply);
    }
}
