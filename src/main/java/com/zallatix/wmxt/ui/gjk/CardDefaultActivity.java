/*
 * Shows either an empty-card panel or a card panel with a serial number and a paged list of
 * records for that card. onResume asks the presenter for binding info, and the MyContarctView
 * callbacks then either show the empty panel or store the card's serial number and load record
 * page 1. Pull-to-refresh and load-more change currentPage and mIsRefresh before calling getData.
 * setListAdapter reads mIsRefresh to decide whether to replace the list items or append to them.
 * The presenter is supplied by Dagger in init, which runs in onCreate before onResume makes the
 * first request.
 */
package com.zallatix.wmxt.ui.gjk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerCardDefaultComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.CardDefaultModule;
import com.zallatix.wmxt.business.mvp.contract.CardDefaultContract;
import com.zallatix.wmxt.business.mvp.present.CardDefaultPresenter;
import com.zallatix.wmxt.model.DrivingRecordBean;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.ui.adapter.RecordCardAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class CardDefaultActivity extends BaseActivity {

    @Inject
    CardDefaultPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private RecordCardAdapter adapter;
    /**
     * One-based page number of the record requests; the binding lookup always asks for page 1.
     */
    private int currentPage = 1;
    /**
     * True when the next record response should replace the list rather than extend it, and
     * setListAdapter resets it to false after a replace.
     */
    private boolean mIsRefresh = false;
    /**
     * Holds the serial number of the first bound card, stays empty until a binding response
     * supplies one, and getData sends whatever value it holds at that moment.
     */
    private String cardId = "";
    private String title = "";
    @BindView(R.id.bus_no_tv)
    TextView bus_no_tv;
    @BindView(R.id.add_card_status_tv)
    TextView add_card_status_tv;
    @BindView(R.id.empty_card_layout)
    RelativeLayout empty_card_layout;
    @BindView(R.id.card_layout)
    RelativeLayout card_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_carddefault);
        ButterKnife.bind(this);
        init();
        initView();
        initrefresh();
    }

    /**
     * Both listeners call getData and then close their own spinner after a fixed 500 ms delay,
     * which does not depend on when the request finishes.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                currentPage = 1;
                mIsRefresh = true;
                getData();
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, so after page 1 it requests page 2, and
                // setting mIsRefresh to false makes setListAdapter append that result.
                currentPage += 1;
                mIsRefresh = false;
                getData();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so coming back from
        // CardOpenActivity reloads the binding state and, if a card is found, reloads the first
        // record page.
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // Every MyContarctView callback dismisses the loading dialog shown just above.
        presenter.toEntBindingInfo(this, "xt.bus", 1, 1);
    }

    private void initView() {
        setTopTitle("卡片实名");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The module receives a new MyContarctView, so presenter results come back through that
        // inner class, which can reach this activity's views and fields.
        NetComponent mNetComponent = BaseApplication.get(this).getNetComponent();
        // Injection must finish before onResume, because initpresenter uses presenter immediately.
        DaggerCardDefaultComponent.builder()
                .netComponent(mNetComponent)
                .cardDefaultModule(new CardDefaultModule(new MyContarctView()))
                .build().inject(this);
    }

    @OnClick({R.id.empty_card_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_card_layout:
                startActivity(new Intent(CardDefaultActivity.this, CardOpenActivity.class));
                break;
        }
    }

    private class MyContarctView implements CardDefaultContract.View {

        @Override
        public void upEntBindingInfoSuccess(EntBindingInfoBean entBindingInfoBean) {
            dismissDialog();
            // A null bean and an empty data list both mean there is no card: the empty panel is
            // shown and no record request is made.
            if (entBindingInfoBean == null || entBindingInfoBean.getDataList().size() == 0) {
                //没有卡
                empty_card_layout.setVisibility(View.VISIBLE);
                card_layout.setVisibility(View.GONE);
                add_card_status_tv.setText("未开通");
            } else {
                EntBindingInfoBean.DataListBean dataListBean = null;
                if (entBindingInfoBean.getDataList().size() != 0) {
                    dataListBean = entBindingInfoBean.getDataList().get(0);//有卡
                }
                // Only the first list entry is considered, and it counts as a card only if its
                // serial number is non-empty; otherwise the same no-card state as above is shown.
                if (dataListBean != null && !StringUtils.isEmpty(dataListBean.getSerialno())) {
                    card_layout.setVisibility(View.VISIBLE);
                    bus_no_tv.setText(dataListBean.getSerialno());
                    // Resetting the page to 1 and setting mIsRefresh makes the first record page
                    // replace any list already on screen, which happens on every return to the
                    // screen.
                    currentPage = 1;
                    mIsRefresh = true;
                    cardId = dataListBean.getSerialno();
                    getData();
                    empty_card_layout.setVisibility(View.GONE);
                    add_card_status_tv.setText("已开通");
                } else {
                    //没有卡
                    empty_card_layout.setVisibility(View.VISIBLE);
                    card_layout.setVisibility(View.GONE);
                    add_card_status_tv.setText("未开通");
                }
            }


        }

        @Override
        public void upDrivingRecordSuccess(DrivingRecordBean drivingRecordBean) {
            dismissDialog();
            // An empty page returns before upDateUi runs, so the items already shown stay
            // unchanged.
            if (drivingRecordBean == null || drivingRecordBean.getDataList().size() == 0) {
                return;
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                upDateUi(drivingRecordBean);
            }

        }

        @Override
        public void getFailure(String e) {
            dismissDialog();
            MyUtils.showCenterToast(CardDefaultActivity.this, e);
        }
    }

    private void upDateUi(DrivingRecordBean drivingRecordBean) {
        // For example, with totalPage 3, pages 1 and 2 leave load-more enabled, while page 3 marks
        // the list as having no more data and ends load-more.
        if (drivingRecordBean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        setListAdapter(drivingRecordBean.getDataList());
    }

    private void setListAdapter(List<DrivingRecordBean.DataListBean> dataList) {
        // The first response builds the adapter and the layout manager regardless of mIsRefresh;
        // later responses replace the items on refresh or append them on load-more.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new RecordCardAdapter(this, dataList);
            // A one-column GridLayoutManager lays out the items in a single vertical column.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    private void getData() {
        showDialog("加载中...");
        // Requests the page in currentPage for the card in cardId, with a page size of 10.
        presenter.toDrivingRecord(this, cardId, currentPage, 10);
    }

}
