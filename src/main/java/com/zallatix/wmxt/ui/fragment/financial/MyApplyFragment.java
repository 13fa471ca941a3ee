/*
 * Hosts a tabbed ViewPager of six MyApplyItemFragment pages, one per application status label, and
 * passes each page the state given to newInstance. onActivityCreated sets both readiness flags and
 * calls loadData, which runs init once. init rebuilds the page list and tab titles, attaches a
 * pager adapter that keeps every page alive offscreen, and links the TabLayout to the ViewPager.
 */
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

import com.zallatix.wmxt.R;

import java.util.ArrayList;
import java.util.List;

public class MyApplyFragment extends BaseFinancialFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_sp)
    ViewPager vpSp;
    private List<Fragment> mFragments = new ArrayList<>();
    private int currentFrag = 0;
    private boolean isPrepare = false;

    /**
     * Read from the "state" argument and passed as the second argument to every page.
     */
    private int mState;

    public static MyApplyFragment newInstance(int mState) {

        MyApplyFragment fragment = new MyApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", mState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mState = getArguments().getInt("state");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_apply, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void loadData() {
        if (!isPrepare || !mIsVisible)
            return;
        mIsVisible = false;
        // Clearing both flags lets init run only once per view; init clears mFragments before it
        // adds the pages again.
        isPrepare = false;
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare = true;
        // Forcing visibility to true lets the first load run at once, without waiting for the
        // inherited flag to be set elsewhere.
        mIsVisible = true;
        loadData();
    }

    private void init() {
        mFragments.clear();
        List<String> mList = new ArrayList<>();
        mList.add("全部");
        mList.add("待受理");
        mList.add("已受理");
        mList.add("已授信");
        mList.add("已放款");
        mList.add("申请失败");
        // Tabs 0 to 2 pass their own index as the first argument, but tabs 3, 4 and 5 pass 5, 7
        // and 6, so tab position and the value a page receives differ from tab 3 onward.
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                mFragments.add(MyApplyItemFragment.newInstance(i,mState));
            } else if (i == 1) {
                mFragments.add(MyApplyItemFragment.newInstance(1,mState));
            } else if (i == 2) {
                mFragments.add(MyApplyItemFragment.newInstance(2,mState));
            } else if (i == 3) {
                mFragments.add(MyApplyItemFragment.newInstance(5,mState));
            } else if (i == 4) {
                mFragments.add(MyApplyItemFragment.newInstance(7,mState));
            } else if (i == 5) {
                mFragments.add(MyApplyItemFragment.newInstance(6,mState));
            }
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, mList);
        vpSp.setAdapter(myFragmentPagerAdapter);
        // A limit of 6 is at least the page count minus one, so the pager keeps every page alive
        // when the user switches tabs.
        vpSp.setOffscreenPageLimit(mList.size());
        myFragmentPagerAdapter.notifyDataSetChanged();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds its tabs from the pager's current adapter, so it must run
        // after setAdapter.
        tabLayout.setupWithViewPager(vpSp);
    }


}
