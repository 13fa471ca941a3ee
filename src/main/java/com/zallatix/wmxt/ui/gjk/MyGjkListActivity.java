/*
 * Shows the user's cards as a paged list, requesting pages of 10 from presenter.toNfcBinding.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more moves to the next page
 * and appends. A successful response updates the no-more-data state, the empty view and the
 * adapter; a failed load-more moves currentPage back. Tapping a card opens NoNFCRechargeActivity
 * with that card's id.
 */
package com.zallatix.wmxt.ui.gjk;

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
import com.zallatix.wmxt.business.biz.components.DaggerMyGjkListComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.MyGjkListModule;
import com.zallatix.wmxt.business.mvp.contract.MyGjkListContract;
import com.zallatix.wmxt.business.mvp.present.MyGjkListPresenter;
import com.zallatix.wmxt.model.NfcBindBean;
import com.zallatix.wmxt.ui.adapter.MyGjkListAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

//我的公交卡
public class MyGjkListActivity extends BaseActivity {
    @Inject
    MyGjkListPresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created by the first successful response; later responses update it instead.
     */
    private MyGjkListAdapter adapter;
    /**
     * Page numbers start at 1 and are sent to the presenter as strings.
     */
    private int currentPage = 1;
    /**
     * True from a pull-to-refresh until its response is shown. It tells setAdapter to replace the
     * list rather than append, and tells getFailure not to move the page back.
     */
    private boolean mIsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mygjk_list);
        ButterKnife.bind(this);
        init();
        initView();
        initrefresh();
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // The page number and page size are sent as strings, with an empty first argument.
        presenter.toNfcBinding(this, "", currentPage + "", "10");
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page before the request means the response is page 1, which then
                // replaces the whole list.
                currentPage = 1;
                mIsRefresh = true;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, getFailure moves
                // it back so the next load-more asks for the same page (on page 2, a failed
                // load-more goes 3 and back to 2).
                currentPage++;
                mIsRefresh = false;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    private void initView() {
        setTopTitle("我的公交卡");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerMyGjkListComponent.builder()
                .netComponent(netComponent)
                .myGjkListModule(new MyGjkListModule(new MyQuanContract()))
                .build()
                .inject(this);
    }

    private void upDateUi(NfcBindBean bean) {
        // With totalPage 3, being on page 2 keeps load-more enabled; page 3 marks the end and
        // shows the no-more-data footer.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // An empty data list shows ll_empty in place of the list.
        if (bean == null || bean.getDataList().size() <= 0) {
            ll_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        setAdapter(bean.getDataList());
    }

    private void setAdapter(List<NfcBindBean.DataListBean> dataList) {
        if (adapter != null) {
            if (mIsRefresh) {
                // Cleared here so that later load-more pages are appended.
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }
        } else {
            // The first response builds the adapter from its list, and a GridLayoutManager with
            // span 1 gives a single column.
            adapter = new MyGjkListAdapter(this, dataList);
            adapter.setOnItemListener(new MyListClickListener());
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
    }

    //Item点击事件
    private class MyListClickListener implements MyGjkListAdapter.RvItemClickListener {

        @Override
        public void onClick(int position, NfcBindBean.DataListBean item) {
            Intent intent = new Intent(MyGjkListActivity.this, NoNFCRechargeActivity.class);
            // Sends index 1 and the tapped item's card id under "card".
            intent.putExtra("index", 1);
            intent.putExtra("card", item.getCardId());//卡号
            startActivity(intent);
        }
    }

    private class MyQuanContract implements MyGjkListContract.View {

        @Override
        public void upNfcBindingSuccess(NfcBindBean bean) {
            dismissDialog();
            if(bean==null) return;
            // Both indicators are stopped because the response may belong to either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(bean);
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            refreshLayout.finishRefresh();
            // The page moves back only after a failed load-more; a failed refresh stays on page 1.
            if (!mIsRefresh && currentPage > 1) {
                currentPage--;
            }
            MyUtils.showCenterToast(MyGjkListActivity.this, message);
        }
    }
}
