/*
 * Invitation screen for opening a basic account. It reads an id from the launching intent, fetches
 * the invitation details from the server and fills the text views, then lets the user accept or
 * refuse. Both requests post a JSON body, run on the IO scheduler and deliver results on the main
 * thread through BaseFinancialObserverHttp. Accept and refuse send back the invitation id returned
 * by the fetch, not the intent id, so the buttons do nothing until a fetch has succeeded.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.InviterInfoBean;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountYQDetailActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvKhYh;
    TextView tvTime;
    TextView tvAddress;
    TextView tvName;
    TextView tvPhone;
    TextView tvAccept;
    TextView tvRefuse;

    /**
     * Intent extra key under which callers pass the invitation id that initData reads.
     */
    public static final String ID = "ID";
    private String id = "";
    /**
     * Stays empty until onSuccess sees a bean with a non-empty id, and onViewClicked uses that
     * emptiness to ignore taps before the details have loaded.
     */
    private String inviteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_yq_detail);
        ButterKnife.bind(this);
        initView();
        // initData must run before getInviterInfo, because the request body is built from id and
        // would otherwise send the default empty string.
        initData();
        getInviterInfo();
    }

    private void initData() {
        // A missing extra yields null here, and org.json's put then omits the key, so the request
        // body becomes an empty object.
        id = getIntent().getStringExtra(ID);
    }

    private void initView() {
        setTopTitle("确认开户邀请");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getInviterInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // The path argument is the id of GlobalVarible.creditUserInfo, so that object must be set
        // before this screen opens, or this line throws NullPointerException.
        HttpClient.Builder.getYJOAServer().getInviterInfo(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<InviterInfoBean>(this) {
                    @Override
                    public void onSuccess(InviterInfoBean bean) {
                        // A null bean, or a bean without an id, leaves every view and inviteId
                        // untouched.
                        if (bean != null && !StringUtils.isEmpty(bean.getId())) {
                            inviteId = bean.getId();
                            tvTitle.setText(bean.getName() + "邀请您开设基本户");
                            tvKhYh.setText(bean.getOpeningBank());
                            tvTime.setText(bean.getOpeningTime());
                            tvAddress.setText(bean.getOpeningAddress());
                            tvName.setText(bean.getOpeningSalesmanOne());
                            tvPhone.setText(bean.getOpeningTel());
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<InviterInfoBean> response) {
                        // super.onNext runs first so the base observer handles the response as
                        // usual. A non-200 code then also shows the server message as a toast.
                        super.onNext(response);
                        if (response.getCode() != 200) {
                            MyUtils.showCenterToast(AccountYQDetailActivity.this, response.getMessage());
                        }
                    }
                });
    }

    private void confirmInviteInfo(String id, String status) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        HttpClient.Builder.getYJOAServer().confirmInviteInfo(GlobalVarible.creditUserInfo.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Integer>(this) {
                    @Override
                    public void onSuccess(Integer bean) {
                    }

                    @Override
                    public void onNext(HttpResponse<Integer> response) {
                        super.onNext(response);
                        if (response.getCode() != 200) {
                            MyUtils.showCenterToast(AccountYQDetailActivity.this, response.getMessage());
                        } else {
                            // The accept button sends status 3 and refuse sends 4, so any status
                            // other than 3 gets the refusal text.
                            String msg = "3".equals(status) ? "接受邀请成功！" : "拒绝邀请成功！";
                            // Only the cancel callback finishes the activity. The OK callback is
                            // empty, so choosing it keeps the screen open.
                            CommonDialog dialog = new CommonDialog(AccountYQDetailActivity.this, "提示信息", msg, null,
                                    "确定", false, new CommonDialog.CommonDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickCancel() {
                                    finish();
                                }

                                @Override
                                public void OnCommonDialogClickOk() {

                                }
                            });
                            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accept:
                if (!StringUtils.isEmpty(inviteId)) {
                    confirmInviteInfo(inviteId, "3");
                }
                break;
            case R.id.tv_refuse:
                if (!StringUtils.isEmpty(inviteId)) {
                    confirmInviteInfo(inviteId, "4");
                }
                break;
        }
    }
}
