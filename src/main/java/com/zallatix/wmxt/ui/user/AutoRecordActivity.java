/*
 * Shows the paged payment records of one account, identified by the type and serialno extras, in a
 * pull-to-refresh list. Each request goes through the injected presenter, which answers on
 * MyContarctView. That callback switches between the list and the empty view, records whether more
 * pages remain, and then hands the rows to setadapter. currentPage and mIsRefresh are shared by
 * the refresh listeners, the callbacks and setadapter. A pull-down resets to page 1 and replaces
 * the rows, a pull-up asks for the next page and appends them, and a failed pull-up steps the page
 * back.
 */
package com.zallatix.wmxt.ui.user;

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
import com.zallatix.wmxt.business.biz.components.DaggerAutoRecordComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.AutoRecordModule;
import com.zallatix.wmxt.business.mvp.contract.AutoRecordContract;
import com.zallatix.wmxt.business.mvp.present.AutoRecordPresenter;
import com.zallatix.wmxt.model.ToAutoPayPagerBean;
import com.zallatix.wmxt.ui.adapter.RvAutoRecordAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 自动扣费按户获取缴费记录
 */


public class AutoRecordActivity extends BaseActivity {

    @Inject
    AutoRecordPresenter presenter;
    @BindView(R.id.rv_msg)
    RecyclerView recyclerView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to the server, starting at 1. Refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * True while a pull-down is in flight. setadapter uses it to replace rows instead of appending
     * them, and clears it once it has done so.
     */
    private boolean mIsRefresh = false;
    private String serialNo, type;
    private RvAutoRecordAdapter adapter;

    /**
     * init must run before initPresenter so the presenter is injected, and initData must run
     * before it so serialNo and type are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_auto_record);
        ButterKnife.bind(this);
        init();
        initData();
        initView();
        initrefresh();
        initPresenter();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                initPresenter();
                // The spinner closes after 500 ms whether or not the response has arrived; the
                // success callback closes it as well.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that the request asks for the next page, for
                // example going from 2 to 3.
                currentPage++;
                mIsRefresh = false;
                initPresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Pages hold 10 records, and the page number is sent as a string.
     */
    private void initPresenter() {
        showDialog("加载中...");
        presenter.toAutoPayPager(this, serialNo, type, currentPage + "", "10");
    }

    private void initView() {
        setTopTitle("缴费记录");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        serialNo = getIntent().getStringExtra("serialno");
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerAutoRecordComponent.builder().autoRecordModule(new AutoRecordModule(new MyContarctView())).netComponent(netComponent).build().inject(this);
    }

    private class MyContarctView implements AutoRecordContract.View {

        @Override
        public void upAutoPayPagerSuccess(ToAutoPayPagerBean bean) {
            dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (bean == null || bean.getDataList() == null) {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (bean == null || bean.getDataList() == null || bean.getDataList().size() == 0) {
                return;
            }
            upDateUi(bean);
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            // Undoes the increment of a failed pull-up. If page 3 fails, the counter goes back to
            // 2, so the next pull-up asks for 3 again. A failed refresh stays at page 1.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
            MyUtils.showCenterToast(AutoRecordActivity.this, message);
        }
    }

    private void upDateUi(final ToAutoPayPagerBean bean) {
        // With 3 total pages, page 2 leaves loading enabled. On page 3 the layout shows that no
        // more data exists.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        setadapter(bean.getDataList());
    }

    private void setadapter(final List<ToAutoPayPagerBean.DataListBean> dataList) {
        // The first non-empty page always creates the adapter, whatever mIsRefresh holds.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new RvAutoRecordAdapter(this, dataList);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

}
