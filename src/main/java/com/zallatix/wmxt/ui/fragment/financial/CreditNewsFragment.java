package com.zallatix.wmxt.ui.fragment.financial;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * News tab of the credit platform: a title bar and one CreditNewsListFragment page per news type
 * (the "infoType" the list sends to financial/business/selAllRegulations). The home page's news
 * block uses type 2, so that type is the first page here. The views are built in code.
 */
public class CreditNewsFragment extends BaseFinancialFragment {

    private static final String[] TITLES = {"新闻公告", "政策法规"};
    private static final int[] TYPES = {2, 1};

    private TabLayout tabLayout;
    private ViewPager vpNews;
    private boolean isPrepare = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setFitsSystemWindows(true);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        root.addView(buildTitleBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(getActivity(), 48)));

        tabLayout = new TabLayout(getActivity());
        tabLayout.setId(R.id.tabLayout);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#469CFD"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#469CFD"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(getActivity(), 44)));

        View line = new View(getActivity());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        vpNews = new ViewPager(getActivity());
        vpNews.setId(R.id.vp_sp);
        root.addView(vpNews, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private View buildTitleBar() {
        RelativeLayout bar = new RelativeLayout(getActivity());
        bar.setBackgroundColor(Color.WHITE);

        AppCompatImageView ivBack = new AppCompatImageView(getActivity());
        ivBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivBack.setColorFilter(Color.parseColor("#333333"));
        int pad = DisplayUtil.dip2px(getActivity(), 12);
        ivBack.setPadding(pad, pad, pad, pad);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(
                DisplayUtil.dip2px(getActivity(), 48), ViewGroup.LayoutParams.MATCH_PARENT);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(ivBack, backLp);

        TextView title = new TextView(getActivity());
        title.setText("资讯");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleLp);
        return bar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        loadData();
    }

    /**
     * Builds the pages once, the first time the tab is both ready and visible; each page then
     * loads its own list when it is shown.
     */
    @Override
    protected void loadData() {
        if (!isPrepare || !mIsVisible) {
            return;
        }
        mIsVisible = false;
        isPrepare = false;
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            titles.add(TITLES[i]);
            fragments.add(CreditNewsListFragment.newInstance(TYPES[i]));
        }
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpNews.setAdapter(adapter);
        vpNews.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(vpNews);
    }
}
