/*
 * Shows a paged list of report files for the code passed in the intent extra NO_TYPE_CODE, asking
 * the injected presenter for ten items per page. In onCreate, init injects the presenter with
 * MyGetDataHttps as its view callback, and initData reads the code; both must run before
 * initpresenter sends the first request for page 1. Pull-to-refresh resets to page 1 and marks the
 * next result as a replacement, while load-more advances the page and appends. Each response comes
 * back through MyGetDataHttps, which closes the dialog and indicators and hands the data to
 * upDateUi, then to setAdapter.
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
import com.zallatix.wmxt.business.biz.components.DaggerWaterReportComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.WaterReportModule;
import com.zallatix.wmxt.business.mvp.contract.WaterReportContract;
import com.zallatix.wmxt.business.mvp.present.WaterReportPresenter;
import com.zallatix.wmxt.model.EntFileByPageBean;
import com.zallatix.wmxt.ui.adapter.RvWaterReportAdapter;
import com.zallatix.wmxt.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class WaterReportActivity extends BaseActivity {

    RecyclerView rv_msg;
    private int currentPage = 1;
    private boolean mIsRefresh = false;
    private String code = null;
    private String areaType = null;
    private RvWaterReportAdapter adapter;
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_empty;

    @Inject
    WaterReportPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_water_report);
        ButterKnife.bind(this);
        init();
        initData();
        initView();
        initpresenter();
        initrefresh();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and mIsRefresh tells setAdapter to replace the list
                // instead of appending to it.
                currentPage = 1;
                mIsRefresh = true;
                initpresenter();
                // Closes the indicator after 500 ms whether or not the response has arrived; a
                // successful response also closes it right away.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getFailure steps it back if this page
                // fails.
                currentPage++;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initpresenter() {
        showDialog("加载中...");
        // Sends the page number as a string with a fixed page size of "10"; code may be null when
        // the extra was absent.
        presenter.toEntFileByPage(this, code, currentPage + "", "10");
    }

    private void initView() {
        setTopTitle("水质报告");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        code = getIntent().getStringExtra("NO_TYPE_CODE");
        if (StringUtils.isEmpty(code)) {
            return;
        } else {
            // The code is compared by value, so a code matching neither string leaves areaType
            // null.
            if (code.equals("xt.zls.cq")) {
                areaType = "1";

            } else if (code.equals("xt.zls.cj")) {
                areaType = "0";

            }
        }
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerWaterReportComponent.builder().netComponent(netComponent)
                .waterReportModule(new WaterReportModule(new MyGetDataHttps())).build().inject(this);
    }

    private class MyGetDataHttps implements WaterReportContract.View {

        @Override
        public void upEntFileByPageSuccess(EntFileByPageBean entFileByPageBean) {
            dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(entFileByPageBean);
        }

        @Override
        public void getFailure(String eExceptionMsg) {
            // On failure the dialog is closed, a failed load-more page is rolled back so it is
            // requested again, and the list stays as it was.
            dismissDialog();
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
        }


    }

    private void upDateUi(EntFileByPageBean entFileByPageBean) {
        // With totalPage 3, page 2 keeps load-more enabled, while page 3 (or more) marks the list
        // as complete so no further pages are requested.
        if (entFileByPageBean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        }

        // An empty or null page hides the whole refresh layout and shows the empty view instead.
        if (entFileByPageBean.getDataList() != null && entFileByPageBean.getDataList().size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        // A null list stops here, so the adapter keeps what it already had.
        if (entFileByPageBean.getDataList() == null) return;
        setAdapter(entFileByPageBean.getDataList());
    }

    private void setAdapter(List<EntFileByPageBean.DataListBean> entFileByPageBean) {
        if (adapter != null) {
            // The flag is cleared once it is used, so later load-more pages append even if a
            // refresh happened earlier.
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(entFileByPageBean);
            } else {
                adapter.addFooterList(entFileByPageBean);
            }
        } else {
            // The first successful result always creates the adapter, whatever mIsRefresh says;
            // single-column grid, with nested scrolling off.
            adapter = new RvWaterReportAdapter(this, entFileByPageBean);
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }
}
