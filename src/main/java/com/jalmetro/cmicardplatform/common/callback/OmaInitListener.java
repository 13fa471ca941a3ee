package com.jalmetro.cmicardplatform.common.callback;

/**
 * OMA setup callbacks: failure carries a message, success carries nothing.
 */
public interface OmaInitListener {
    /**
     * oma初始化失败回调
     *
     * @param message 初始化错误信息
     */
    void onInitFailure(String message);

    /**
     * oma初始化成功回调
     */
    void onInitSuccess();


}
