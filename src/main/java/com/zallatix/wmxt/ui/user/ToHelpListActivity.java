/*
 * Shows a paged, pull-to-refresh list, lets the user toggle a favourite mark on each row, and
 * opens a details screen when a row is tapped. Requests go through the injected presenter using
 * the shared currentPage. Page results and favourite replies come back to MyGetDataHttps, the
 * contract view handed to the module in init, so init must run before any request. mIsRefresh
 * makes setAdapter choose between updataList and addFooterList, and mIsLoadMore lets a failed
 * load-more step currentPage back. The list is requested again on every resume, and the adapter's
 * timers are cancelled on destroy.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerToHelpListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ToHelpListModule;
import com.zallatix.wmxt.business.mvp.contract.ToHelpListContract;
import com.zallatix.wmxt.business.mvp.present.ToHelpListPresenter;
import com.zallatix.wmxt.model.ToHelpListPageBean;
import com.zallatix.wmxt.ui.adapter.ToHelpListAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class ToHelpListActivity extends BaseActivity {

    RecyclerView rv_msg;
    SmartRefreshLayout refreshLayout;
    @Inject
    ToHelpListPresenter presenter;
    LinearLayout ll_empty;
    /**
     * 1-based page number sent with each request.
     */
    private int currentPage = 1;
    private boolean mIsRefresh = false;
    /**
     * True only while a load-more request is pending, so that getFailure can undo its page
     * increment.
     */
    private boolean mIsLoadMore = false;
    private ToHelpListAdapter adapter;
    LinearLayout title_linerlayout;
    RelativeLayout title_left;
    RelativeLayout title_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tohelplist);
        ButterKnife.bind(this);
        init();
        initView();
        initpresenter();
        initrefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests currentPage again each time the screen returns to the foreground, for example
        // after coming back from ForHelpActivity or the details screen.
        initpresenter();
    }

    private void initView() {
        IshowTitle();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the next result for updataList; mIsLoadMore
                // is cleared so that a failed refresh leaves the page number alone.
                currentPage = 1;
                mIsRefresh = true;
                mIsLoadMore = false;
                initpresenter();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it, and getFailure steps it back
                // if the request fails.
                currentPage++;
                mIsRefresh = false;
                mIsLoadMore = true;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initpresenter() {
        this.showDialog("加载中...");
        // Page number and page size 10 are sent as ints here.
        presenter.toHelplistPage(ToHelpListActivity.this,"",currentPage,10);
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerToHelpListComponent.builder()
                .netComponent(netComponent)
                .toHelpListModule(new ToHelpListModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }


    /**
     * Handles title-bar clicks: the left view opens ForHelpActivity and the right view closes this
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                Intent intent = new Intent(ToHelpListActivity.this,ForHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.title_right:
                finish();
                break;
        }
    }

    private void upDateUi(ToHelpListPageBean bean) {
        // With totalPage 4, pages 1 to 3 keep load-more enabled, and page 4 marks the list as
        // having no more data.
        if (bean.getTotalPage()>currentPage){
            refreshLayout.setNoMoreData(false);
        }else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A null or empty page shows ll_empty and returns before setAdapter, so rows already shown
        // stay in place.
        if (bean.getDataList()==null||bean.getDataList().size()==0){
                ll_empty.setVisibility(View.VISIBLE);
                return ;
        }else {
            ll_empty.setVisibility(View.GONE);
        }
        setAdapter(bean.getDataList());
    }

    private void setAdapter(List<ToHelpListPageBean.DataListBean> dataList) {
        // The first page builds the adapter with a one-column grid. A later page goes to
        // updataList once after a refresh, or to addFooterList after a load-more.
        if(adapter !=null){
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        }else {
            adapter = new ToHelpListAdapter(ToHelpListActivity.this, dataList);
            adapter.setOnItemListener(new MyItemClickListener());
            GridLayoutManager layoutManager = new GridLayoutManager(ToHelpListActivity.this, 1);
            rv_msg.setLayoutManager(layoutManager);
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyGetDataHttps implements ToHelpListContract.View {

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            // Undoes the increment of a failed load-more: from page 2 a load-more asks for page 3,
            // fails and drops back to 2, so the next load-more asks for 3 again.
            if (mIsLoadMore) {
                mIsLoadMore = false;
                currentPage--;
            }
        }

        @Override
        public void upHelplistPageSuccess(ToHelpListPageBean bean) {
            dismissDialog();
            // Cleared on success so that a later failure does not step the page back.
            mIsLoadMore = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(bean);
        }

        @Override
        public void updateFavoriteSuccess(int status, int position) {
            // Status 1 shows the removed-from-favourites toast and any other status shows the
            // added one; the adapter's upFavorite then receives the status and position.
            if (status==1){
                MyUtils.showCenterToast(ToHelpListActivity.this,"取消收藏");
            }else {
                MyUtils.showCenterToast(ToHelpListActivity.this,"已收藏");
            }
            if (adapter!=null){
                adapter.upFavorite(status,position);
            }
            dismissDialog();
        }
    }

    /**
     * 点击事件
     */
    private class MyItemClickListener implements ToHelpListAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int pos, View view, ToHelpListPageBean.DataListBean bean) {
            switch (view.getId()){
                case R.id.isfarvirate_iv:
                        // A row already marked as a favourite sends status 1 and any other row
                        // sends 0, along with the row id and its position.
                        if (bean.isIsFavorite()){
                            showDialog("加载中...");
                            presenter.todateFavorite(ToHelpListActivity.this,1,bean.getId(),pos);
                        }else {
                            showDialog("加载中...");
                            presenter.todateFavorite(ToHelpListActivity.this,0,bean.getId(),pos);
                        }
                    break;
                case R.id.ll_item:
                    // Opening the details passes the row id under the taskId extra.
                    Intent intent = new Intent(ToHelpListActivity.this,OrderDetailsActivity.class);
                    intent.putExtra("taskId",bean.getId());
                    startActivity(intent);
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the adapter's cancelAllTimers when the screen is destroyed; this is skipped if no
        // page ever created an adapter.
        if (adapter!=null){
            adapter.cancelAllTimers();
        }

    }


}
