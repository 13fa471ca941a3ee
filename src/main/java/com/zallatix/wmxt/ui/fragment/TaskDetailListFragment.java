/*
 * Shows one page-based list of task items of a given type, loading lazily the first time the page
 * is both prepared and visible. Visibility comes from setUserVisibleHint, readiness from
 * onActivityCreated, and loaddata starts page 1 only when both flags hold. Pull-to-refresh resets
 * the page counter to 1, and load-more advances it. Each request goes through the injected
 * presenter with a page size of 10. Results come back through MyQuanContract, which sets the
 * no-more-data state and then replaces the list after a refresh or appends to it after a
 * load-more; a failed load-more steps the page back.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerTaskDetailListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.TaskDetailListModule;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailListContract;
import com.zallatix.wmxt.business.mvp.present.TaskDetailListPresenter;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.ui.adapter.TaskDetailListAdapter;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 任务详情列表
 */

public class TaskDetailListFragment extends Fragment {
    /**
     * Filled by the Dagger component built in init(), so it is null until onActivityCreated has
     * run init.
     */
    @Inject
    TaskDetailListPresenter presenter;
    /**
     * Used by onCreateView and setListAdapter; it must be non-null when the first result arrives.
     */
    RecyclerView rv_msg;
    /**
     * The listeners are attached in initrefresh, and upDateUi and the success callback drive its
     * refresh, load-more and no-more-data state.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Kept on the fragment rather than the view, so it outlives a destroyed view, and onCreateView
     * reattaches it to the new RecyclerView.
     */
    private TaskDetailListAdapter adapter;
    /**
     * 1-based page number sent to the presenter; loaddata and refresh reset it to 1, load-more
     * increments it, and getFailure undoes a failed increment.
     */
    private int currentPage = 1;
    /**
     * Tells setListAdapter to replace rather than append; it is cleared once a replace has
     * happened.
     */
    private boolean mIsRefresh = false;
    /**
     * Category sent with every request; it stays 0 until initData reads the "type" argument, and
     * refresh and load-more reuse the stored value.
     */
    private int type = 0;
    /**
     * loaddata needs both this and isPrepare to be true, because the visibility hint can arrive
     * before the view exists.
     */
    private boolean isVisible = false;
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
     * With isPrepare true and isVisible true, the page is reset to 1 and flagged as a refresh, so
     * the result replaces whatever the adapter already shows.
     */
    private void loaddata() {
        if (isPrepare && isVisible) {
            currentPage = 1;
            mIsRefresh = true;
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing no parent means the root's layout params are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_taskdetail_list, null);
        ButterKnife.bind(this, view);
        // Only true when the view is recreated after data has already loaded; on the first
        // creation the adapter is built in setListAdapter instead.
        if (adapter != null) {
            rv_msg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isPrepare is set here, and loaddata is called once the listeners are set, so a page that
        // is already visible starts its first load.
        isPrepare = true;
        init();
        initrefresh();
        loaddata();
    }

    private void initrefresh() {
        // The spinner is closed after 500 ms whether or not the response has arrived;
        // upDemand1Success also closes it on success.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                mIsRefresh = true;
                initpresenter(type);
                refreshlayout.finishRefresh(500);
            }
        });
        // The page is incremented before the request is sent; if the request fails, getFailure
        // decrements it so the next load-more asks for the same page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage++;
                mIsRefresh = false;
                initpresenter(type);
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Builds the component from the application's NetComponent and a module holding a
     * MyQuanContract as the view, then injects presenter. It must run before any initpresenter
     * call, which is why onActivityCreated calls it before loaddata.
     */
    private void init() {
        //region 注入
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerTaskDetailListComponent.builder()
                .netComponent(netComponent)
                .taskDetailListModule(new TaskDetailListModule(new MyQuanContract()))
                .build()
                .inject(TaskDetailListFragment.this);
        //endregion
    }

    /**
     * More pages exist while totalPage is above the current page. For example, totalPage 3 at page
     * 2 keeps load-more enabled, while totalPage 3 at page 3 marks no more data.
     */
    private void upDateUi(DemandsBean bean) {
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }
        setListAdapter(bean.getDataList());
    }

    private void initpresenter(int type) {
        // The page size is fixed at 10 items.
        presenter.toDemands(getActivity(), currentPage, 10, type);
    }

    /**
     * Requires arguments to be set, as getInstance does; a missing key gives type 0 through
     * Bundle.getInt's default.
     */
    private void initData() {
        type = getArguments().getInt("type");
        initpresenter(type);
    }

    /**
     * Returns a new fragment whose "type" argument is read later by initData; the receiver itself
     * is not changed.
     */
    public TaskDetailListFragment getInstance(int type) {
        TaskDetailListFragment taskDetailListFragment = new TaskDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        taskDetailListFragment.setArguments(bundle);
        return taskDetailListFragment;
    }

    /**
     * The first result always creates the adapter and attaches it, whatever mIsRefresh says. Later
     * results replace the list when mIsRefresh is set and append to it otherwise.
     */
    private void setListAdapter(List<DemandsBean.DataListBean> list) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(list);
            } else {
                adapter.addFooterList(list);
            }
        } else {
            adapter = new TaskDetailListAdapter(getActivity(), list);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    /**
     * Receives the presenter's results on behalf of the fragment and shares its page and refresh
     * fields.
     */
    private class MyQuanContract implements TaskDetailListContract.View {

        @Override
        public void getFailure(String message) {
            // Only a failed load-more past page 1 rolls back. For example, a failure on page 2
            // returns currentPage to 1. A failed refresh keeps page 1.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
        }

        @Override
        public void upDemand1Success(DemandsBean demandsBean, int type) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A null or empty list skips upDateUi, so the shown items and the no-more-data state
            // stay as they were.
            if (demandsBean != null && demandsBean.getDataList() != null && demandsBean.getDataList().size() > 0) {
                upDateUi(demandsBean);
            }
        }

        @Override
        public void upDemand2Success(DemandsBean demandsBean, int type) {

        }

        @Override
        public void upDemand0Success(DemandsBean demandsBean, int type) {

        }
    }

    /**
     * Only clicks on the tv_modify view are handled: they open CommentActivty with isAppend 0 and
     * the clicked item's id as taskId.
     */
    private class MyListClickListener implements TaskDetailListAdapter.onRvItemClickListener {

        @Override
        public void onClick(int position, View v, DemandsBean.DataListBean bean) {
            if (v.getId() == R.id.tv_modify) {
                Intent intent = new Intent(getActivity(), CommentActivty.class);
                intent.putExtra("isAppend", 0);
                intent.putExtra("taskId", bean.getId());
                startActivity(intent);
            }
        }
    }

}
