package com.zallatix.wmxt.utils.https;

/**
 * 回调
 */
public interface ReqCallBack<T> {


    /**
     * 成功回调
     */
    void onReqSuccess(T t);


    /***
     * 失败回调
     */
    void onReqFailed(String msg);


}
