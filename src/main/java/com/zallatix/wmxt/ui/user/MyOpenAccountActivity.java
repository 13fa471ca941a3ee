/*
 * Loads and shows two independent lists each time the screen resumes: a basic-account section
 * built from the company data request and an applications list built from the open-pool request.
 * Both requests use GlobalVarible.creditUserInfo's id and run on an IO thread, with results
 * delivered on the main thread. Each callback creates its adapter on the first success and
 * refreshes the existing one afterwards. Only the applications request shows a loading dialog,
 * which is closed on both the next and the error callbacks. The account request also refreshes
 * GlobalVarible.creditQyInfo as a side effect.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.model.financial.MyOpenAccountBean;
import com.zallatix.wmxt.model.financial.MyQyDataBean;
import com.zallatix.wmxt.model.financial.ResponseApplyRecordBean;
import com.zallatix.wmxt.ui.adapter.financial.RvMyOpenAccountAdapter;
import com.zallatix.wmxt.ui.adapter.financial.RvMyOpenAccountApplyAdapter;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The enterprise's accounts: its basic account (financial/enterprise/account/basic/info, shown
 * with RvMyOpenAccountAdapter) and its account-opening applications from
 * financial/companyOpenPool/queryAll (RvMyOpenAccountApplyAdapter; a row waiting for
 * confirmation opens AccountYQDetailActivity). "申请开户" opens SubmitAccountActivity. Both
 * lists reload on every resume, so a confirmed invitation or a new application shows at once.
 */
public class MyOpenAccountActivity extends BaseActivity {

    /**
     * Only page 1 is requested, so at most 100 applications are listed; any beyond that are not
     * fetched.
     */
    private static final int PAGE_SIZE = 100;

    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    @BindView(R.id.rv_apply)
    RecyclerView rvApply;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Null until the first successful response. Later responses reuse it through updataList, so
     * the RecyclerView keeps a single adapter.
     */
    private RvMyOpenAccountAdapter accountAdapter;
    private RvMyOpenAccountApplyAdapter applyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_open_account);
        ButterKnife.bind(this);
        // Layout managers are set once here, because onResume may fill the lists repeatedly.
        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        setTopTitle("我的开户");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two calls start independent requests. Their callbacks can arrive in either order and
        // touch separate views.
        getAccount();
        getApplyList();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        startActivity(new Intent(MyOpenAccountActivity.this, SubmitAccountActivity.class));
    }

    /**
     * Same request as the credit home page; a company with a basic account shows one row.
     */
    private void getAccount() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the stored user phone under key; the company is selected by
            // the user id passed alongside it.
            jsonObject.put("key", SpUtils.getString(this, "user_phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // GlobalVarible.creditUserInfo must be set before this screen resumes, since its id is
        // read here and in getApplyList without a null check.
        HttpClient.Builder.getYJOAServer().getMyQyData(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<MyQyDataBean>(this) {
                    @Override
                    public void onSuccess(MyQyDataBean bean) {
                        List<MyQyDataBean> list = new ArrayList<>();
                        // A bean with an empty company name is treated as no company: creditQyInfo
                        // keeps its old value and no row is shown.
                        if (bean != null && !TextUtils.isEmpty(bean.getCompanyName())) {
                            GlobalVarible.creditQyInfo = bean;
                            // A company without a basic account still updates creditQyInfo but
                            // adds no row. For example, a set companyName with an empty
                            // basicAccount gives an empty list and hides llAccount.
                            if (!TextUtils.isEmpty(bean.getBasicAccount())) {
                                list.add(bean);
                            }
                        }
                        llAccount.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                        if (accountAdapter != null) {
                            accountAdapter.updataList(list);
                        } else {
                            accountAdapter = new RvMyOpenAccountAdapter(MyOpenAccountActivity.this, list);
                            rvAccount.setAdapter(accountAdapter);
                        }
                    }
                });
    }

    private void getApplyList() {
        // Shown before the request starts; it is closed by onNext or onError below.
        showDialog("数据加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getOpenPool(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<ResponseApplyRecordBean>(this) {
                    @Override
                    public void onSuccess(ResponseApplyRecordBean bean) {
                        List<MyOpenAccountBean.Account> list = new ArrayList<>();
                        if (bean != null && bean.getList() != null) {
                            // Each record is copied field by field into the row type the apply
                            // adapter takes; only id, openingBankPerson, openingBankTel and status
                            // carry over.
                            for (ResponseApplyRecordBean.DataBean item : bean.getList()) {
                                MyOpenAccountBean.Account account = new MyOpenAccountBean.Account();
                                account.setId(item.getId());
                                account.setOpeningBankPerson(item.getOpeningBankPerson());
                                account.setOpeningBankTel(item.getOpeningBankTel());
                                account.setStatus(item.getStatus());
                                list.add(account);
                            }
                        }
                        if (applyAdapter != null) {
                            applyAdapter.updataList(list);
                        } else {
                            applyAdapter = new RvMyOpenAccountApplyAdapter(MyOpenAccountActivity.this, list);
                            rvApply.setAdapter(applyAdapter);
                        }
                        // Exactly one of the list and the empty text is visible. A response with
                        // three records shows rvApply and hides tvEmpty, while an empty or null
                        // list does the reverse.
                        rvApply.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                        tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(HttpResponse<ResponseApplyRecordBean> response) {
                        // Closes the dialog before the base observer processes the response, so
                        // the dismissal does not depend on what the base class does next.
                        dismissDialog();
                        super.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request may end without ever calling onNext, so the dialog is
                        // also closed here.
                        dismissDialog();
                        super.onError(e);
                    }
                });
    }
}
