/*
 * Shows the students returned by the binding pager request as a paged, pull-to-refresh list for
 * education payments. From the list the user can open a student's payment items, unbind a student,
 * or go to add one. onCreate binds the views, injects the presenter through a Dagger component
 * whose module receives the inner MyGetDataHttps as its view callback, and wires the refresh
 * listeners; onResume then asks for page 1. Every page request goes through initpresenter, and
 * results come back to MyGetDataHttps, which hands pages to upDateUi and setListAdapter. The
 * fields currentPage, loadedPage and mIsRefresh are shared by the request side and the callbacks,
 * and together they decide whether a page replaces the list or extends it.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.biz.components.DaggerEducationPaymentComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.EducationPaymentModule;
import com.zallatix.wmxt.business.mvp.contract.EducationPaymentContract;
import com.zallatix.wmxt.business.mvp.present.EducationPaymentPresenter;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;
import com.zallatix.wmxt.ui.adapter.EducationPaymentAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class EducationPaymentActivity extends BaseActivity {

    /**
     * Filled in by the members injector during init(), so init() must run before onResume triggers
     * the first initpresenter call.
     */
    @Inject
    EducationPaymentPresenter presenter;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * This is the 1-based page sent to the presenter. Resume and pull-to-refresh reset it to 1,
     * and load-more sets it to the page after the last one loaded.
     */
    private int currentPage = 1;
    /**
     * Last page whose request succeeded; load-more asks for the page after it.
     */
    private int loadedPage = 0;
    /**
     * When true, the next page, even an empty one, replaces the adapter's list; when false, a
     * non-empty page is appended.
     * It is cleared once a page has been applied.
     */
    private boolean mIsRefresh = false;//判断是否是下拉刷新的一个依据
    private EducationPaymentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_education_payment);
        //修改键盘的模式、
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before initrefresh, which dereferences refreshLayout, and before the
        // first callback, which touches rv_msg and ll_empty.
        ButterKnife.bind(this);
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
                // The header closes after 500 ms whether or not the request has returned; a
                // successful callback also calls finishRefresh, so whichever comes first closes
                // it.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Set past the last loaded page before the request so it asks for the next page.
                currentPage = loadedPage + 1;
                mIsRefresh = false;
                initpresenter();
                // As with refresh, the footer closes after 500 ms even if the page has not arrived
                // yet.
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again whenever this screen returns, for example from
        // AddStudentActivity or PaymentItemsActivity, so the list reloads from page 1 each time.
        currentPage = 1;
        mIsRefresh = true;
        initpresenter();
    }

    private void initpresenter() {
        showDialog("加载中...");
        // The page size is fixed at 10, and the result or error comes back to MyGetDataHttps.
        presenter.toStudentsBindingPager(this,currentPage,10);
    }

    private void initView() {
        setTopTitle("教育缴费");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerEducationPaymentComponent.builder()
                                .netComponent(netComponent).educationPaymentModule(new EducationPaymentModule(new MyGetDataHttps()))
                                .build().inject(this);
    }

    /**
     * This is the view callback given to EducationPaymentModule. Each method first dismisses the
     * loading dialog opened by initpresenter or by the unbind click.
     */
    private  class MyGetDataHttps implements EducationPaymentContract.View{

        @Override
        public void getFailure(String data) {
            dismissDialog();
            // currentPage, loadedPage and mIsRefresh are left as they were, so the next load-more
            // asks again for loadedPage + 1.
            MyUtils.showCenterToast(EducationPaymentActivity.this,data);
        }

        @Override
        public void upStudentsBindingPagerSuccess(StudentsBindingPagerBean bean) {
            dismissDialog();
            // For example, after page 2 succeeds loadedPage becomes 2, and the next load-more
            // requests page 3.
            loadedPage = currentPage;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A null bean, or an empty load-more page, leaves the list and mIsRefresh unchanged; an
            // empty page on refresh or resume empties the list and shows the empty view.
            if(bean != null ){
                if(bean.getDataList().size() != 0 || mIsRefresh){
                    upDateUi(bean);
                }
            }


        }



        @Override
        public void upStudentsBindingSuccess(ToStudentsBindingBean toStudentsBindingBean, int position) {
            dismissDialog();
            // position is the row index captured when unbind was tapped, carried through the
            // presenter so the matching row is removed from the adapter.
            adapter.movedataList(position);

        }
    }

    private void upDateUi(StudentsBindingPagerBean bean) {
        // With totalPage 3, page 2 keeps load-more enabled, while page 3 (or any later page) marks
        // the footer as having no more data.
        if (bean.getTotalPage() > currentPage) {
            refreshLayout.setNoMoreData(false);
        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        setListAdapter(bean.getDataList());
    }

    private void setListAdapter(List<StudentsBindingPagerBean.DataListBean> dataList) {
        // The first page only builds the adapter; on that path mIsRefresh and the visibility of
        // the empty view are not changed.
        if (adapter != null) {
            if(mIsRefresh){
                mIsRefresh = false;
                adapter.updataList(dataList);
                if(dataList.size()==0){
                    ll_empty.setVisibility(View.VISIBLE);
                    rv_msg.setVisibility(View.GONE);
                }else {
                    ll_empty.setVisibility(View.GONE);
                    rv_msg.setVisibility(View.VISIBLE);
                }
            }else{
                adapter.addFooterList(dataList);
            }
        } else {
            adapter = new EducationPaymentAdapter(this,dataList);
            adapter.setOnRvItemClickListener(new MyListClickListener());
            // A span count of 1 lays the rows out as a single column.
            rv_msg.setLayoutManager(new GridLayoutManager(this,1));
            rv_msg.setNestedScrollingEnabled(false);
            rv_msg.setAdapter(adapter);

        }
    }
    private class MyListClickListener implements EducationPaymentAdapter.onRvItemClickListener{

        @Override
        public void onClick(int position, View view, StudentsBindingPagerBean.DataListBean bean) {
            switch (view.getId()){
                // The tapped row's bean travels in the Intent under the key "dataList", so its
                // type must be Serializable or Parcelable for this putExtra overload to compile.
                case R.id.rl_student:
                    Intent intent = new Intent(EducationPaymentActivity.this,PaymentItemsActivity.class);
                    intent.putExtra("dataList",bean);
                    startActivity(intent);
                    break;
                case R.id.tv_unbound:
                    // The unbind request is built from the row's own fields with isDeleted set to
                    // 1. The row position is passed along so the success callback can remove that
                    // row.
                    StudentsBindingBean studentsBindingBean =new StudentsBindingBean();
                    studentsBindingBean.setAppId("001000");
                    studentsBindingBean.setCardType(bean.getCardType());
                    studentsBindingBean.setIsDeleted(1);//0绑定，1解绑
                    studentsBindingBean.setSchoolId(bean.getSchoolId());
                    studentsBindingBean.setStudentId(bean.getStudentId());
                    studentsBindingBean.setStudentName(bean.getStudentName());
                    studentsBindingBean.setUserId(bean.getUserId());
                    showDialog("加载中...");
                    presenter.toStudentsBinding(EducationPaymentActivity.this,studentsBindingBean,position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returning from AddStudentActivity passes through onResume, which reloads page 1.
     */
    @OnClick({R.id.tv_add_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_student:
                startActivity(new Intent(EducationPaymentActivity.this,AddStudentActivity.class));
                break;
        }
    }
}
