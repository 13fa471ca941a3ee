/*
 * Shows a paged list of supplier entries loaded through an injected TaskDetail2ListPresenter.
 * onActivityCreated injects the presenter, registers the refresh and load-more listeners, then
 * goes through loaddata. Pull-to-refresh re-reads the type through initData, while load-more
 * reuses the stored type and page counter. A failure here only rolls the page counter back. List
 * items offer one action, opening CommentActivty for the item's scene.
 */
package com.zallatix.wmxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.zallatix.wmxt.business.biz.components.DaggerTaskDetail2ListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.TaskDetail2ListModule;
import com.zallatix.wmxt.business.mvp.contract.TaskDetail2ListContract;
import com.zallatix.wmxt.business.mvp.present.TaskDetail2ListPresenter;
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.ui.adapter.TaskDetailList2Adapter;
import com.zallatix.wmxt.ui.user.CommentActivty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Same paging scheme as TaskDetail1ListFragment, with two differences. Results arrive through
 * upSuppliers2Success, and onActivityCreated loads only if already visible. Data comes only from
 * being visible after setup, or from pull-to-refresh.
 */
public class TaskDetail2ListFragment extends Fragment {
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    TaskDetail2ListPresenter presenter;
    /**
     * 1-based page to request next: reset to 1 for a refresh and incremented for load-more.
     */
    private int currentPage = 1;
    /**
     * True while the next result should replace the list instead of appending to it.
     */
    private boolean mIsRefresh = false;
    private TaskDetailList2Adapter adapter;
    private boolean isVisible = false;
    /**
     * Set in onActivityCreated; until then loaddata ignores visibility hints, because the
     * presenter is not yet injected.
     */
    private boolean isPrepare = false;
    /**
     * Stays 0 until initData reads the argument, which a visible load or pull-to-refresh does.
     */
    private int type = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taskdetail_list, null);
        ButterKnife.bind(this, view);
        return view;

    }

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
     * Both flags must hold, and a load here always restarts at page 1 in replace mode.
     */
    private void loaddata() {
        //视图已就绪且当前可见时刷新数据
        if (isPrepare && isVisible) {
            currentPage = 1;
            mIsRefresh = true;
            initData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the views ready, then loads if the fragment is already visible.
        isPrepare = true;
        // init must come before loaddata because loaddata reaches the presenter through initData.
        init();
        initrefresh();
        loaddata();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                mIsRefresh = true;
                // Goes through initData, so a refresh reads the type even if no visible load has
                // run.
                initData();

                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request. getFailure steps it back on failure.
                currentPage++;
                mIsRefresh = false;
                initpresenter(type);

                // Closes the footer after 500 ms whether or not the request has finished.
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void init() {

        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        // Same wiring as TaskDetail1ListFragment, with this fragment's own component, module and
        // contract.
        DaggerTaskDetail2ListComponent.builder().netComponent(netComponent).taskDetail2ListModule(new TaskDetail2ListModule(new MyQuanContract())).build().inject(this);
    }

    private void upDateUi(SuppliersBean bean) {
        // For example, with totalPage 2 and currentPage 2, no more data is shown and load-more
        // stops.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        setListAdapter(bean.getDataList());
    }


    private void initpresenter(int type) {
        // Page size is fixed at 10 items.
        presenter.toSuppliers(getActivity(), currentPage, 10, type);
    }

    private void initData() {
        //获取任务类型
        type = getArguments().getInt("type");
        initpresenter(type);
    }


    /**
     * Returns a new fragment carrying the type in its arguments, not this instance.
     */
    public TaskDetail2ListFragment getInstance(int type) {
        TaskDetail2ListFragment fragment = new TaskDetail2ListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private class MyQuanContract implements TaskDetail2ListContract.View {


        @Override
        public void upSuppliers2Success(SuppliersBean bean) {
            // Both indicators are stopped before the empty check, so they close even when no rows
            // arrive.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Null or empty results return early, leaving the list and the no-more-data state
            // unchanged.
            if (bean == null || bean.getDataList() == null || bean.getDataList().size() <= 0) {
                return;
            }


            upDateUi(bean);

        }

        @Override
        public void upSuppliersSuccess(SuppliersBean bean) {

        }

        @Override
        public void getFailure(String e) {
            // Only the page counter is restored: a failed request for page 4 sets it back to 3.
            // The indicators close through the 500 ms finish calls and no message is shown.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * The first result creates the adapter whatever mIsRefresh says. Later results replace the
     * rows on refresh, clearing the flag, or append them otherwise.
     */
    private void setListAdapter(List<SuppliersBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }

        } else {

            adapter = new TaskDetailList2Adapter(getActivity(), dataList);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyListClickListener implements TaskDetailList2Adapter.onRvItemClickListener {

        @Override
        public void onClick(int position, View view, SuppliersBean.DataListBean list) {
            // Only tv_modify has an action; clicks on other child views do nothing.
            switch (view.getId()) {

                case R.id.tv_modify:
                    Intent intent = new Intent(getActivity(), CommentActivty.class);
                    // isAppend 1 with the item's scene id as taskId, unlike the list in
                    // TaskDetail1ListFragment, which sends 0 and the item id.
                    intent.putExtra("isAppend", 1);
                    intent.putExtra("taskId", list.getSceneId());
                    startActivity(intent);
                    break;
            }
        }
    }
}
