/*
 * Pages one type of message into a RecyclerView through an injected MsgPresenter. onCreateView
 * binds the views. onActivityCreated then reads the type, injects presenter, hooks the refresh and
 * load-more gestures and loads page 1. Each gesture sets currentPage and mIsRefresh before calling
 * load. getSuccess and getFailure read those two fields to replace the list, append to it or roll
 * the page back.
 */
package com.zallatix.wmxt.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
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
    /**
     * Serves both as the page size sent with each request and as the threshold below which a page
     * counts as the last one.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    MsgPresenter presenter;

    private int type;
    /**
     * One-based number of the page to request next. Refresh resets it to 1, load more raises it,
     * and a failed load-more request lowers it again.
     */
    private int currentPage = 1;
    /**
     * True when the next result should replace the list, false when it should be appended.
     */
    private boolean mIsRefresh = true;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvMsg;
    TextView tvEmpty;
    /**
     * Built on the first successful response, so it stays null until data arrives.
     */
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
        View view = inflater.inflate(R.layout.fragment_msg, null);
        ButterKnife.bind(this, view);
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        // Building the component with MsgModule(this) and injecting assigns presenter. This has to
        // happen before the load call below, or presenter is still null.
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
                // Raised before the request goes out: after page 2 the next request asks for page
                // 3. getFailure undoes the increase if that request fails.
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
        // A null response or null data counts as an empty page, and so as a short one. With 10
        // items load more stays on; with 7 or 0 items it turns off.
        List<MsgListBean.DataBean> list = bean != null && bean.getData() != null
                ? bean.getData() : new ArrayList<MsgListBean.DataBean>();
        // A short page is the last one.
        refreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
        // The first success creates the adapter whatever mIsRefresh says, and hands it a copy of
        // the list.
        if (adapter == null) {
            adapter = new MsgItemAdapter(getActivity(), new ArrayList<>(list));
            rvMsg.setAdapter(adapter);
        } else if (mIsRefresh) {
            adapter.updataList(new ArrayList<>(list));
        } else {
            adapter.addFooterList(list);
        }
        // A refresh that returns nothing shows the empty text; any item hides it.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFailure(int listSource, String msg) {
        dismissDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increase from onLoadMore so a retry asks for the same page. If page 3 fails,
        // currentPage goes back to 2 and the next load more asks for 3 again.
        if (!mIsRefresh && currentPage > 1) {
            currentPage--;
        }
        if (!StringUtils.isEmpty(msg)) {
            MyUtils.showCenterToast(getActivity(), msg);
        }
        // On failure the items already shown stay in place, and the empty text can only be shown
        // here, never hidden.
        if (adapter == null || adapter.getItemCount() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMsgCountSuccess(int queryType, int total) {
    }
}
