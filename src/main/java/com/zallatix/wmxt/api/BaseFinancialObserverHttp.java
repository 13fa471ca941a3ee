/*
 * Acts as an Rx Observer for Retrofit calls that unwraps an HttpResponse envelope. Code 200 passes
 * the payload to the subclass's onSuccess, and any other code goes to onFailure with the server
 * message. In onError, transport errors are first stored as a code and message in the instance
 * fields errorCode and errorMsg, then sent to the same onFailure. onFailure shows a centred toast
 * for code -1 when a context exists, opens one reusable login-expired dialog for code 402, and
 * shows a toast for every other code. The dialog path casts the constructor's Context to
 * BaseActivity, so the context must be one.
 */
package com.zallatix.wmxt.api;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import com.google.gson.Gson;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.ActivityControl;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.CommonDialog;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

/******************************************************
 * description:自定义 能自动提取服务器返回的数据，并对通用 错误进行处理的 Http类
  ******************************************************
 */
public abstract class BaseFinancialObserverHttp<T> implements Observer<HttpResponse<T>> {

    private final String TAG = BaseFinancialObserverHttp.class.getSimpleName();

    private final int RESPONSE_CODE_OK = 200;
    private final int RESPONSE_CODE_FAILED = -1;

    /**
     * Used as the message when onError gets an exception that is neither HttpException nor
     * SocketTimeoutException and no earlier error has replaced it.
     */
    private String errorMsg = "数据错误";
    private int errorCode;
    private Context activity;
    public static final int NO_LOGIN = 1014;

    private static Gson gson = new Gson();

    /**
     * Created lazily on the first 402 and then reused for the life of this observer.
     */
    private CommonDialog dilogout;

    public BaseFinancialObserverHttp(Context _activity) {
        this.activity = _activity;
    }


    @Override
    public void onCompleted() {
        Log.e("onCompleted", "onCompleted");
    }

    @Override
    public void onNext(HttpResponse<T> response) {
        // Only the code inside the envelope is checked here; the HTTP status reaches this method
        // only as a successful response.
        if (response.getCode() == RESPONSE_CODE_OK) {
            onSuccess(response.getData());  //将返回的JSON 数据解析成 成功回调接口中的泛型类，由实现类自行处理
        } else {
            onFailure(response.getCode(), response.getMessage()); // 自动提取错误信息
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException ex = (HttpException) e;
            // Takes the HTTP status, such as 404 or 500, and Retrofit's message in place of the
            // stored values.
            errorCode = ex.code();
            errorMsg = ex.getMessage();
        } else if( e instanceof SocketTimeoutException){
            errorCode = -1;
            errorMsg = "服务器响应超时";
        }
        // For other exception types, the last stored code and message are reused: 0 and 数据错误 at
        // first, so they end in the toast branch of disposeEorCode.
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
            // With a null context, code -1 does not return here and falls through to
            // disposeEorCode.
            if (null != activity) {
                MyUtils.showCenterToast(activity, errorMsg);
                return;
            }
        }
        disposeEorCode(errorCode,errorMsg);
    }

    private final void disposeEorCode(int errorCode, String errorMsg){
        if (errorCode == 402){
            if (dilogout == null){
                // The cancel callback finishes the host activity and then asks ActivityControl to
                // close all; the OK callback does nothing.
                dilogout = new CommonDialog(activity, "提示", "登录失效，请重新进入模块！", null, "确定", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickCancel() {
                        ((BaseActivity)activity).finish();
                        ActivityControl.getInstance().closeAll();
                    }

                    @Override
                    public void OnCommonDialogClickOk() {

                    }
                });

            }
            // The isShowing check stops a second show when several requests fail with 402; after
            // showing, the BaseActivity's own dismissDialog is called.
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


    private final void getErrorMsg(HttpException exception) {
        try {
            String json = "";
            HttpResponse response = gson.fromJson(json, HttpResponse.class);
            if (response == null) {
                errorMsg = "请检查您的网络连接";
                errorCode = -1;
            }
        } catch (Exception e) {
            errorMsg = "http请求错误Json 信息异常";
            errorCode = -1;
            e.printStackTrace();
        }
    }
}
