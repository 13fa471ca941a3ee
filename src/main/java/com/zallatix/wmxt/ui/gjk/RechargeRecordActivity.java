/*
 * Shows the user's recharge orders as a paged list fetched through an injected presenter, ten rows
 * per request. Injection in init must run before any load, and the component gets a MyGetDataHttps
 * instance as the view that receives results. The page number and the refresh flag are shared by
 * the refresh and load-more listeners, onResume and the callbacks. A refresh resets to page 1 and
 * replaces the list, while a load-more advances the page and appends. Tapping a row opens the
 * detail screen for result.
 */
package com.zallatix.wmxt.ui.gjk;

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
import com.zallatix.wmxt.business.biz.components.DaggerRechargeRecordComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.RechargeRecordModule;
import com.zallatix.wmxt.business.mvp.contract.RechargeRecordContract;
import com.zallatix.wmxt.business.mvp.present.RechargeRecordPresenter;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.ui.adapter.RvRechargeRecordAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

//充值记录
public class RechargeRecordActivity extends BaseActivity {

    @Inject
    RechargeRecordPresenter presenter;
    RecyclerView recyclerView;//列表
    LinearLayout ll_empty;//空提示
    SmartRefreshLayout refreshLayout;
    private RvRechargeRecordAdapter adapter;
    /**
     * 1-based page sent with each request: refreshes reset it, load-more increments it, and a
     * failed load-more undoes the increment.
     */
    private int currentPage = 1;
    /**
     * Tells setAdapter whether the next successful page replaces the list (true) or is appended
     * (false).
     */
    private boolean mIsRefresh = false;//是否刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mygjk_list);
        ButterKnife.bind(this);
        init();
        initView();
        initrefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including the first start after onCreate, rebuilds the list
        // from page 1.
        currentPage = 1;
        mIsRefresh = true;
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // Sends the page number and the page size 10 as strings, with the other parameters empty,
        // and the reply arrives in MyGetDataHttps, which dismisses this dialog.
        presenter.toOrderPager(this, "", "" + currentPage, "10", "");
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                initpresenter();
                // The spinner is told to close after 500 ms whether or not the request has
                // finished, and the success callback also closes it on arrival.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the next page is asked for. If page 3 fails,
                // getFailure leaves currentPage at 2, so the next pull asks for page 3 again.
                currentPage++;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initView() {
        setTopTitle("充值记录");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerRechargeRecordComponent.builder()
                .netComponent(netComponent)
                .rechargeRecordModule(new RechargeRecordModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private class MyClcikListener implements RvRechargeRecordAdapter.RvItemClickListener {
        @Override
        public void onClick(int pos, OrderPagerBean.DataListBean bean) {
            //充值详情
            Intent intent = new Intent(RechargeRecordActivity.this, RechargeRecordDetailActivity.class);
            intent.putExtra("bean", bean);
            startActivityForResult(intent, 222);
        }
    }

    private class MyGetDataHttps implements RechargeRecordContract.View {

        @Override
        public void upOrderPagerSuccess(OrderPagerBean bean) {
            dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(bean);
        }

        @Override
        public void getFailure(String str) {
            //请求失败
            dismissDialog();
            // Only a failed load-more is rolled back, since a failed refresh already sits on page
            // 1.
            if (!mIsRefresh) {
                currentPage--;
            }
            MyUtils.showCenterToast(RechargeRecordActivity.this, str);
        }
    }

    private void upDateUi(OrderPagerBean bean) {
        // Example: totalPage 3 with currentPage 2 keeps load-more enabled, and at currentPage 3
        // loading is switched off with the no-more-data footer.
        if (bean.getTotalPage() > currentPage) {
            //还有数据
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (bean != null && bean.getDataList().size() > 0) {
            //有数据
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        setAdapter(bean.getDataList());
    }

    private void setAdapter(List<OrderPagerBean.DataListBean> dataList) {
        // The first successful response creates the adapter with its list whatever the mode. Later
        // responses replace the list on refresh and clear the flag, or append on load-more.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new RvRechargeRecordAdapter(this, dataList);
            adapter.setOnItemListener(new MyClcikListener());
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));//单列布局
            recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns 222 when the user chooses to write the card, and this screen
        // forwards that result and its data to its own caller and closes too.
        if (requestCode == 222 && resultCode == 222) {
            setResult(222, data);
            finish();
        }
    }
}
