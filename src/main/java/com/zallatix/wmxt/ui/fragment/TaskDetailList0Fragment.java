/*
 * Shows one paged list of demands, filtered by the "type" argument, where each item can be
 * revoked, deleted, edited or republished. init builds a Dagger component that injects the
 * presenter and passes it MyQuanContract as its view. Requests go out for pages of 10, and results
 * come back through MyQuanContract, which updates SmartRefreshLayout and the adapter. currentPage,
 * mIsRefresh and mIsLoadMore are shared by the refresh listeners and these callbacks: a refresh
 * resets to page 1 and replaces the list, a load-more moves forward and appends, and a failed
 * load-more steps back. Data loads in onActivityCreated and again whenever the fragment becomes
 * visible after being prepared.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerTaskDetailList0Component;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.TaskDetailList0Module;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailList0Contract;
import com.zallatix.wmxt.business.mvp.present.TaskDetailList0Presenter;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.ui.adapter.TaskDetailListAdapter;
import com.zallatix.wmxt.ui.user.ForHelpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class TaskDetailList0Fragment extends Fragment {
    @Inject
    TaskDetailList0Presenter presenter;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TaskDetailListAdapter adapter;
    /**
     * Pages are 1-based. upDateUi compares this value with the server's total page count to decide
     * whether more data can be loaded.
     */
    private int currentPage = 1;
    /**
     * When true, the next non-empty result replaces the list instead of being appended.
     * setListAdapter clears the flag once it has used it.
     */
    private boolean mIsRefresh = false;
    /**
     * Set while a load-more request is under way, so that its failure can step currentPage back.
     */
    private boolean mIsLoadMore = false;
    /**
     * Read from the arguments in initData and reused by the pull-to-refresh and load-more
     * listeners.
     */
    private int type = 0;
    /**
     * isVisible and isPrepare must both be true before loaddata requests anything. Visibility
     * changes that arrive before onActivityCreated are therefore only recorded.
     */
    private boolean isVisible = false;
    private boolean isPrepare = false;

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
        // Order matters. init injects the presenter, which is null until then. initData then sends
        // the first request, and initrefresh only registers listeners for later gestures.
        isPrepare = true;
        init();
        // This first request leaves mIsRefresh false. The first non-empty result creates the
        // adapter whatever the flag says.
        initData();
        initrefresh();
    }


    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                mIsRefresh = true;
                initpresenter(type);
                // The refresh header closes after 500 ms even if no response has arrived. A
                // successful response also closes it through upDemand0Success.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent. For example, from page 2 this
                // asks for page 3, and if that request fails, getFailure moves back to 2.
                currentPage += 1;
                mIsRefresh = false;
                mIsLoadMore = true;
                initpresenter(type);
                refreshlayout.finishLoadMore(500);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            Log.i("visble1_main", "------>" + getUserVisibleHint());
            isVisible = true;
            // Each time the fragment becomes visible, it reloads from page 1 and replaces the
            // list, provided isPrepare is set.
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
        currentPage = 1;
        mIsRefresh = true;
        initData();
    }


    private void init() {
        // The component depends on the application-wide NetComponent, and the module receives the
        // view callbacks that the presenter will call.
        NetComponent netComponent = BaseApplication.get(getActivity()).getNetComponent();
        DaggerTaskDetailList0Component.builder()
                .netComponent(netComponent)
                .taskDetailList0Module(new TaskDetailList0Module(new MyQuanContract()))
                .build()
                .inject(this);
    }

    private void upDateUi(DemandsBean bean) {
        // For example, with a total of 3 pages, being on page 2 keeps load-more enabled, while
        // being on page 3 marks the footer as having no more data.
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
        // The page size is fixed at 10, and the page number is whatever currentPage holds when the
        // request is made.
        presenter.toDemands(getActivity(), currentPage, 10, type);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the "type" key is absent.
        type = bundle.getInt("type");
        initpresenter(type);
    }
    /**
     * Builds and returns a new fragment that carries the given type in its arguments. The instance
     * this method is called on is not changed.
     */
    public TaskDetailList0Fragment getInstance(int i){
        TaskDetailList0Fragment fragment = new TaskDetailList0Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",i);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void setListAdapter(List<DemandsBean.DataListBean> list) {
        // Once the adapter exists, a refresh replaces its list and anything else appends to it.
        // Only the first non-empty result reaches the branch that creates the adapter.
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
            // A grid with a span count of 1 lays the items out as a single column.
            rv_msg.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with its parent.
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyQuanContract implements TaskDetailList0Contract.View {
        @Override
        public void upDemand0Success(DemandsBean bean,int pager) {
            // The load-more flag is cleared on every success, even an empty one, so a later
            // failure cannot roll back a page that has already loaded.
            mIsLoadMore = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // A null or empty result leaves the list and the no-more-data state untouched. In that
            // case mIsRefresh also stays as it was.
            if (bean != null
                    && bean.getDataList() != null
                    && bean.getDataList().size() > 0) {
                upDateUi(bean);
            }
        }

        @Override
        public void uprevokeSuccess(int posit) {
            if (adapter != null){
                // The adapter updates the row at the position that was passed to torevoke.
                adapter.updateitem(posit);
            }
        }

        @Override
        public void updeleteTaskSuccess(int bean) {
            if (adapter != null){
                // Despite its name, bean is the row position that was passed to todeleteTask.
                adapter.updateitem(bean);
            }
        }

        @Override
        public void getFailure(String msg) {
            // A failed load-more did not get its page, so the next one asks for it again.
            if (mIsLoadMore) {
                // When the failure does not belong to a load-more, the page counter is left
                // unchanged.
                mIsLoadMore = false;
                currentPage -= 1;
            }
        }
    }

    /**
     * 列表点击事件监听
     */
    private class MyListClickListener implements TaskDetailListAdapter.onRvItemClickListener {

        @Override
        public void onClick(int postion, View v, DemandsBean.DataListBean bean) {
            // findViewById checks v itself before its children. In each case below, the lookup
            // that matches the clicked id therefore returns v.
            TextView tv_cancel_order = v.findViewById(R.id.tv_cancel_order);
            TextView tv_modify = v.findViewById(R.id.tv_modify);
            switch (v.getId()) {
                case R.id.tv_cancel_order:
                    // The action depends on the button's current label. One label calls torevoke
                    // and another calls todeleteTask, both with the item id and row position. Any
                    // other label does nothing.
                    if ("撤销".equals(tv_cancel_order.getText().toString())){
                        presenter.torevoke(getActivity(),bean.getId(),postion);
                    }else if ("删除".equals(tv_cancel_order.getText().toString())){
                        presenter.todeleteTask(getActivity(),bean.getId(),postion);
                    }

                    break;
                case R.id.tv_modify:
                    // Both label branches open ForHelpActivity with the same extras: the item, its
                    // sceneId, its task id, and "1" for both forhelp and taskdetail. Any other
                    // label does nothing.
                    if("修改".equals(tv_modify.getText().toString())){

                        Intent intent = new Intent(getActivity(), ForHelpActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("sceneId", bean.getSceneId());
                        intent.putExtra("forhelp", "1");
                        intent.putExtra("taskdetail", "1");
                        intent.putExtra("taskId", bean.getId());
                        startActivity(intent);
                    }else if ("重新发布".equals(tv_modify.getText().toString())){
                        Intent intent = new Intent(getActivity(), ForHelpActivity.class);
                        intent.putExtra("sceneId", bean.getSceneId());
                        intent.putExtra("bean", bean);
                        intent.putExtra("forhelp", "1");
                        intent.putExtra("taskdetail", "1");
                        intent.putExtra("taskId", bean.getId());
                        startActivity(intent);
                    }

                    break;
            }
        }
    }
}
