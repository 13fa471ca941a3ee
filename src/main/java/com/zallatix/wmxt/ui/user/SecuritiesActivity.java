/*
 * Shows a paged coupon list backed by an injected presenter, with pull-to-refresh and load-more.
 * init builds the Dagger component with a MyHttps instance as the view callback, so it must run
 * before any presenter request. Each request shows a loading dialog and asks the presenter for
 * currentPage with 10 rows. MyHttps then hides the dialog and either updates the list or, after a
 * failed load-more, steps the page back. Tapping the claim button on a row opens a dialog for that
 * coupon.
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
import com.zallatix.wmxt.business.biz.components.DaggerSecuritiesComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.SecuritiesModule;
import com.zallatix.wmxt.business.mvp.contract.SecuritiesContract;
import com.zallatix.wmxt.business.mvp.present.SecuritiesPresenter;
import com.zallatix.wmxt.model.CouponPagerBean;
import com.zallatix.wmxt.ui.adapter.SecuritiesAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.SecurtiesderDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class SecuritiesActivity extends BaseActivity {
    @Inject
    SecuritiesPresenter presenter;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    private SecuritiesAdapter adapter;
    /**
     * One-based page number, passed to the presenter as a string.
     */
    private int currentPage = 1;
    /**
     * True when the next result replaces the adapter's rows instead of being appended to them.
     */
    private boolean mIsRefresh = false;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SecurtiesderDialog securtiesderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_securities);
        ButterKnife.bind(this);
        // Runs here in onCreate, so the presenter is injected before the first request in onResume
        // uses it.
        init();
        initView();
        initrefresh();
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                initpresenter();
                // The indicator stops after 500 ms whether or not the response has arrived; the
                // success callback also stops it.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage = currentPage + 1;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initpresenter() {
        showDialog("加载中...");
        // Page and size are passed as strings; for example, page 2 is sent as "2".
        presenter.toCouponPager(this, currentPage + "", "10");
    }

    private void initView() {
        setTopTitle("领劵中心");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getbtn_right().setText("我的优惠券");
        getbtn_right().setVisibility(View.VISIBLE);
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecuritiesActivity.this, CouponActivity.class));
            }
        });
    }

    private void init() {
        // The component depends on the application's NetComponent, and inject fills presenter,
        // which initpresenter relies on.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerSecuritiesComponent.builder().netComponent(netComponent)
                .securitiesModule(new SecuritiesModule(new MyHttps())).build().inject(this);
    }

    private void upDateUi(CouponPagerBean msgListbean) {
        // Example: with a total page count of 4 and currentPage 4, the footer switches to no more
        // data.
        if (msgListbean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view reflects only the size of the page just received.
        if (msgListbean.getDataList().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            rv_msg.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            rv_msg.setVisibility(View.VISIBLE);
        }
        setAdapter(msgListbean.getDataList());
    }

    private void setAdapter(List<CouponPagerBean.DataListBean> listBean) {
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(listBean);
            } else {
                // Load-more results are added after the existing rows.
                adapter.addFooterList(listBean);
            }
        } else {
            adapter = new SecuritiesAdapter(SecuritiesActivity.this, listBean);
            adapter.setOnRvItemClickListener(new MyClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(SecuritiesActivity.this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, replacing the adapter's list with it.
        currentPage = 1;
        mIsRefresh = true;
        initpresenter();
    }

    private class MyClickListener implements SecuritiesAdapter.onRvItemClickListener {

        @Override
        public void onClick(int position, View view, CouponPagerBean.DataListBean dataBean) {
            // Only the tv_get_now child opens the dialog; clicks on other views in the row do
            // nothing.
            switch (view.getId()) {
                case R.id.tv_get_now:
                    securtiesderDialog = new SecurtiesderDialog(SecuritiesActivity.this, dataBean);
                    securtiesderDialog.show();
                    break;
            }
        }
    }

    private class MyHttps implements SecuritiesContract.View {

        @Override
        public void toCouponPagerSuccess(CouponPagerBean msgListbean) {
            dismissDialog();
            // A null result still hides the dialog but leaves the refresh indicators and the list
            // unchanged.
            if (msgListbean == null) return;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(msgListbean);
        }

        @Override
        public void getFailure(String msg) {
            dismissDialog();
            // A refresh keeps page 1; a failed load-more goes back one page, so the next load-more
            // retries that page.
            if (!mIsRefresh) {
                currentPage = currentPage - 1;
            }
            MyUtils.showCenterToast(SecuritiesActivity.this, msg);
        }
    }
}
