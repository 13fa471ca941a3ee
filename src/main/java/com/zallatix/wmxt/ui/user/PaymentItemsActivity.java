/*
 * Lists the payment items of one bound student, ten per page, with pull-to-refresh and load-more,
 * and starts payment for a chosen item. The student arrives as a serializable extra; onCreate
 * injects the presenter, which is wired to the inner MyGetDataHttps callback, fills the student
 * header from that extra and requests page one. Refresh and load-more change currentPage and two
 * mode flags before requesting again, and the success callback reads those flags to decide whether
 * to replace or append rows and whether more pages remain. Tapping an item either opens the
 * enterprise screen or asks the presenter for a pay URL that opens in a web screen.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerPaymentItemsComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.PaymentItemsModule;
import com.zallatix.wmxt.business.mvp.contract.PaymentItemsContract;
import com.zallatix.wmxt.business.mvp.present.PaymentItemsPresenter;
import com.zallatix.wmxt.model.EducationpagerBean;
import com.zallatix.wmxt.model.NonTaxPayUrlBean;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.ui.adapter.PaymentItemsAdapter;
import com.zallatix.wmxt.ui.web.SystemSettingActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class PaymentItemsActivity extends BaseActivity {

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_studentname)
    TextView tv_studentname;
    @BindView(R.id.tv_schoolname)
    TextView tv_schoolname;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    private StudentsBindingPagerBean.DataListBean mbean;
    @Inject
    PaymentItemsPresenter presenter;
    private PaymentItemsAdapter adapter;
    /**
     * Page number sent to the presenter, starting at 1; load-more advances it before the request,
     * and a failed load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * mIsRefresh tells setListAdapter to replace rows rather than append them; mIsLoadingMore
     * tells getFailure to undo the page advance.
     */
    private boolean mIsRefresh = false;
    private boolean mIsLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_payment_items);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // init must come before initpresenter because it injects presenter, and initData must come
        // before it because the request reads mbean.
        init();
        initView();
        initData();
        initrefresh();
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // Requests page currentPage with a page size of 10, passing the bound student's card type,
        // school and student id.
        presenter.toEducationpager(this, mbean.getCardType(), mbean.getSchoolId(), mbean.getStudentId(), currentPage, 10);
    }

    private void initData() {
        // The extra must be present, because every line below uses mbean and so does each later
        // request.
        mbean = (StudentsBindingPagerBean.DataListBean) getIntent().getSerializableExtra("dataList");
        if (!StringUtils.isEmpty(mbean.getStudentName())) {
            tv_studentname.setText(mbean.getStudentName());
        } else {
            tv_studentname.setText("");
        }
        // Card type 0 labels the number as a student number; any other value labels it as an ID
        // card.
        if (mbean.getCardType() == 0) {
            tv_cardType.setText("学号");
        } else {
            tv_cardType.setText("身份证");
        }
        if (!StringUtils.isEmpty(mbean.getSchoolName())) {
            tv_schoolname.setText(mbean.getSchoolName());
        } else {
            tv_schoolname.setText("");
        }
        if (!StringUtils.isEmpty(mbean.getStudentId())) {
            tv_number.setText(mbean.getStudentId());
        } else {
            tv_number.setText("");
        }
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page one and marks the next success as a replacement
                // of the list.
                currentPage = 1;
                mIsRefresh = true;
                mIsLoadingMore = false;
                initpresenter();
                // finishRefresh(500) closes the header after a delay whether or not the response
                // has come back; the success callback also finishes it at once.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more requests page 3; if that request fails,
                // getFailure sets currentPage back to 2.
                currentPage++;
                mIsRefresh = false;
                mIsLoadingMore = true;
                initpresenter();
                refreshLayout.finishLoadMore(500);
            }
        });

    }

    private void initView() {
        setTopTitle("缴费事项");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerPaymentItemsComponent.builder().netComponent(netComponent).paymentItemsModule(new PaymentItemsModule(new MyGetDataHttps()))
                .build().inject(this);
    }

    /**
     * Callback handed to PaymentItemsModule; the presenter reports the list result, the pay URL
     * result and failures through it.
     */
    private class MyGetDataHttps implements PaymentItemsContract.View {
        @Override
        public void upEducationpagerSuccess(EducationpagerBean bean) {
            dismissDialog();
            mIsLoadingMore = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A null result leaves the list unchanged, after the dialog and the refresh states
            // have already been reset.
            if (bean == null) {
                return;
            }
            // An empty page swaps the list for the empty view, and upDateUi still runs so the
            // no-more-data state is updated.
            if(bean.getDataList().size()==0){
                ll_empty.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
            }else {
                ll_empty.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
            }
            upDateUi(bean);
        }

        @Override
        public void upNonTaxPayUrlSuccess(NonTaxPayUrlBean bean) {
            dismissDialog();
            if (bean == null) {
                return;
            }
            // Opens the returned pay URL in SystemSettingActivity, with the screen title passed as
            // "title".
            Intent intent = new Intent(PaymentItemsActivity.this, SystemSettingActivity.class);
            intent.putExtra("title", "缴费");
            intent.putExtra("path", bean.getPayUrl());
            startActivity(intent);
        }

        @Override
        public void getFailure(String message) {
            dismissDialog();
            // Only a failed load-more rolls the page back; a failed refresh stays on page 1.
            if (mIsLoadingMore) {
                mIsLoadingMore = false;
                currentPage--;
            }
            MyUtils.showCenterToast(PaymentItemsActivity.this, message);
        }
    }

    private void upDateUi(EducationpagerBean bean) {

        // More pages exist while totalPage is greater than currentPage; for example, totalPage 3
        // with currentPage 3 turns load-more off and shows the no-more-data footer.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);//恢复上拉状态
        } else {
            refreshLayout.setNoMoreData(true);//直接显示没有更多数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        setListAdapter(bean.getDataList());
    }

    private void setListAdapter(List<EducationpagerBean.DataListBean> dataList) {
        // The first successful response creates the adapter and sets up the list; later responses
        // replace the rows after a refresh and append them otherwise.
        if (adapter != null) {
            if (mIsRefresh) {
                mIsRefresh = false;
                adapter.updataList(dataList);
            } else {
                adapter.addFooterList(dataList);
            }

        } else {
            adapter = new PaymentItemsAdapter(this, dataList);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            rv_msg.setLayoutManager(new GridLayoutManager(this, 1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);
        }
    }

    private class MyListClickListener implements PaymentItemsAdapter.onRvItemClickListener {
        @Override
        public void onClick(int position, View view, EducationpagerBean.DataListBean bean) {
            switch (view.getId()) {
                case R.id.tv_unbound:
                    // Items paid to an enterprise or employer ("0") open EnterpriseActivity with
                    // the item. Items for the non-tax payment centre ("1") fetch a pay URL, which
                    // upNonTaxPayUrlSuccess handles. Any other value does nothing.
                    if (bean.getPaymentHeadTo().equals("0")) {//0表示企业/用人单位
                        Intent intent = new Intent(PaymentItemsActivity.this,EnterpriseActivity.class);
                        intent.putExtra("dataList",bean);
                        startActivity(intent);
                    }else if (bean.getPaymentHeadTo().equals("1")){//1表示非税支付中心
                        showDialog("加载中...");
                        presenter.toNonTaxPayUrl(PaymentItemsActivity.this,bean.getId());
                    }
                    break;
            }
        }
    }
}
