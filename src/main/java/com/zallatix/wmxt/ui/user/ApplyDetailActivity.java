/*
 * Shows the progress of one application, chosen by the id and index extras. Index 0 posts the id
 * as JSON to the apply-detail endpoint; any other index passes the id directly to the D宝 detail
 * endpoint, and both requests also carry the credit user's id. The audit entries of either
 * response become FlowListBean rows, which are reversed and shown in a single-column list, while
 * the id and a status note fill the header and parts of the response are kept in fields. A loading
 * dialog opened before the request is closed in onNext, which also shows the message for any code
 * other than 200.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.ApplyDetailBean;
import com.zallatix.wmxt.model.financial.DBaoDetailBean;
import com.zallatix.wmxt.model.financial.FlowListBean;
import com.zallatix.wmxt.ui.adapter.financial.RvApplyAdapter;
import com.zallatix.wmxt.utils.MyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView        ivBack;
    @BindView(R.id.tv_id)
    TextView         tvId;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_list)
    RecyclerView     rvList;
    @BindView(R.id.tv_jr)
    TextView         tvJr;
    @BindView(R.id.tv_cp)
    TextView         tvCp;
    private RvApplyAdapter adapter;
    /**
     * Application id from the id extra; it is the request key and is also shown in the header.
     */
    private String         mid;
    private int mIndex;   //0 申请详情，其他 D宝详情

    /**
     * Parts of the last index-0 response; mDbaoBean keeps the whole response of the other branch.
     */
    private ApplyDetailBean.NeedsBean needsBean;
    private ApplyDetailBean.ProductBean productBean;
    private DBaoDetailBean mDbaoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_apply_detail);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initData() {
        mid = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, so a caller that omits index gets the apply-detail
        // request.
        mIndex = getIntent().getIntExtra("index", 0);
        showDialog("数据加载中..");
        getdata();
    }

    private void initView() {
        IshowTitle();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();

                break;
        }
    }


    private void getdata() {
        if (mIndex == 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", mid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is the JSON text, so for mid "123" it is {"id":"123"}.
            RequestBody find = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

            // The request runs on the io scheduler and results are delivered on the main thread,
            // so the callbacks below can update views directly.
            HttpClient.Builder
                    .getYJOAServer()
                    .getMyApplyDetail(GlobalVarible.creditUserInfo.getId(),find)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<ApplyDetailBean>(this) {
                        @Override
                        public void onSuccess(ApplyDetailBean applyDetailBean) {

                            //将 数据 装提前定义的类中
                            if (applyDetailBean.getFlow() != null && applyDetailBean.getFlow().size() > 0) {
                                List<FlowListBean> list = new ArrayList<>();
                                for (int i = 0; i < applyDetailBean.getFlow().size(); i++) {
                                    FlowListBean bean = new FlowListBean();
                                    bean.title = applyDetailBean.getFlow().get(i).getAuditContent();
                                    bean.date = applyDetailBean.getFlow().get(i).getAuditTime();
                                    // Only this branch copies type; rows from the other branch
                                    // keep the field's default.
                                    bean.type = applyDetailBean.getFlow().get(i).getType();
                                    list.add(bean);

                                }
                                upDateUi(list);
                            }
                            tvId.setText("申请ID："+mid);
                            if (applyDetailBean.getApply() != null) {
                                tvState.setText(applyDetailBean.getApply().getBankFeedback());
                            }
                            //拿到申请单的各种数据
                            needsBean = applyDetailBean.getNeeds();
                            productBean = applyDetailBean.getProduct();

                        }

                        @Override
                        public void onNext(HttpResponse<ApplyDetailBean> applyDetailBeanHttpResponse) {
                            // The base observer's handling runs first. The dialog is then closed
                            // for every response, and a code other than 200 shows the server's
                            // message.
                            super.onNext(applyDetailBeanHttpResponse);
                            dismissDialog();
                            if (applyDetailBeanHttpResponse.getCode() != 200) {
                                MyUtils.showCenterToast(ApplyDetailActivity.this, applyDetailBeanHttpResponse.getMessage());
                            }
                        }
                    });


        } else {
            // Unlike the index-0 branch, mid is sent as a plain argument rather than in a JSON
            // body.
            HttpClient.Builder.getYJOAServer()
                    .getMyApplyDbDetail(GlobalVarible.creditUserInfo.getId(), mid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFinancialObserverHttp<DBaoDetailBean>(this) {

                        @Override
                        public void onSuccess(DBaoDetailBean dBaoDetailBean) {
                            if (dBaoDetailBean.getAudit() != null && dBaoDetailBean.getAudit().size() > 0) {
                                List<FlowListBean> list = new ArrayList<>();
                                for (int i = 0; i < dBaoDetailBean.getAudit().size(); i++) {
                                    FlowListBean bean = new FlowListBean();
                                    bean.title = dBaoDetailBean.getAudit().get(i).getNote();
                                    bean.date = dBaoDetailBean.getAudit().get(i).getCreatetime();
                                    list.add(bean);
                                }
                                upDateUi(list);
                            }
                            tvId.setText("申请ID："+mid);
                            if (dBaoDetailBean.getApply() != null) {
                                tvState.setText(dBaoDetailBean.getApply().getAuditNote());
                            }
                            mDbaoBean = dBaoDetailBean;
                        }

                        @Override
                        public void onNext(HttpResponse<DBaoDetailBean> dBaoDetailBeanHttpResponse) {
                            super.onNext(dBaoDetailBeanHttpResponse);
                            dismissDialog();
                            if (dBaoDetailBeanHttpResponse.getCode() != 200) {
                                MyUtils.showCenterToast(ApplyDetailActivity.this, dBaoDetailBeanHttpResponse.getMessage());
                            }
                        }
                    });
        }


    }

    private void upDateUi(List<FlowListBean> list) {
        // Reverses in place, so entries [first, second, third] are listed as third, second, first.
        // The caller's list itself changes, but each caller builds a new one.
        Collections.reverse(list);
        adapter = new RvApplyAdapter(ApplyDetailActivity.this, list);
        // A span count of 1 lays the rows out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ApplyDetailActivity.this, 1);
        rvList.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the RecyclerView takes no part in nested scrolling with its
        // parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);
    }
}
