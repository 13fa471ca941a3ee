/*
 * A fragment that inflates the affairs layout, binds its list, empty view and pull-to-refresh
 * container, and serves as the view side of the affairs contract. Once the activity is created it
 * runs its setup steps in a fixed order: dependency wiring, data setup, first load, then
 * listeners. The listeners keep paging state in currentPage and mIsRefresh, updating it before
 * each fetch.
 */
package com.zallatix.wmxt.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class RealTimeFragment extends Fragment implements AffairsContract.View{

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Pages start at 1. A pull-to-refresh resets this to 1 and each load-more adds one, so three
     * load-mores after a refresh leave it at 4.
     */
    private int currentPage = 1;
    private boolean mIsRefresh = false;//是否是刷新

    @Inject
    AffairsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container's layout params are applied to the layout's
        // root.
        View view = inflater.inflate(R.layout.fragment_affairs, null);
        // Fills the @BindView fields, which are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initData();
        loaddata();
        // Listeners are attached last, so no refresh or load-more callback can run before the
        // earlier setup steps.
        initClick();
    }

    private void initClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh=true;
                getData();
                // Stops the refresh indicator after 500 ms, whether or not data has arrived.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching, and marks the request as an append
                // rather than a replacement.
                currentPage++;
                mIsRefresh=false;
                getData();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void getData() {

    }

    private void init() {
        // Gets the application-wide network component, which the affairs component builder needs
        // as its dependency; this needs an attached activity.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerAffairsComponent.builder()
                .netComponent(netComponent)
                .affairsModule(new AffairsModule(this))//regist module
                .build()
                .inject(new AffairsFragment());
    }

    private void initData() {

    }

    private void loaddata() {

    }

    @Override
    public void getFailure(String message) {

    }
}
