package com.zallatix.wmxt.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.base.BaseFragement;
import com.zallatix.wmxt.business.biz.components.DaggerMsgComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MsgModule;
import com.zallatix.wmxt.business.mvp.contract.MsgContract;
import com.zallatix.wmxt.business.mvp.present.MsgPresenter;
import com.zallatix.wmxt.model.MsgListBean;
import com.zallatix.wmxt.ui.adapter.MsgItemAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One page of MsgActivity: type 0 lists the notices (activity news), type 1 the personal
 * messages. Pages of ten; pull to refresh, scroll on to load more.
 */
public class MsgFragment extends BaseFragement implements MsgContract.View {
    private static final int PAGE_SIZE = 10;

    @Inject
    MsgPresenter presenter;

    private int type;
    private int currentPage = 1;
    private boolean mIsRefresh = true;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvMsg;
    private TextView tvEmpty;
    private MsgItemAdapter adapter;

    public MsgFragment() {
    }

    @SuppressLint("ValidFragment")
    public MsgFragment(int type) {
        // Kept in the arguments as well, so a fragment the framework rebuilds keeps its type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        refreshLayout = new SmartRefreshLayout(getActivity());
        rvMsg = new RecyclerView(getActivity());
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.addView(rvMsg, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvEmpty = new TextView(getActivity());
        tvEmpty.setText("暂无消息");
        tvEmpty.setTextColor(Color.parseColor("#999999"));
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerMsgComponent.builder()
                .netComponent(netComponent)
                .msgModule(new MsgModule(this))
                .build()
                .inject(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                load();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                mIsRefresh = false;
                load();
            }
        });
        showDialog("加载中...");
        load();
    }

    private void load() {
        presenter.toInfoList(getActivity(), type, currentPage, PAGE_SIZE);
    }

    @Override
    public void getSuccess(int listSource, MsgListBean bean) {
        dismissDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<MsgListBean.DataBean> list = bean != null && bean.getData() != null
                ? bean.getData() : new ArrayList<MsgListBean.DataBean>();
        // A short page is the last one.
        refreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
        if (adapter == null) {
            adapter = new MsgItemAdapter(getActivity(), new ArrayList<>(list));
            rvMsg.setAdapter(adapter);
        } else if (mIsRefresh) {
            adapter.updataList(new ArrayList<>(list));
        } else {
            adapter.addFooterList(list);
        }
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFailure(int listSource, String msg) {
        dismissDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!mIsRefresh && currentPage > 1) {
            currentPage--;
        }
        if (!StringUtils.isEmpty(msg)) {
            MyUtils.showCenterToast(getActivity(), msg);
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMsgCountSuccess(int queryType, int total) {
    }
}
