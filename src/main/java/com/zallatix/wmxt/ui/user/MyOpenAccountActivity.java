package com.zallatix.wmxt.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zallatix.wmxt.utils.DisplayUtil;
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
 * The views are built in code.
 */
public class MyOpenAccountActivity extends BaseActivity {

    private static final int PAGE_SIZE = 100;

    private LinearLayout llAccount;
    private RecyclerView rvAccount;
    private RecyclerView rvApply;
    private TextView tvEmpty;
    private RvMyOpenAccountAdapter accountAdapter;
    private RvMyOpenAccountApplyAdapter applyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(buildContent());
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
        getAccount();
        getApplyList();
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        llAccount = new LinearLayout(this);
        llAccount.setOrientation(LinearLayout.VERTICAL);
        llAccount.setVisibility(View.GONE);
        llAccount.addView(sectionTitle("基本账户"), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        rvAccount = new RecyclerView(this);
        rvAccount.setBackgroundColor(Color.WHITE);
        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        rvAccount.setNestedScrollingEnabled(false);
        llAccount.addView(rvAccount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(llAccount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout applyBar = new RelativeLayout(this);
        TextView applyTitle = sectionTitle("开户申请");
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        applyBar.addView(applyTitle, titleLp);
        TextView tvSubmit = new TextView(this);
        tvSubmit.setText("申请开户");
        tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSubmit.setTextColor(Color.parseColor("#469CFD"));
        tvSubmit.setGravity(Gravity.CENTER);
        tvSubmit.setPadding(dp(15), 0, dp(15), 0);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyOpenAccountActivity.this, SubmitAccountActivity.class));
            }
        });
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        applyBar.addView(tvSubmit, submitLp);
        root.addView(applyBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        rvApply = new RecyclerView(this);
        rvApply.setBackgroundColor(Color.WHITE);
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        root.addView(rvApply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        tvEmpty = new TextView(this);
        tvEmpty.setText("暂无开户申请");
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvEmpty.setTextColor(Color.parseColor("#999999"));
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView sectionTitle(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    private int dp(float value) {
        return DisplayUtil.dip2px(this, value);
    }

    /**
     * Same request as the credit home page; a company with a basic account shows one row.
     */
    private void getAccount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", SpUtils.getString(this, "user_phone"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getMyQyData(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<MyQyDataBean>(this) {
                    @Override
                    public void onSuccess(MyQyDataBean bean) {
                        List<MyQyDataBean> list = new ArrayList<>();
                        if (bean != null && !TextUtils.isEmpty(bean.getCompanyName())) {
                            GlobalVarible.creditQyInfo = bean;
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
                        rvApply.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                        tvEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(HttpResponse<ResponseApplyRecordBean> response) {
                        dismissDialog();
                        super.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        super.onError(e);
                    }
                });
    }
}
