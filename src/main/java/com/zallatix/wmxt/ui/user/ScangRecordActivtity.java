/*
 * Shows a paged list of scan records, requesting ten per page, with pull-to-refresh and load-more.
 * currentPage and mIsRefresh are shared state. The refresh and load-more listeners set them before
 * each request, and the MyGetDataHttps callbacks read them to decide whether a reply replaces or
 * extends the list, whether more pages exist, and whether a page must be stepped back. onCreate
 * injects the presenter, wires the listeners and loads page 1 straight away.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerScangRecordComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.ScangRecordModule;
import com.zallatix.wmxt.business.mvp.contract.ScangRecordContract;
import com.zallatix.wmxt.business.mvp.present.ScangRecordPresenter;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.ui.adapter.PageQueryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class ScangRecordActivtity extends BaseActivity {

    RecyclerView rv_msg;
    LinearLayout ll_empty;
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first non-empty reply, then reused for later pages.
     */
    private PageQueryAdapter adapter;
    /**
     * One-based page number of the latest request.
     */
    private int currentPage = 1;
    /**
     * True while a pull-to-refresh reply is pending, so that setAdapter replaces the list rather
     * than appending to it. setAdapter clears it once the refresh is applied.
     */
    private boolean mIsRefresh = false;

    @Inject
    ScangRecordPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_scangrecord);
        ButterKnife.bind(this);
        init();
        initView();
        initrefresh();
        initpresenter();
    }
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage=1;
                mIsRefresh = true;
                initpresenter();
                // Closes the header 500 ms later whether or not a reply has arrived; the success
                // callback also closes it.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; with currentPage 2, this requests page 3.
                currentPage++;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }
    private void initpresenter() {
        showDialog("加载中...");
        // Requests page currentPage with 10 items; either callback dismisses the loading dialog.
        presenter.topageQuery(this,currentPage,10);
    }
    private class MyGetDataHttps implements ScangRecordContract.View {

        @Override
        public void uppageQuerySuccess(BillPageQueryBean bean) {
            dismissDialog();
            refreshLayout.finishRefresh();//结束下拉刷新
            refreshLayout.finishLoadMore();//结束上拉加载
            // Header and footer are closed before the null check, so a null reply still stops both
            // spinners.
            if (bean == null) return;
            upDateUi(bean);

        }

        @Override
        public void getFailure(String message) {
            // Failure dismisses the dialog and steps a load-more page back so it is requested
            // again. The header and footer are closed by the delayed finish calls.
            dismissDialog();
            // A failed refresh stays on page 1. A failed load-more from page 3 goes back to 2, so
            // the next load-more asks for page 3 again.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }

        }
    }
    private void init() {
        // Injects presenter through a component built on the shared NetComponent and this screen's
        // callback; onCreate runs it before the first initpresenter().
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerScangRecordComponent.builder()
                .netComponent(netComponent)
                .scangRecordModule(new ScangRecordModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }
    private void upDateUi(BillPageQueryBean bean) {
        // More pages exist only while totalPage exceeds currentPage. With totalPage 3, currentPage
        // 2 keeps load-more active, and currentPage 3 switches it off.
        if (bean.getTotalPage()>currentPage){
            refreshLayout.setNoMoreData(false);
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);//设置数据全部加载完成，将不能再次触发加载功能
        }
        // A null or empty page shows the empty view and returns before the adapter is touched.
        if (bean.getDataList() == null || bean.getDataList().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        ll_empty.setVisibility(View.GONE);
        setAdapter(bean.getDataList());
    }

    /**
     * The first data builds the adapter and a one-column layout, whatever mIsRefresh is. After
     * that, a refresh swaps the list through updataList and clears the flag, and a load-more
     * appends through addFooterList.
     */
    private void setAdapter(List<BillPageQueryBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }

        } else {
            adapter = new PageQueryAdapter(this, dataList);
            adapter.setOnItemClickListener(new MyClcikListener());
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyClcikListener implements PageQueryAdapter.RvOnItemClickListener {

        @Override
        public void onClick(int position, View view, BillPageQueryBean.DataListBean bean) {

        }
    }
    private void initView() {
        setTopTitle("扫码记录");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
