package com.jalmetro.cmicardplatform.api;

import com.jalmetro.cmicardplatform.api.entity.KfQueryResult;
import com.jalmetro.cmicardplatform.api.entity.KfResult;
import com.jalmetro.cmicardplatform.common.callback.OmaInitListener;

/**
 * In CmiSDK, the card methods need initService to have run on the same object first. KfHd and
 * checkKfStatus take a JSON string and report failures as status codes.
 */
public interface CmiSdkCallback {
    /**
     * 卡OMA指令申请
     *
     * @return seid
     */
    String getSeID(String mstrAPDUs);


    /**
     * secure element初始化
     *
     * @param listener 初始化结果回调
     */
    public void initService(OmaInitListener listener);

    /**
     * secure element打开逻辑通道
     *
     * @param apdu 打开逻辑通道apdu指令
     * @return 打开逻辑通道结果
     */
    public String openSEChannel(String apdu);

    /**
     * secure element通信接口
     *
     * @param apdus apdu指令集
     * @return 执行指令后对应返回值
     */
    public String[] transiveAPDU(String[] apdus);

    /**
     * 判断用户是否个人化
     */
    String checkStatus(String mstrAPDUs, String aidOrd);


    /**
     * 判断用户是否个人化
     */
    String checkStatus(String mstrAPDUs);


    /**
     * 关闭逻辑通道
     */
    void closeSEChannel();

    /**
     * 开卡结果回调
     */
    KfResult KfHd(String param);

    /**
     * 开卡状态查询
     */
    KfQueryResult checkKfStatus(String param);
}
