/*
 * Screen that lists bound account records page by page, binds a new account number and unbinds
 * existing ones. onCreate injects the presenter, reads the account kind from the intent, wires
 * pull-to-refresh and load-more, and requests page 1. Each request goes through the presenter,
 * whose results come back to the inner MyQuanContract. The fields currentPage, mIsRefresh,
 * mLoadingMore, bind_delete and bind_position are shared between click handlers and those
 * callbacks. They decide whether a result replaces the list, is appended, removes one row or rolls
 * back a page. Binding first looks the number up, then updates the binding, then reloads page 1.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerNewWaterBindUserComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.NewWaterBindUserModule;
import com.zallatix.wmxt.business.mvp.contract.NewWaterBindUserContract;
import com.zallatix.wmxt.business.mvp.present.NewWaterBindUserPresenter;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.ui.adapter.NewWaterBindUserAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 水费充值   绑定用户
 */

public class NewWaterBindUserActivity extends BaseActivity {
    /**
     * Set by the Dagger component built in init(), which must run before any initPresenter call.
     */
    @Inject
    NewWaterBindUserPresenter presenter;
    /**
     * Account kind code from the intent extra NO_TYPE_CODE; sent with every list and bind request.
     */
    private String code = "";
    /**
     * 1-based page number of the last list request; a failed load-more moves it back.
     */
    private int currentPage = 1;
    /**
     * True when the next list result should replace the adapter's rows rather than be appended;
     * setAdapter clears it once used.
     */
    private boolean mIsRefresh = false;
    private boolean mLoadingMore = false;
    @BindView(R.id.bind_layout)
    LinearLayout bindLayout;
    @BindView(R.id.unbind_layout)
    LinearLayout unbindLayout;
    @BindView(R.id.no_et)
    EditText noEt;
    @BindView(R.id.bind_no_list_lv)
    RecyclerView bind_cyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewWaterBindUserAdapter adapter;
    /**
     * Compared with code to derive type and to pass the same kind on to the recharge screen.
     */
    public final String XT_CQ = "xt.zls.cq";
    public final String XT_CJ = "xt.zls.cj";

    private int bind_delete = -1;   // -1取消删除   1发起删除
    /**
     * Adapter position of the row whose unbind is pending; -1 when none.
     */
    private int bind_position = -1;
    /**
     * Stays -1 when code matches neither constant, and is then sent as "-1".
     */
    private int type = -1;// xt.zls.cq 为1，xt.zls.cj 为0，随档案号查询一起提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_newwater_binduser);
        // Views must be bound after the content layout is set and before initView and initrefresh
        // use them; init must also come before initPresenter, which needs the injected presenter.
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        initrefresh();
        initPresenter();
    }

    /**
     * Refresh restarts at page 1 and marks the result to replace the list, while load-more moves
     * to the next page and marks it to append. Each closes its indicator after 500 ms whether or
     * not the response has arrived.
     */
    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mIsRefresh = true;
                mLoadingMore = false;
                initPresenter();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                mIsRefresh = false;
                mLoadingMore = true;
                initPresenter();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Undoes the page step of a failed load-more: a request for page 3 that fails sets currentPage
     * back to 2, so the next load-more asks for 3 again. Any pending unbind is also forgotten.
     */
    private void onRequestFailed() {
        if (mLoadingMore) {
            mLoadingMore = false;
            currentPage--;
        }
        bind_delete = -1;
        bind_position = -1;
    }

    /**
     * Shows a loading dialog that only the contract callbacks dismiss, and asks for currentPage
     * with 10 rows per page.
     */
    private void initPresenter() {
        showDialog("加载中...");
        presenter.toEntBindingInfo(NewWaterBindUserActivity.this, code, currentPage, 10);
    }

    private void initData() {
        // The launching intent must carry NO_TYPE_CODE; a value other than the two constants
        // leaves type at -1.
        code = getIntent().getStringExtra("NO_TYPE_CODE");
        if (code.equals(XT_CQ)) {
            type = 1;
        } else if (code.equals(XT_CJ)) {
            type = 0;
        }
    }

    private void initView() {
        setTopTitle("绑定用户");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        // The module wraps a new MyQuanContract, which becomes the view the presenter reports its
        // results to.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerNewWaterBindUserComponent.builder()
                .netComponent(netComponent)
                .newWaterBindUserModule(new NewWaterBindUserModule(new MyQuanContract()))
                .build()
                .inject(this);

    }

    private void upDateUi(EntBindingInfoBean mData) {


        // More pages remain only while totalPage exceeds currentPage: with 3 pages, page 2 keeps
        // load-more on and page 3 turns it off.
        if (mData.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);

        }

        // A null list leaves the layouts and adapter as they are, after the load-more state has
        // already been updated.
        if(mData.getDataList() == null){
            return;
        }
        // An empty result shows the input form instead of the list.
        if (mData.getDataList().size() > 0) {
            bindLayout.setVisibility(View.VISIBLE);
            unbindLayout.setVisibility(View.GONE);
        } else {
            bindLayout.setVisibility(View.GONE);
            unbindLayout.setVisibility(View.VISIBLE);
        }


        setAdapter(mData.getDataList());
    }


    private void setAdapter(List<EntBindingInfoBean.DataListBean> dataListBeans) {
        // The first response creates the adapter with its rows whatever mIsRefresh says; later
        // responses replace or append.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataListBeans);
            } else {
                adapter.addFooterList(dataListBeans);
            }
        } else {
            adapter = new NewWaterBindUserAdapter(this, dataListBeans);
            adapter.setOnItemClickListener(new MyClcikListener());
            // A one-column grid lays out the rows as a plain vertical list; nested scrolling is
            // off so the refresh layout handles scroll gestures.
            bind_cyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            bind_cyclerView.setNestedScrollingEnabled(false);
            bind_cyclerView.setAdapter(adapter);
        }
    }

    @OnClick({ R.id.bind_new_tv, R.id.bind_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_tv:    //绑定用户
                // Empties the shown list before the lookup, since a successful bind reloads page 1
                // in its place.
                if (adapter != null) {
                    ArrayList<EntBindingInfoBean.DataListBean> dataListBeans = new ArrayList<>();
                    adapter.cleandataList(dataListBeans);
                }
                currentPage = 1;
                mIsRefresh = true;
                String noStr = noEt.getText().toString();
                if (!StringUtils.isEmpty(noStr)) {
                    showDialog("加载中...");
                    // type goes as a string, for example 1 becomes "1".
                    presenter.toUserWaterRateByZlsno(NewWaterBindUserActivity.this, noStr, type + "");
                } else {
                    MyUtils.showCenterToast(NewWaterBindUserActivity.this, "请输入档案号！");
                }
                break;
            // Returns to the input form with an empty field without sending a request.
            case R.id.bind_new_tv:    //重新绑定
                noEt.setText("");
                bindLayout.setVisibility(View.GONE);
                unbindLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Receives presenter results on this activity and clears or applies the shared paging and
     * unbind state.
     */
    private class MyQuanContract implements NewWaterBindUserContract.View {
        @Override
        public void updateBindingSuccess() {
            dismissDialog();
            bindLayout.setVisibility(View.VISIBLE);
            unbindLayout.setVisibility(View.GONE);
            if (bind_delete == 1) {
                bind_delete = -1;
                if (bind_position != -1) {
                    adapter.upremoveList(bind_position);
                    bind_position = -1;
                }
            } else {
                initPresenter();
            }
        }

        @Override
        public void upEntBindingInfoSuccess(EntBindingInfoBean mData) {
            dismissDialog();
            // Clearing this means a later failure will not roll back the page that just loaded.
            mLoadingMore = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            upDateUi(mData);
        }

        @Override
        public void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean mData, String zlsno) {
            presenter.toupdateBinding(NewWaterBindUserActivity.this, code, zlsno, "");
        }


        @Override
        public void getErrcodeFailure(String errcode) {
            dismissDialog();
            onRequestFailed();
            // The failure text from the presenter is shown to the user as is.
            MyUtils.showCenterToast(NewWaterBindUserActivity.this, errcode);
        }

        @Override
        public void getFailure(String msg) {
            // The dialog is dismissed and pending paging/unbind state is rolled back; no message is shown.
            dismissDialog();
            onRequestFailed();
        }
    }

    /**
     * Handles the per-row recharge and unbind buttons that the adapter reports with the row's
     * position and record.
     */
    private class MyClcikListener implements NewWaterBindUserAdapter.RvOnItemClickListener {
        @Override
        public void onClick(int position, View view, EntBindingInfoBean.DataListBean bean) {
            switch (view.getId()) {
                case R.id.rechage_tv:   //充值
                    // The recharge screen gets the same kind code and this row's serial number.
                    Intent intent = new Intent(NewWaterBindUserActivity.this, WaterCollectMoneyActivity.class);
                    if (code.equals(XT_CQ)) {
                        intent.putExtra("NO_TYPE_CODE", XT_CQ);
                    } else if (code.equals(XT_CJ)) {
                        intent.putExtra("NO_TYPE_CODE", XT_CJ);
                    }
                    intent.putExtra("NO_VALUE", bean.getSerialno());
                    startActivity(intent);
                    break;
                case R.id.delete_tv:   //解绑
                    // Marks this request as an unbind so updateBindingSuccess removes the row at
                    // position instead of reloading the list.
                    bind_delete = 1;
                    bind_position = position;
                    showDialog("加载中...");
                    presenter.toupdateBinding(NewWaterBindUserActivity.this, code, bean.getSerialno(), bean.getId());
                    break;
            }
        }
    }

}
