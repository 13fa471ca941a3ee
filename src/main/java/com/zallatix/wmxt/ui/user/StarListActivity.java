/*
 * Lists the user's favorites ten per page, with pull-to-refresh and load-more, and lets each row
 * be un-favorited or opened. onCreate sets the title bar, injects the presenter with the inner
 * MyGetDataHttps callback, requests page 1, then attaches the refresh listeners. currentPage,
 * mIsRefresh and mIsLoadingMore are shared between the listeners and the callbacks. The listeners
 * set them before each request, and the callbacks read them to decide whether to replace or append
 * rows and whether to roll the page back on failure.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerStarListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.StarListModule;
import com.zallatix.wmxt.business.mvp.contract.StarListContract;
import com.zallatix.wmxt.business.mvp.present.StarListPresenter;
import com.zallatix.wmxt.model.MyfavoriteBean;
import com.zallatix.wmxt.ui.adapter.ToStarListAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StarListActivity extends BaseActivity {
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    StarListPresenter presenter;

    private ToStarListAdapter adapter;
    private int currentPage = 1;//当前页数
    /**
     * Set by pull-to-refresh so the next result replaces the rows instead of being appended;
     * cleared once that result is applied.
     */
    private boolean mIsRefresh = false;
    /**
     * Set by load-more so a failed request can undo the page increment.
     */
    private boolean mIsLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_starlist);
        ButterKnife.bind(this);
        init();
        // initData() injects the presenter, which initpresenter() needs, so it runs first; the
        // listeners are attached only after the first request is sent.
        initData();
        initpresenter();
        initrefresh();

    }

    private void initpresenter() {
        showDialog("加载中...");
        // Requests currentPage with a page size of 10; the result or error arrives in
        // MyGetDataHttps.
        presenter.toMyfavorite(this,currentPage, 10);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void init(){
        setTopTitle("收藏");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerStarListComponent.builder()
                .netComponent(netComponent)
                .starListModule(new StarListModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }


    private void upDateUi(MyfavoriteBean myOrders) {
        // More pages exist only while totalPage exceeds the page just loaded: with totalPage 3,
        // load-more stays on after pages 1 and 2, and after page 3 the footer shows no more data.
        if (myOrders.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A null or empty page shows ll_empty. On a refresh it also clears the adapter's rows.
        if (myOrders.getDataList() != null && myOrders.getDataList().size() != 0) {
            ll_empty.setVisibility(View.GONE);
            setAdapter(myOrders.getDataList());
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            if (mIsRefresh && adapter != null) {
                adapter.updataList(new ArrayList<MyfavoriteBean.DataListBean>());
            }
            mIsRefresh = false;
        }
    }

    /**
     * A refresh replaces the rows and any other page is appended; the first non-empty page instead
     * creates the adapter with a single-column grid.
     */
    private void setAdapter(List<MyfavoriteBean.DataListBean> msgList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(msgList);
            } else {
                adapter.addFooterList(msgList);
            }
        } else {
            adapter = new ToStarListAdapter(this, msgList);
            adapter.setOnItemListener(new MyItemClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }

    }

    /**
     * 下啦刷新
     * */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging at page 1 and marks the result as a replacement.
                currentPage = 1;
                mIsRefresh = true;
                mIsLoadingMore = false;
                initpresenter();
                // Closes the header after 500 ms whether or not the response has arrived; the
                // success callback also finishes it.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request; getFailure steps it back if the load
                // fails.
                currentPage = currentPage + 1;
                mIsRefresh = false;
                mIsLoadingMore = true;
                initpresenter();
                refreshlayout.finishLoadMore(500);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * 按钮监听
     */
    private class MyItemClickListener implements ToStarListAdapter.RvNewsItemClickListener {
        @Override
        public void onClick(int pos, View view, MyfavoriteBean.DataListBean msgBean) {
            switch (view.getId()){
                case R.id.isfarvirate_iv://取消收藏
                    // Only a row with favoritecancelled 0 sends the request; pos travels with it
                    // so updateFavoriteSuccess can update that row.
                    if(msgBean.getFavoritecancelled() == 0){
                        showDialog("加载中...");
                        presenter.todateFavorite(StarListActivity.this,
                                1,
                                msgBean.getTaskid(),
                                pos);
                    }
                    break;
                case R.id.ll_item:
                    // Opens the order details screen for this row's task id, under the "taskId"
                    // extra.
                    Intent intent = new Intent(StarListActivity.this,OrderDetailsActivity.class);
                    intent.putExtra("taskId",msgBean.getTaskid());
                    startActivity(intent);
                    break;
            }
        }
    }

    private class MyGetDataHttps implements StarListContract.View{

        @Override
        public void getFailure(String message) {
            dismissDialog();
            // Rolls back the page that load-more advanced, so the next load-more asks for the same
            // page again; a refresh failure stays on page 1.
            if (mIsLoadingMore) {
                mIsLoadingMore = false;
                currentPage = currentPage - 1;
            }
            MyUtils.showCenterToast(StarListActivity.this, message);
        }

        @Override
        public void upMyfavoriteSuccess(MyfavoriteBean bean) {
            dismissDialog();
            // Clears the load-more flag and closes both refresh indicators before the page is
            // applied.
            mIsLoadingMore = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(bean);
        }

        @Override
        public void updateFavoriteSuccess(int favoritecancelled,int position) {
            MyUtils.showCenterToast(StarListActivity.this, "取消收藏");
            // The favoritecancelled argument is not used; the adapter updates the row at position.
            if(adapter != null){
                adapter.updateFavorite(position);
            }
            dismissDialog();
        }
    }
}
