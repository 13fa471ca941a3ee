/*
 * Turns a Result from an RxJava request into onSuccess with the payload or onFailure with a code
 * and message. onError maps transport failures to a code and message, calls onFailure, then toasts
 * the message. onFailure drops code -1 when a context exists and otherwise lets disposeEorCode
 * sign out on 401 or 1003.
 */
package com.zallatix.wmxt.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.MyUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class BaseObserverHttp<T> implements Observer<Result<T>> {

    private final String TAG = BaseObserverHttp.class.getSimpleName();

    //请求成功状态码
    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_CODE_FAILED =-1;

    /**
     * Set by onError and kept between calls; before the first error they hold 0 and the default
     * data-error text.
     */
    private int errorCode;
    private String errorMsg = "数据错误";
    private static Gson gson = new Gson();
    public static final int NO_LOGIN = 1014;

    private Context activity;

    public BaseObserverHttp(Context _activity){
        activity = _activity;
    }

    @Override
    public void onCompleted() {
        Log.e("onCompleted","onCompleted");
    }
    @Override
    public void onNext(Result<T> response) {
        // Errcode 0 means success; any other value, e.g. 1003, goes to onFailure with the server's
        // errtext.
        if (response.getErrcode() == RESPONSE_CODE_OK) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getErrcode(), response.getErrtext());
        }
    }

    @Override
    public void onError(Throwable t) {
        String eString = String.valueOf(t.getMessage());
        try {
            if(t instanceof HttpException) {
                Log.i("onEerror->HttpTop", eString);
                HttpException httpException = (HttpException) t;
                errorCode = httpException.code();
                errorMsg = httpException.getMessage();
                getErrorMsg(httpException);

                Log.i("onEerror->HttpException", eString);
            } else if(t instanceof SocketTimeoutException) {
                Log.i("onEerror->SocketTop", eString);
                errorCode = RESPONSE_CODE_FAILED;
                errorMsg = "服务器响应超时";
                Log.i("onEerror->Socket", eString);
            } else if (t instanceof IOException) {
                // Checked after SocketTimeoutException, which is itself an IOException, so
                // timeouts keep their own message.
                errorCode = RESPONSE_CODE_FAILED;
                errorMsg = "网络异常，请稍后再试。";
            }
            // Any other throwable leaves the earlier values, e.g. 0 on the first error, which
            // disposeEorCode ignores; the toast still shows.
            onFailure(errorCode, errorMsg);
            MyUtils.showCenterToast(activity,errorMsg);
        } catch (Throwable t1) {
            Log.i("observer->try", String.valueOf(t1.getMessage()));
        }
    }

    public abstract void onSuccess(T result);


    public void onFailure(int eorCode, String errorMsg){
        //错误回调
        if (eorCode == RESPONSE_CODE_FAILED && activity != null )
        {
            // -1 with a context stops here since onError already toasts it; with no context -1
            // reaches disposeEorCode, which has no case for it.
            return;
        }
        else {
            disposeEorCode(eorCode, errorMsg);
        }
    }

    private final void disposeEorCode(int eorCode, String errorMsg)
    {
        //错误处理
        switch (eorCode)
        {
            // Both codes clear the login through signOut and open LoginActivity; other codes do
            // nothing.
            case 401:
            case 1003:
                MyUtils.showCenterToast(activity,"您token已失效,请重新登录");
                /**
                 *  1、清除本地信息，
                 *  2、退回登录界面
                 */
                BaseApplication.getInstance().signOut();

                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;
        }
    }


    private final void getErrorMsg(HttpException err) {
        //获取错误信息
          String errStr = "";
        try {
            errStr = err.response().errorBody().string();
            // The parsed body is only checked for null and its fields are not copied, so errorCode
            // stays the HTTP status unless parsing yields null or throws, which switch to -1 and a
            // fallback message.
            Result result = gson.fromJson(errStr, Result.class);
            if (result == null) {
                errorCode = RESPONSE_CODE_FAILED;
                errorMsg = "网络异常，请稍后再试。";
            }
        }
        catch (Exception e) {
            errorCode = RESPONSE_CODE_FAILED;
            errorMsg = "http请求错误Json 信息异常";
            e.printStackTrace();
        }

    }

}
