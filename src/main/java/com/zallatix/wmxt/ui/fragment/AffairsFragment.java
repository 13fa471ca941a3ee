/*
 * Shows a paged message list whose presenter comes from the application's shared NetComponent.
 * onCreateView inflates and binds the views. onActivityCreated then injects the presenter in init
 * and wires the refresh gestures in initClick. Pull-down and load-more each set currentPage and
 * mIsRefresh before calling getData. Each gesture closes its animation on a fixed 500 ms timer.
 */
package com.zallatix.wmxt.ui.fragment;

import android.os.Bundle;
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

public class AffairsFragment extends Fragment implements AffairsContract.View  {
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @Inject
    AffairsPresenter presenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_affairs, null);
        // Binding must happen here, before onActivityCreated touches refreshLayout, or the
        // listener setup would hit null fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs first so presenter is filled before any later step could reach it.
        init();
        initData();
        loaddata();
        initClick();
    }
    /**
     * Paging is 1-based: a pull-down resets it to 1, and each load-more adds one before the
     * request, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    private boolean mIsRefresh = false;//上滑加载或下拉刷新
    private void initClick() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                mIsRefresh = true;
                getData();
                // The spinner stops 500 ms after the call on a timer, not when data arrives.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage++;
                mIsRefresh = false;
                getData();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void loaddata() {

    }

    private void initData() {
    }

    private void init() {
        // Obtained through getActivity(), which is why injection waits until the fragment is
        // attached to an activity.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        // AffairsModule receives this fragment, and inject then writes the presenter field.
        DaggerAffairsComponent.builder().netComponent(netComponent).affairsModule(new AffairsModule(this)).build().inject(this);

    }

    private void getData() {


    }

    @Override
    public void getFailure(String msg) {
    }
}
