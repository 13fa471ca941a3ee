package com.jalmetro.cmicardplatform.oma;

/**
 * 非接触式卡 OMA(OpenMobileAPI)规范
 */
public interface Oma extends SmartCard{

    /**
     * 对 OMA 进行初始化
     * @param omaInitCallback
     if (onResult)
     对 OMA 初始化成功，否则初始化失败
     */
    void init(OmaInitCallback omaInitCallback);

    /**
     * 释放资源
     */
    @Override
    void release();

    /**
     * Both implementations deliver this result through a Handler on the main looper.
     */
    interface OmaInitCallback{
        void result(boolean onResult,String desc);
    }
}
