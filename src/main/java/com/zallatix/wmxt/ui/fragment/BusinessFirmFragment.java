/*
 * Displays a list with an empty-state layout inside a SmartRefreshLayout, inflated from
 * fragment_affairs. Once the activity is created it builds its dependency component, runs the data
 * setup steps, and then registers refresh and load-more listeners. Those listeners set currentPage
 * and mIsRefresh, call getData and close the indicator after a fixed delay. As
 * AffairsContract.View it has a getFailure method that takes an error message.
 */
package com.zallatix.wmxt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerAffairsComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AffairsModule;
import com.zallatix.wmxt.business.mvp.contract.AffairsContract;
import com.zallatix.wmxt.business.mvp.present.AffairsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

public class BusinessFirmFragment extends Fragment implements AffairsContract.View {

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number for the next getData call; it starts at 1, a refresh resets it to 1, and each
     * load-more raises it by one, so after three load-mores it is 4.
     */
    private int currentPage = 1;
    /**
     * Marks whether getData was triggered by a refresh (true) or a load-more (false).
     */
    private boolean mIsRefresh = false;

    @Inject
    AffairsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_affairs,null);
        // Fills the three bound fields, which initClick later needs.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initData();
        loaddata();
        initClick();
    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BusinessFirmFragment.this.currentPage=1;
                BusinessFirmFragment.this.mIsRefresh=true;
                getData();
                // The 500 ms delay is fixed, so the header closes then whether or not getData has
                // produced anything.
                refreshlayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                BusinessFirmFragment.this.currentPage=currentPage+1;
                BusinessFirmFragment.this.mIsRefresh=false;
                getData();
                // The load-more footer uses the same fixed 500 ms delay.
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void init() {
        NetComponent netComponent2 =BaseApplication.get(getActivity()).getNetComponent();
        // Combines the application-wide NetComponent with an AffairsModule that holds this
        // fragment as the view.
        DaggerAffairsComponent.builder().netComponent(netComponent2)
                .affairsModule(new AffairsModule(this))
                .build().inject(new AffairsFragment());
    }

    private void getData() {

    }

    private void initData() {
    }

    private void loaddata() {

    }

    @Override
    public void getFailure(String msg) {

    }
}
