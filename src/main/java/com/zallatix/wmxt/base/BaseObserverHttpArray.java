/*
 * Handles ResultArray responses whose success carries no payload: onNext calls onSuccess() on
 * errcode 0 and onFailure with the server's code and text otherwise. onError maps HTTP errors,
 * timeouts and other IO failures to a code and message for onFailure. Every onFailure call shows a
 * toast: -1 directly, 401 and 1006 with the sign-out message, other codes with their own text.
 */
package com.zallatix.wmxt.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.zallatix.wmxt.model.ResultArray;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.MyUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class BaseObserverHttpArray<T> implements Observer<ResultArray<T>> {

    private final String TAG = BaseObserverHttpArray.class.getSimpleName();

    //请求成功状态码
    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_CODE_FAILED =-1;

    /**
     * Set by onError and kept between calls; a throwable of no handled type reuses the previous
     * values, 0 and the default text at first.
     */
    private int errorCode;
    private String errorMsg = "数据错误";
    private static Gson gson = new Gson();
    public static final int NO_LOGIN = 1014;

    private Context activity;

    public BaseObserverHttpArray(Context _activity){
        activity = _activity;
    }

    @Override
    public void onCompleted() {
        Log.e("onCompleted","onCompleted");
    }
    @Override
    public void onNext(ResultArray<T> response) {
        // Example: errcode 0 calls onSuccess(); 1006 signs out; 5 toasts the errtext.
        if (response.getErrcode() == RESPONSE_CODE_OK) {
            onSuccess();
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
                // A network failure that is neither HTTP nor a timeout sets its own errorCode and errorMsg.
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
            // Transport errors go to onFailure, which toasts errorMsg and signs out on 401.
            onFailure(errorCode, errorMsg);
        } catch (Throwable t1) {
            // A failure inside the handlers, such as starting the login screen, is only logged.
            Log.i("observer->try", String.valueOf(t1.getMessage()));
        }
    }

    public abstract void onSuccess();


    /**
     * -1 with a context is toasted here; everything else, including -1 with no context, goes to
     * disposeEorCode.
     */
    public void onFailure(int eorCode, String errorMsg){
        //错误回调
        if (eorCode == RESPONSE_CODE_FAILED && activity != null )
        {
            MyUtils.showCenterToast(activity,errorMsg);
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
            // 401 and 1006 clear the login through signOut and open LoginActivity; every other
            // code shows its own message.
            case 401:
            case 1006:
                MyUtils.showCenterToast(activity,"您token已失效,请重新登录");
                /**
                 *  1、清除本地信息，
                 *  2、退回登录界面
                 */
                BaseApplication.getInstance().signOut();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;
            default:
                MyUtils.showCenterToast(activity,errorMsg);
                break;
        }
    }


    private final void getErrorMsg(HttpException err){
        //获取错误信息
        String errStr = "";
        try {
            errStr = err.response().errorBody().string();
            // Only a null result or a parse failure changes the values, to -1 and a fallback
            // message; otherwise the HTTP status and message stay.
            ResultArray result = gson.fromJson(errStr, ResultArray.class);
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
