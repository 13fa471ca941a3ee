/*
 * Gives apps one object for two jobs: talking to the secure element through an OMA SmartCard, and
 * reporting or querying card-opening results over HTTP. The card path needs initService first,
 * because it sets omaImpl. The guarded methods throw the init-reminder RuntimeException while
 * omaImpl is null, and closeSEChannel fails with NullPointerException instead. getSeID and
 * checkStatus open a channel with a select command built from the caller's hex, then send one more
 * command and read its status words. KfHd and checkKfStatus parse a JSON request, sign its fields
 * with SignUtil, POST them, and turn local failures into CmiStatus results.
 */
package com.jalmetro.cmicardplatform.api;

import app.apdu.StatusWords;
import app.callback.OkHttpManager2;
import app.callback.SignUtil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.jalmetro.cmicardplatform.api.entity.KfHdRequest;
import com.jalmetro.cmicardplatform.api.entity.KfQueryResult;
import com.jalmetro.cmicardplatform.api.entity.KfRequest;
import com.jalmetro.cmicardplatform.api.entity.KfResult;
import com.jalmetro.cmicardplatform.common.callback.OmaInitListener;
import com.jalmetro.cmicardplatform.oma.OmaProvider;
import com.jalmetro.cmicardplatform.oma.SmartCard;
import com.jalmetro.cmicardplatform.oma.utils.ApduUtils;
import com.jalmetro.cmicardplatform.oma.utils.DataConvertUtil;
import com.jalmetro.cmicardplatform.utils.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * sdk入口，用于提供方法
 */
public class CmiSDK implements CmiSdkCallback {

    public static final String TAG = "CmiSDK_TAG";

    private Context context;

    /**
     * Null until initService runs; the guards only check that it is non-null, not that
     * initialization reported success.
     */
    private SmartCard omaImpl;

    /**
     * Read by the init callback when it fires, so a later initService call redirects the result of
     * any pending initialization to the newer listener.
     */
    private OmaInitListener initListener;
    private OkHttpManager2 mOkHttp;
    private Gson mGson;

    /**
     * The builder disables HTML escaping, which affects only serialization; this class only
     * deserializes.
     */
    private CmiSDK(Context context) {
        this.context = context;
        mOkHttp = OkHttpManager2.getInstance();
        mGson = new GsonBuilder().disableHtmlEscaping().create();
    }


    /**
     * Each call builds a new instance with its own omaImpl, so initService must run on the same
     * instance later used for channel calls.
     */
    public static CmiSDK getInstance(Context context) {
        return new CmiSDK(context);
    }

    @Override
    public KfResult KfHd(String param) {
        // A null or empty param makes Gson return null. Malformed JSON is treated the same way.
        KfHdRequest kfHdRequest;
        try {
            kfHdRequest = mGson.fromJson(param, KfHdRequest.class);
        } catch (JsonSyntaxException e) {
            kfHdRequest = null;
        }
        // Fields are checked by isNullEmpty only after parsing succeeds; otherwise no request is
        // sent.
        if (kfHdRequest==null || kfHdRequest.isNullEmpty()){
            CmiStatus status = CmiStatus.STATUS_NULL_PARAM;
            KfResult baseEntity = new KfResult(status.getStatus(), status.getMsg());
            return baseEntity;
        }
        HashMap<String, String> map=new HashMap<>();
        map.put("apiId",kfHdRequest.getApiId());
        map.put("channelCode",kfHdRequest.getChannelCode());
        map.put("transactionId",kfHdRequest.getTransactionId());
        map.put("reqTime",kfHdRequest.getReqTime());
        map.put("seid",kfHdRequest.getSeid());
        map.put("writeStatus",kfHdRequest.getWriteStatus());
        // The card number is sent under the key "uid".
        map.put("uid",kfHdRequest.getCardNum());
        map.put("bizCode",kfHdRequest.getBizCode());
        map.put("saltKey",kfHdRequest.getSaltKey());

        // The signature is computed before "sign" is added, so it covers only the business fields,
        // saltKey included.
        String sign = SignUtil.sign(map);
        map.put("sign",sign);
        try {
            if (mOkHttp != null) {
                String respJson = mOkHttp.postJson("https://api.card-service.example/card/api/internal/industry/write/callback", map);
                // An empty reply counts as an API error; a non-empty one is returned as the
                // server's own result.
                if (TextUtils.isEmpty(respJson)) {
                    CmiStatus status = CmiStatus.STATUS_API_ERROR;
                    KfResult baseEntity = new KfResult(status.getStatus(), status.getMsg());
                    return baseEntity;
                } else {
                    // Malformed response JSON throws here and is reported as STATUS_OTHER_FAILURE
                    // by the catch below.
                    KfResult baseEntity = mGson.fromJson(respJson, KfResult.class);
                    return baseEntity;
                }
            } else {
                CmiStatus status = CmiStatus.STATUS_UNINITIALIZED;
                KfResult baseEntity = new KfResult(status.getStatus(), status.getMsg());
                return baseEntity;
            }
        } catch (Exception e) {
            // Network errors and response parse errors both end here and are logged with the
            // message only.
            LogUtil.e(TAG, "KfHd " + "Exception:" + e.getMessage());
            CmiStatus status = CmiStatus.STATUS_OTHER_FAILURE;
            KfResult baseEntity = new KfResult(status.getStatus(), status.getMsg());
            return baseEntity;
        }
    }

    /**
     * Follows the same parse, sign, post and map flow as KfHd, but without writeStatus and the
     * card number.
     */
    @Override
    public KfQueryResult checkKfStatus(String param) {
        KfRequest kfRequest;
        try {
            kfRequest = mGson.fromJson(param, KfRequest.class);
        } catch (JsonSyntaxException e) {
            kfRequest = null;
        }
        if (kfRequest==null || kfRequest.isNullEmpty()){
            CmiStatus status = CmiStatus.STATUS_NULL_PARAM;
            KfQueryResult baseEntity = new KfQueryResult(status.getStatus(), status.getMsg());
            return baseEntity;
        }
        HashMap<String, String> map=new HashMap<>();
        map.put("apiId",kfRequest.getApiId());
        map.put("channelCode",kfRequest.getChannelCode());
        map.put("transactionId",kfRequest.getTransactionId());
        map.put("reqTime",kfRequest.getReqTime());
        map.put("seid",kfRequest.getSeid());
        map.put("bizCode",kfRequest.getBizCode());
        map.put("saltKey",kfRequest.getSaltKey());
        String sign = SignUtil.sign(map);
        map.put("sign",sign);
        try {
            if (mOkHttp != null) {
                String respJson = mOkHttp.postJson("https://api.card-service.example/card/api/internal/industry/order/query", map);
                if (TextUtils.isEmpty(respJson)) {
                    CmiStatus status = CmiStatus.STATUS_API_ERROR;
                    KfQueryResult baseEntity = new KfQueryResult(status.getStatus(), status.getMsg());
                    return baseEntity;
                } else {
                    KfQueryResult baseEntity = mGson.fromJson(respJson, KfQueryResult.class);
                    return baseEntity;
                }
            } else {
                CmiStatus status = CmiStatus.STATUS_UNINITIALIZED;
                KfQueryResult baseEntity = new KfQueryResult(status.getStatus(), status.getMsg());
                return baseEntity;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "KfHd " + "Exception:" + e.getMessage());
            CmiStatus status = CmiStatus.STATUS_OTHER_FAILURE;
            KfQueryResult baseEntity = new KfQueryResult(status.getStatus(), status.getMsg());
            return baseEntity;
        }
    }

    @Override
    public String checkStatus(String key) {
        // The caller's hex becomes the channel-opening command; this fixed command is the one
        // whose success means personalized.
        String aidOrd = "805C000204";
        return checkStatus(key, aidOrd);
    }

    @Override
    public void closeSEChannel() {
        // Unlike the other channel methods this has no null guard, so calling it before
        // initService throws NullPointerException.
        omaImpl.close();
    }

    public SmartCard getOmaImpl() {
        if (omaImpl == null) {
            throw new RuntimeException("请先调用initService初始化服务");
        }
        return omaImpl;
    }

    @Override
    public String getSeID(String mstrAPDUs) {
        // A bare hex AID gets the "00A404" header plus its byte length as four hex digits, for
        // example 8 hex chars give 4 bytes and "0004", making "00A4040004" followed by the AID.
        if (!ApduUtils.isSelectCommand(mstrAPDUs)) {
            mstrAPDUs = "00A404" + String.format("%04x", DataConvertUtil.hexStringToBytes(mstrAPDUs).length) + mstrAPDUs;
        }

        String code = openSEChannel(mstrAPDUs);

        // 打开逻辑通道未成功时返回null
        if (!StatusWords.isSuccess(code)) {
            return null;
        }

        // 打开逻辑通道成功发送CA获取seid
        String apduLast = transiveAPDU("80CA004000");
        if (StatusWords.isSuccess(apduLast)) {
            String ret = StatusWords.getBody(apduLast);
            // The body's second byte gives the SEID length in bytes; for example "0008" at chars 2
            // to 3 means 8 bytes, so total is 16 and the SEID is chars 4 to 19.
            if (ret.length() >= 4) {
                String str = ret.substring(2, 4);
                int total = Integer.parseInt(str, 16) * 2;
                LogUtil.e("==totallength==" + total);
                String seid = ret.substring(4, total + 4);
                LogUtil.e("==seid==" + seid);
                return seid;
            }
        }
        return null;
    }


    @Override
    public void initService(OmaInitListener initListener) {
        this.initListener = initListener;
        // omaImpl is assigned from the return value, while the success or failure result arrives
        // later through this callback.
        omaImpl = OmaProvider.obtainOma(context, (isInitSuccess, failDesc, smartCard) -> {
            if (isInitSuccess) {
                this.initListener.onInitSuccess();
            } else {
                this.initListener.onInitFailure(failDesc);
            }
        });
    }

    @Override
    public String openSEChannel(String apdu) {
        // Uses the same wrapping as getSeID, so an already wrapped command passes through
        // unchanged if isSelectCommand accepts it.
        if (!ApduUtils.isSelectCommand(apdu)) {
            apdu = "00A404" + String.format("%04x", DataConvertUtil.hexStringToBytes(apdu).length) + apdu;
        }
        if (omaImpl == null) {
            throw new RuntimeException("请先调用initService初始化服务");
        }
        return omaImpl.transmitAPDU(apdu);
    }


    /**
     * secure element通讯接口
     *
     * @param apdus apdu指令集
     * @return 执行指令后对应返回值
     */
    @Override
    public String[] transiveAPDU(String[] apdus) {
        if (omaImpl == null) {
            throw new RuntimeException("请先调用initService初始化服务");
        }
        // Sends the commands in array order and returns the replies as an array sized to the
        // replies received.
        List<String> apduList = omaImpl.transmitAPDUs(Arrays.asList(apdus));
        return apduList.toArray(new String[apduList.size()]);
    }

    @Override
    public String checkStatus(String mstrAPDUs, String aidOrd) {

        if (!ApduUtils.isSelectCommand(mstrAPDUs)) {
            mstrAPDUs = "00A404" + String.format("%04x", DataConvertUtil.hexStringToBytes(mstrAPDUs).length) + mstrAPDUs;
        }

        // 发送打开逻辑通道
        boolean isSuccess = StatusWords.isSuccess(openSEChannel(mstrAPDUs));
        // A failed channel open gives "-1" without sending aidOrd.
        if (!isSuccess) {
            return CmiConstant.STATUS_AID_ERROR;
        }
        // This check runs after the channel has already been opened, so an empty aidOrd throws
        // with the channel open.
        if (TextUtils.isEmpty(aidOrd)) {
            throw new RuntimeException("业务参数为空");
        }
        // Any reply that StatusWords does not judge successful is reported as not personalized,
        // not as an error.
        isSuccess = StatusWords.isSuccess(transiveAPDU(aidOrd));
        if (isSuccess) {
            return CmiConstant.STATUS_PERSONALIZED;
        }
        return CmiConstant.STATUS_NOT_PERSONALIZED;
    }

    /**
     * oma发送指令
     **/
    public String transiveAPDU(String apdu) {
        // The same guard as the other channel methods; this single-command form is what getSeID
        // and checkStatus use.
        if (omaImpl == null) {
            throw new RuntimeException("请先调用initService初始化服务");
        }
        return omaImpl.transmitAPDU(apdu);
    }

}
