/*
 * Builds an MD5 signature from four named map values followed by the JSON form of the whole map.
 */
package app.callback;

import com.jalmetro.cmicardplatform.utils.Md5Util;

import java.util.Map;

import org.json.JSONObject;

/**
 * 接口中的签名方法
 *
 */
public class SignUtil {

    /**
     * sign是交易的签名，sign = MD5(transactionId + channelCode + reqTime + saltKey +
     * 请求或响应的json串)
     * @param mapValue 请求参数
     * @return 签名
     */
    public static String sign(Map<String, String> mapValue) {
        // The JSON includes every entry, so saltKey and the other three fields appear twice in the
        // signed string. A missing key is appended as the text "null", so the signature is
        // computed anyway.
        JSONObject jsonObject = new JSONObject(mapValue);
        StringBuilder strSrc = new StringBuilder().
                append(mapValue.get("transactionId"))
                .append(mapValue.get("channelCode"))
                .append(mapValue.get("reqTime"))
                .append(mapValue.get("saltKey"))
                .append(jsonObject.toString());
        String data = strSrc.toString();//加密数据,拼接参数
        return Md5Util.getMd5(data);
    }

}
