package com.zallatix.wmxt.ui.fragment.financial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * News tab of the credit platform: a title bar and one CreditNewsListFragment page per news type
 * (the "infoType" the list sends to financial/business/selAllRegulations). The home page's news
 * block uses type 2, so that type is the first page here.
 */
public class CreditNewsFragment extends BaseFinancialFragment {

    private static final String[] TITLES = {"新闻公告", "政策法规"};
    private static final int[] TYPES = {2, 1};

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_sp)
    ViewPager vpNews;
    private boolean isPrepare = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_news, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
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
