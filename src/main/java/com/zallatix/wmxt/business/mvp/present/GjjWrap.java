package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.utils.gjj.Md5Utils;
import com.zallatix.wmxt.utils.gjj.RSAUtils;

/**
 * The fixed parameters of the signed gjj/wrap requests and their signing, shared by the
 * housing-fund presenters that build those requests.
 */
final class GjjWrap {

    static final String mCenterId = "00072800";
    static final String mUserId = "USER_ID_PLACEHOLDER";
    static final String mUserType = "10";
    static final String mDeviceType = "2";
    static final String mDeviceToken = "";
    static final String mCurrenVersion = "1.0";
    static final String mChannel = "82";
    static final String mAppid = "APP_ID_PLACEHOLDER";
    static final String mAppkey = "APP_KEY_PLACEHOLDER";
    static final String mAppToken = "";
    static final String mClientIp = "11.22.33.44";
    static final String mBuzType = "5432";
    static final String HEADER_PARAM = "centerId,userId,usertype,deviceType,deviceToken,currenVersion,channel,appid,appkey,appToken,clientIp,buzType";

    private GjjWrap() {
    }

    /**
     * The fixed part of every signed string, in headerParam order, with userId, appid and appkey
     * in encrypted form. usertype and buzType are passed in because some requests send their own.
     */
    static String fixedRequest(String encryUserId, String encryAppid, String encryAppkey, String usertype, String buzType) {
        return "centerId=" + mCenterId + "&" +
                "userId=" + encryUserId + "&" +
                "usertype=" + usertype + "&" +
                "deviceType=" + mDeviceType + "&" +
                "deviceToken=" + mDeviceToken + "&" +
                "currenVersion=" + mCurrenVersion + "&" +
                "channel=" + mChannel + "&" +
                "appid=" + encryAppid + "&" +
                "appkey=" + encryAppkey + "&" +
                "appToken=" + mAppToken + "&" +
                "clientIp=" + mClientIp + "&" +
                "buzType=" + buzType;
    }

    /**
     * MD5 of the request string, signed. A failing step prints its trace and leaves null, which
     * is then sent as headerParamMD5.
     */
    static String sign(String request) {
        String TemporaryParameters = null;
        try {
            TemporaryParameters = Md5Utils.encode(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodeValue = null;
        try {
            encodeValue = RSAUtils.sign(TemporaryParameters, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeValue;
    }
}
