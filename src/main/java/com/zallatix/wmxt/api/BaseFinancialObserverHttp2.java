/*
 * Handles results the same way as BaseFinancialObserverHttp, but for HttpResponse2 envelopes,
 * where errcode 0 means success and errtext carries the failure message. Transport errors are
 * mapped to the stored errorCode and errorMsg and sent to onFailure. Code -1 with a context shows
 * a toast. Codes 401, 1006 and 1003 show a login-expired dialog whose cancel callback opens
 * LoginActivity, and every other code shows a toast.
 */
package com.zallatix.wmxt.api;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.google.gson.Gson;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.CommonDialog;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

/******************************************************
 * description:自定义 能自动提取服务器返回的数据，并对通用 错误进行处理的 Http类
 ******************************************************
 */
public abstract class BaseFinancialObserverHttp2<T> implements Observer<HttpResponse2<T>> {

    private final String TAG = BaseFinancialObserverHttp.class.getSimpleName();

    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_CODE_FAILED = -1;

    private String errorMsg = "数据错误";
    private int errorCode;
    /**
     * Used as the host for toasts, the dialog and the LoginActivity intent, and cast to
     * BaseActivity when the dialog is shown.
     */
    private Context activity;

    private static Gson gson = new Gson();

    private CommonDialog dilogout;

    public BaseFinancialObserverHttp2(Context _activity) {
        this.activity = _activity;
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(HttpResponse2<T> response) {
        // Success requires errcode to be exactly 0, unlike the 200 expected by
        // BaseFinancialObserverHttp.
        if (response.getErrcode() == RESPONSE_CODE_OK) {
            onSuccess(response.getData());  //将返回的JSON 数据解析成 成功回调接口中的泛型类，由实现类自行处理
        } else {
            onFailure(response.getErrcode(), response.getErrtext()); // 自动提取错误信息
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException ex = (HttpException) e;
            // An HTTP 401 stored here also reaches the login-expired dialog branch in
            // disposeEorCode.
            errorCode = ex.code();
            errorMsg = ex.getMessage();
        } else if( e instanceof SocketTimeoutException){
            errorCode = -1;
            errorMsg = "服务器响应超时";
        }
        // Exceptions of other types reuse the code and message stored by the last error, which
        // start as 0 and 数据错误.
        onFailure(errorCode, errorMsg);     //失败回调
    }

    /**
     * 请求失败调用,自己解析错误信息
     *
     * @param errorCode
     * @param errorMsg
     */
    public void onFailure(int errorCode, String errorMsg) {
        if (errorCode == -1) {
            if (null != activity) {
                MyUtils.showCenterToast(activity, errorMsg);
                return;
            }
        }
        disposeEorCode(errorCode,errorMsg);
    }

    private final void disposeEorCode(int errorCode, String errorMsg){
        // These three codes share one lazily built dialog held in dilogout.
        if (errorCode == 401 || errorCode == 1006 || errorCode == 1003){
            if (dilogout == null){
                dilogout = new CommonDialog(activity, "提示", "登录失效，请重新进入模块！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickCancel() {
                        // Starts LoginActivity from the stored context without finishing the
                        // current screen.
                        Intent intent=new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                    @Override
                    public void OnCommonDialogClickOk() {
                    }
                });

            }
            // Shows the dialog only when it is not already visible, so repeated failures stack no
            // dialogs, and then calls the BaseActivity's dismissDialog.
            if (dilogout!= null && !dilogout.isShowing()){
                dilogout.showAtLocation(((BaseActivity)activity).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                ((BaseActivity)activity).dismissDialog();
            }
        }else {
            MyUtils.showCenterToast(activity, errorMsg);
        }
    }

    /**
     * 请求成功
     * 请求成功调用
     *
     * @param data
     */
    public abstract void onSuccess(T data);

}
