/*
 * Collects an applicant's name and phone number and submits them as an account-opening request for
 * the user held in GlobalVarible.creditUserInfo. Clicks arrive in onViewClicked through the
 * generated binding, and only the submit view triggers any action. The name is checked first and
 * then the phone, and the first empty field stops the submit with a toast. Otherwise a JSON body
 * is posted on an IO thread and the reply is handled on the main thread. A reply with code 200
 * shows a success dialog, and any other code shows the server's message.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.MyOpenAccountBean;
import com.zallatix.wmxt.utils.EditTextWithDeleteButton;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;
import com.zallatix.wmxt.view.CommonDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  提交开户申请
 */
public class SubmitAccountActivity extends BaseActivity {
    /**
     * SubmitAccountActivity_ViewBinding assigns these five views, so they must stay visible within
     * the package; clicks on the two image views also reach onViewClicked and do nothing there.
     */
    EditTextWithDeleteButton edName;
    ImageView ivX1;
    EditTextWithDeleteButton edPhone;
    ImageView ivX2;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_submit_account);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setTopTitle("开户申请");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitAccountActivity.this.finish();
            }
        });

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) { // 提交
            // Because the name is checked before the phone, leaving both empty shows only the name
            // toast.
            if (StringUtils.isEmpty(edName.getText().toString())) {
                MyUtils.showCenterToast(SubmitAccountActivity.this, "请输入申请人姓名！");
            } else if (StringUtils.isEmpty(edPhone.getText().toString())) {
                MyUtils.showCenterToast(SubmitAccountActivity.this, "请输入申请人电话！");
            } else {
                // The body holds two keys: openingBankTel for the phone and openingBankPerson for
                // the name, each taken as the raw field text.
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("openingBankTel", edPhone.getText().toString());
                    jsonObject.put("openingBankPerson", edName.getText().toString());
                } catch (JSONException e) {
                    // A JSONException is only logged, and the request is still sent with whatever
                    // was put.
                    e.printStackTrace();
                }

                // The JSON text is wrapped as an application/json request body.
                RequestBody requestDriver = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                // The user id is sent along with the body; the call runs on the IO scheduler and
                // its result is observed on the Android main thread, so the dialog and toast below
                // run on the UI thread.
                HttpClient.Builder.getYJOAServer().openAccount(
                        GlobalVarible.creditUserInfo.getId(),
                        requestDriver
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFinancialObserverHttp<MyOpenAccountBean>(this) {
                    @Override
                    public void onNext(HttpResponse<MyOpenAccountBean> myOpenAccountBeanHttpResponse) {
                        // The base handling runs first; success is judged here by the response
                        // code, not in onSuccess, which is left empty.
                        super.onNext(myOpenAccountBeanHttpResponse);
                        if (myOpenAccountBeanHttpResponse.getCode() == 200) {
                            // On success a centred dialog confirms the request; its cancel
                            // callback closes this activity and its OK callback does nothing.
                            new CommonDialog(SubmitAccountActivity.this, "提示", "开户申请成功！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                                @Override
                                public void OnCommonDialogClickCancel() {
                                    finish();
                                }

                                @Override
                                public void OnCommonDialogClickOk() {
                                }
                            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        } else {
                            // Any other code shows the server's message as a toast and leaves the
                            // form filled in.
                            MyUtils.showCenterToast(SubmitAccountActivity.this, myOpenAccountBeanHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handled entirely by the base observer.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(MyOpenAccountBean myOpenAccountBean) {
                    }
                });
            }
        }
    }
}
