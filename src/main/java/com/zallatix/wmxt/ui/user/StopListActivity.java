/*
 * Shows a paged, pull-to-refresh list of notices for the category code passed in the NO_TYPE_CODE
 * extra, and opens a detail screen when a row is tapped. onCreate must run init before the first
 * request, because init injects the presenter that every request uses. initData must also run
 * before that request, because the request sends the code. Pull-to-refresh and load-more both go
 * through initpresenter and share currentPage and mIsRefresh. MyGetDataHttps, the contract view
 * given to the module, receives each page and passes it through upDateUi to setAdapter, where
 * mIsRefresh picks the adapter's updataList or addFooterList.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerStopListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.StopListModule;
import com.zallatix.wmxt.business.mvp.contract.StopListContract;
import com.zallatix.wmxt.business.mvp.present.StopListPresenter;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.ui.adapter.RvStopAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class StopListActivity extends BaseActivity {

    /**
     * Set by the component built in init, so it is null until init has run.
     */
    @Inject
    StopListPresenter presenter;
    RecyclerView rv_msg;
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request; refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int currentPage = 1;
    /**
     * True only between a pull-to-refresh and the next page that setAdapter handles, so that page
     * goes to updataList instead of addFooterList.
     */
    private boolean mIsRefresh = false;
    LinearLayout ll_empty;
    private RvStopAdapter adapter;
    private String code = null;
    private String areaType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_stoplist);
        ButterKnife.bind(this);
        init();
        initData();
        initView();
        initpresenter();
        initrefresh();
    }


    private void initData() {
        code = getIntent().getStringExtra("NO_TYPE_CODE");
        // Maps the code to an area type: "xt.zls.cq" gives "1", "xt.zls.cj" gives "0", and any
        // other code leaves areaType null.
        if (code.equals("xt.zls.cq")){
            areaType = "1";
        }else if (code.equals("xt.zls.cj")){
            areaType = "0";
        }

    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the next result for updataList;
                // finishRefresh(500) ends the spinner after half a second, without waiting for the
                // response.
                currentPage = 1;
                mIsRefresh = true;
                initpresenter();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the following page, so from page 2 this requests page 3, and
                // its rows go to addFooterList.
                currentPage++;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initpresenter() {
        this.showDialog("加载中...");
        // Page and page size are sent as strings, so on the third page this sends "3" and "10".
        presenter.toNoticeByPage(StopListActivity.this,code,currentPage+"","10");
    }

    private void initView() {
        setTopTitle("停水通知");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StopListActivity.this.finish();
            }
        });
    }

    private void init() {
        // Builds the component from the application's shared network component and a module that
        // wraps MyGetDataHttps as the view, then injects presenter into this activity.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerStopListComponent.builder()
                .netComponent(netComponent)
                .stopListModule(new StopListModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void upDateUi(NoticeByPage bean) {
        // Load-more stays enabled only while pages remain: with totalPage 3, pages 1 and 2 leave
        // it on, and page 3 marks the list as having no more data.
        if (bean.getTotalPage() > currentPage){
            refreshLayout.setNoMoreData(false);
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }

        // An empty page hides the list and shows ll_empty; a non-empty page does the reverse.
        if (bean.getDataList().size()>0){
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }else {
                ll_empty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
        }
        if (bean.getDataList()==null){
            return;
        }else {
            setAdapter(bean.getDataList());
        }

    }

    private void setAdapter(List<NoticeByPage.DataListBean> dataList) {
        // The first page creates the adapter, with its click listener and layout. A later page
        // goes to updataList after a refresh, clearing mIsRefresh so it covers one page only;
        // otherwise it goes to addFooterList.
        if(adapter !=null){
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        }else {
            adapter = new RvStopAdapter(StopListActivity.this, dataList);
            adapter.setOnItemClickListener(new MyItemClickListener());
            // A grid with one column lays the rows out as a single vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager(StopListActivity.this, 1);
            rv_msg.setLayoutManager(layoutManager);
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    /**
     * Passes the tapped notice's title, content and creation time to StopListDetailActivity under
     * the extra keys that screen reads: title, content and date.
     */
    private class MyItemClickListener implements RvStopAdapter.RvItemClickListener {
        @Override
        public void onClick(int pos, NoticeByPage.DataListBean bean) {
            Intent intent = new Intent(StopListActivity.this,StopListDetailActivity.class);
            intent.putExtra("title",bean.getTitle());
            intent.putExtra("content",bean.getContent());
            intent.putExtra("date",bean.getCreateTime());
            startActivity(intent);
        }
    }

    private class MyGetDataHttps implements StopListContract.View {

        @Override
        public void upNoticeByPageSuccess(NoticeByPage bean) {
            // The loading dialog is closed before the null checks, so a null bean or null list
            // returns here without leaving the dialog open or touching the list.
            dismissDialog();
            if (bean == null) {
                return;
            }else {
                if (bean.getDataList()==null){
                    return;
                }else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    upDateUi(bean);
                }

            }
        }

        @Override
        public void getFailure(String msg) {
            // A failed request only closes the loading dialog; the rows on screen stay as they
            // were.
            dismissDialog();
        }
    }
}
