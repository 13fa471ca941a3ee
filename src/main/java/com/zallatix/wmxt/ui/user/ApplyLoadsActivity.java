/*
 * Collects a loan application and posts it as JSON. On creation the screen binds its views, reads
 * a record id from the launching intent and fetches the guaranty style options, which the picker
 * dialog needs before it can open. Picking an option stores its id in mDbid and shows its label.
 * Submitting first checks that the five text fields are non-empty. It then sends them with the
 * chosen style id, the intent id and the current company id, and closes the screen when the server
 * answers with code 200.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.DanBaoListDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyLoadsActivity extends BaseActivity {


    @BindView(R.id.ed_dk_money)
    EditTextWithDeleteButton edDkMoney;
    @BindView(R.id.ed_qixian)
    EditTextWithDeleteButton edQixian;
    @BindView(R.id.tv_db)
    TextView tvDb;
    @BindView(R.id.ed_yongtu)
    EditText edYongtu;
    @BindView(R.id.ed_name)
    EditTextWithDeleteButton edName;
    @BindView(R.id.ed_phone)
    EditTextWithDeleteButton edPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Guaranty style options from the server. The list starts empty and is replaced whole on a
     * successful fetch, so the picker does nothing until then.
     */
    private List<DynListBean> listBeans = new ArrayList<>();

    /**
     * Id passed in by the launching intent under the key "id"; it is sent back as the record id on
     * submit.
     */
    private String mId;
    /**
     * Id of the chosen guaranty style; null until the user picks one in the dialog.
     */
    private String mDbid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_credit_apply_loads);
        ButterKnife.bind(this);
        initView();
        initData();
        // The option fetch starts at once, so the list is usually ready by the time the user taps
        // the picker.
        getDynData();
    }

    private void initData() {
        mId = getIntent().getStringExtra("id");
    }

    private void initView() {
        setTopTitle("贷款申请");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Requests the options of type guarantyStyle. The response is observed on the main thread, so
     * listBeans is only written there. A non-200 code keeps the previous list and shows the server
     * message.
     */
    private void getDynData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "guarantyStyle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getDynList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<List<DynListBean>>(this) {

                    @Override
                    public void onSuccess(List<DynListBean> bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<DynListBean>> listHttpResponse) {
                        super.onNext(listHttpResponse);
                        // Only code 200 counts as success, and its data replaces the old list
                        // rather than being merged with it.
                        if (listHttpResponse.getCode() == 200) {
                            listBeans = listHttpResponse.getData();
                        } else {
                            MyUtils.showCenterToast(ApplyLoadsActivity.this, listHttpResponse.getMessage());
                        }
                    }

                });
    }

    @OnClick({R.id.tv_db, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_db:
                // Taps before the options arrive, or after the server sent none, do nothing.
                if (listBeans.size() > 0) {
                    DanBaoListDialog danBaoListDialog = DanBaoListDialog.newInstance(listBeans, "担保方式");
                    danBaoListDialog.setOnBascDataClickListener(new MyBottomClickListener());
                    danBaoListDialog.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_submit://提交
                // Fields are checked in screen order and only for emptiness, so text made only of
                // spaces passes. The first empty field shows its prompt and stops the submit.
                if (TextUtils.isEmpty(edDkMoney.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入贷款金额");
                    return;
                }
                if (TextUtils.isEmpty(edQixian.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入贷款期限");
                    return;
                }
                if (TextUtils.isEmpty(edYongtu.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入融资用途");
                    return;
                }
                if (TextUtils.isEmpty(edName.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入联系人名字");
                    return;
                }
                if (TextUtils.isEmpty(edPhone.getText().toString())) {
                    MyUtils.showCenterToast(this, "请输入联系人电话号码");
                    return;
                }
                toSubmit();
                break;
        }
    }

    /**
     * Builds the request from the current field text. With no style picked, mDbid is null, and
     * JSONObject.put with a null value drops the key, so guarantyStyle is left out. The same holds
     * for id when the intent carried none.
     */
    private void toSubmit() {
        // The progress dialog is closed in onNext, once a response arrives.
        showDialog("正在提交..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", GlobalVarible.creditQyInfo.getId());
            jsonObject.put("contactPerson", edName.getText().toString());
            jsonObject.put("contactPhone", edPhone.getText().toString());
            jsonObject.put("financingMoney", edDkMoney.getText().toString());
            jsonObject.put("financingPurpose", edYongtu.getText().toString());
            jsonObject.put("financingTimeLimit", edQixian.getText().toString());
            jsonObject.put("guarantyStyle", mDbid);
            jsonObject.put("id", mId);
            jsonObject.put("financingPurpose", edYongtu.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The current user's id goes alongside the body, while the company id inside the body
        // comes from separate global state.
        HttpClient.Builder.getYJOAServer().toDaiKuanApply(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {


                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onNext(HttpResponse<Object> objectHttpResponse) {
                        super.onNext(objectHttpResponse);
                        ApplyLoadsActivity.this.dismissDialog();
                        // Any non-200 code keeps the screen open with the server message so the
                        // user can retry. Code 200 shows a success toast and finishes the
                        // activity.
                        if (objectHttpResponse.getCode() != 200) {
                            MyUtils.showCenterToast(ApplyLoadsActivity.this, objectHttpResponse.getMessage());
                        } else {
                            MyUtils.showCenterToast(ApplyLoadsActivity.this, "申请成功！");
                            ApplyLoadsActivity.this.finish();
                        }

                    }
                });
    }

    /**
     * Receives the dialog's selection: the id is what gets submitted, and the value is only the
     * visible label.
     */
    private class MyBottomClickListener implements DanBaoListDialog.OnBascDataClickListener {

        @Override
        public void onClick(DynListBean bean, int position) {
            mDbid = bean.getId();
            tvDb.setText(bean.getValue());
        }
    }
}
