/*
 * Shows one paged list of typed demands, selected by the "type" argument, using
 * TaskDetailListTypeAdapter, and its edit button opens CommentActivty for that task. A Dagger
 * component injects the presenter with MyQuanContract as its view. Pages of 10 are requested, and
 * results flow back through that callback. currentPage and mIsRefresh are shared between the
 * refresh listeners and the callbacks: a refresh starts again at page 1 and replaces the list, a
 * load-more moves forward and appends. No separate load-more flag is kept, so getFailure infers
 * from mIsRefresh and currentPage whether to step back a page.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerTaskDetailList2Component;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.TaskDetailList2Module;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailList2Contract;
import com.zallatix.wmxt.business.mvp.present.TaskDetailList2Presenter;
import com.zallatix.wmxt.model.DemandsTypeBean;
import com.zallatix.wmxt.ui.adapter.TaskDetailListTypeAdapter;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class TaskDetailList2Fragment extends Fragment {

    @Inject
    TaskDetailList2Presenter presenter;

    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TaskDetailListTypeAdapter adapter;
    /**
     * Pages are 1-based and compared against the server's total page count in upDateUi.
     */
    private int currentPage = 1;
    /**
     * When true, the next non-empty result replaces the list. It also tells getFailure that the
     * failed request was not a load-more.
     */
    private boolean mIsRefresh = false;
    private int type = 0;
    private boolean isVisible = false;
    /**
     * Set in onActivityCreated once the views and the presenter exist. Until then, loaddata
     * ignores visibility changes.
     */
    private boolean isPrepare = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            Log.i("visble1_main", "------>" + getUserVisibleHint());
            isVisible = true;
            loaddata();
        } else {
            Log.i("visble2_main", "------>" + getUserVisibleHint());
            isVisible = false;
        }
    }

    /**
     * 加载数据
     */
    private void loaddata() {
        if (!isPrepare || !isVisible) {
            return;
        }
        // Every load triggered by visibility restarts at page 1 and replaces the list.
        currentPage = 1;
        mIsRefresh = true;
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taskdetail_list,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page loads here if the fragment is already visible; otherwise setUserVisibleHint
        // loads it once isPrepare is true.
        isPrepare = true;
        init();
        // The listeners are registered before the first load, and the presenter is already
        // injected by init.
        initrefresh();
        loaddata();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                mIsRefresh = true;
                initpresenter(type);
                // The header closes after 500 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves forward before requesting. For example, from page 1 this asks for page 2,
                // and a failure brings it back to 1.
                currentPage += 1;
                mIsRefresh = false;
                initpresenter(type);
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void init() {
        // The component is built on the application-wide NetComponent. Until inject runs,
        // presenter is null.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerTaskDetailList2Component.builder()
                .netComponent(netComponent)
                .taskDetailList2Module(new TaskDetailList2Module(new MyQuanContract()))
                .build()
                .inject(this);
    }

    private void upDateUi(DemandsTypeBean bean) {
        // For example, with a total of 4 pages, being on page 4 marks the footer as having no more
        // data, while being on page 3 keeps load-more enabled.
        if (bean.getTotalPage()> currentPage){
            refreshLayout.setNoMoreData(false);
        }else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
        }
        //设置列表适配
        setListAdapter(bean.getDataList());
    }

    private void initpresenter(int type) {
        presenter.toDemands(getActivity(), currentPage, 10, type);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // A missing "type" key reads as 0.
        type = bundle.getInt("type");
        initpresenter(type);
    }
    /**
     * Returns a separate new fragment that carries the type. The fragment this is called on is
     * unchanged.
     */
    public TaskDetailList2Fragment getInstance(int i){
        TaskDetailList2Fragment fragment = new TaskDetailList2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",i);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void setListAdapter(List<DemandsTypeBean.DataListBean> list) {
        if (adapter != null) {
            // mIsRefresh is cleared here, so only the first result after a refresh replaces the
            // list, and later pages append.
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            } else {
                adapter.addFooterList(list);
            }
        } else {
            adapter = new TaskDetailListTypeAdapter(getActivity(), list);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            // A span count of 1 gives a single-column list, with nested scrolling turned off.
            rv_msg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyQuanContract implements TaskDetailList2Contract.View {
        @Override
        public void upDemand2Success(DemandsTypeBean bean, int pager) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // A null or empty result changes neither the list nor the no-more-data state.
            if (bean != null
                    && bean.getDataList() != null
                    && bean.getDataList().size() > 0) {
                upDateUi(bean);
            }
        }

        @Override
        public void getFailure(String msg) {
            // Steps back only for a failed load-more: page 3 falls back to 2. A failed refresh
            // leaves the page at 1, and the page never drops below 1.
            if (!mIsRefresh && currentPage > 1) {
                currentPage -= 1;
            }
        }
    }

    private class MyListClickListener implements TaskDetailListTypeAdapter.onRvItemClickListener {
        @Override
        public void onClick(int postion, View v, DemandsTypeBean.DataListBean dataListBean) {
            // Only the tv_modify button is handled here. Clicks on any other view do nothing.
            switch (v.getId()) {
                case R.id.tv_modify:
                    Intent intent = new Intent(getActivity(), CommentActivty.class);
                    // Opens the comment screen for this task with isAppend set to 1.
                    intent.putExtra("isAppend", 1);
                    intent.putExtra("taskId", dataListBean.getId());
                    startActivity(intent);
                    break;
            }
        }
    }
}
