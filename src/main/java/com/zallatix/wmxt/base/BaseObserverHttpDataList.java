/*
 * Handles ResultDataList responses: onNext hands the list from getData to onSuccess when errcode
 * is 0, and otherwise passes the server's code and text to onFailure. onError maps only HTTP
 * errors and timeouts. No toast appears except on a token failure, where 401 or 1003 signs the
 * user out and opens LoginActivity.
 */
package com.zallatix.wmxt.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.ui.user.LoginActivity;
import com.zallatix.wmxt.utils.MyUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class BaseObserverHttpDataList<T> implements Observer<ResultDataList<T>> {

    private final String TAG = BaseObserverHttpDataList.class.getSimpleName();

    //请求成功状态码
    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_CODE_FAILED =-1;

    /**
     * A throwable of another type, e.g. a plain IOException, leaves these unchanged, so onFailure
     * gets the previous values: 0 and the default text on the first error, which trigger nothing.
     */
    private int errorCode;
    private String errorMsg = "数据错误";
    private static Gson gson = new Gson();
    public static final int NO_LOGIN = 1014;

    private Context activity;

    public BaseObserverHttpDataList(Context _activity){
        activity = _activity;
    }

    @Override
    public void onCompleted() {
        Log.e("onCompleted","onCompleted");
    }
    @Override
    public void onNext(ResultDataList<T> response) {
        if (response.getErrcode() == RESPONSE_CODE_OK) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getErrcode(), response.getErrtext());
        }
    }

    @Override
    public void onError(Throwable t) {
        // Transport errors are logged, and the computed errorCode and errorMsg are passed on to
        // onFailure.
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
            }
        } catch (Throwable t1) {
            Log.i("observer->try", String.valueOf(t1.getMessage()));
        }
        // Called after the try block, so a throw inside the HTTP mapping still reports the values
        // set so far.
        onFailure(errorCode, errorMsg);
    }

    public abstract void onSuccess(ArrayList<T> result);


    public void onFailure(int eorCode, String errorMsg){
        //错误回调
        if (eorCode == RESPONSE_CODE_FAILED && activity != null ) {
            // -1 with a context, as from a timeout or an unreadable error body, ends silently
            // here.
            return;
        } else {
            disposeEorCode(eorCode, errorMsg);
        }
    }

    private final void disposeEorCode(int eorCode, String errorMsg) {
        //错误处理
        switch (eorCode)
        {
            // Only these two codes act; all others are ignored.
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
            // A non-null parse leaves the HTTP status and message in place; null or a parse
            // failure switch to -1 and a fallback message.
            ResultDataList result = gson.fromJson(errStr, ResultDataList.class);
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
