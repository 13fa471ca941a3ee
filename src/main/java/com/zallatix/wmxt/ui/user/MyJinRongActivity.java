/*
 * Sets up a two-page finance record screen whose title and fragment class depend on the signed-in
 * credit user's type. init reads GlobalVarible.creditUserInfo once and picks the institution or
 * the enterprise fragment for every page. It then hands the fragments and titles to one pager
 * adapter, which the TabLayout also uses.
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
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.ui.fragment.financial.MyFragmentPagerAdapter;
import com.zallatix.wmxt.ui.fragment.financial.MyJinRongItemFragment;
import com.zallatix.wmxt.ui.fragment.financial.MyJinRongJGItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * "My finance" records in two pages: state 0 is the loan list, state 1 the credit list. An
 * enterprise (user type 2) sees its own records (MyJinRongItemFragment), a financial institution
 * (type 3) the records of its business (MyJinRongJGItemFragment).
 */
public class MyJinRongActivity extends BaseActivity {

    /**
     * Only this type value switches to the institution view; any other type gets the enterprise
     * pages.
     */
    private static final int TYPE_INSTITUTION = 3;

    TabLayout tabLayout;
    ViewPager vpSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_jin_rong);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Null user info counts as not an institution, so the screen still opens, with the
        // enterprise title and fragments, instead of throwing.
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
            // One flag applies to both pages, so both tabs always show the same fragment class.
            // The index i, 0 or 1, is the state passed to whichever fragment is chosen and matches
            // the title at the same index.
            if (institution) {
                fragments.add(MyJinRongJGItemFragment.newInstance(i));
            } else {
                fragments.add(MyJinRongItemFragment.newInstance(i));
            }
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpSp.setAdapter(adapter);
        // A limit equal to the page count keeps both pages' fragments resident while the user
        // switches tabs.
        vpSp.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(vpSp);
    }
}
