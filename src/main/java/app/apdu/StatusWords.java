/*
 * Splits a hex-string APDU response into its body and its trailing four-character status word, and
 * tests that status for 9000. Empty or too-short input gives an empty body, a fallback status and
 * false from isSuccess.
 */
package app.apdu;

import android.text.TextUtils;

/**
 * 刷卡指令执行状态解析
 */
public class StatusWords {
    /**
     * 获取返回报文体数据
     * @param apduResponse 返回报文
     * @return 去掉末尾4位状态码后的报文体，无效时为空串
     */
    public static String getBody(String apduResponse) {
        if (!TextUtils.isEmpty(apduResponse) && apduResponse.length() >= 4) {
            // Drops the last four characters, so "6F1A9000" gives "6F1A", and a response of
            // exactly four characters gives an empty body.
            return apduResponse.substring(0, apduResponse.length() - 4);
        }
        return "";
    }

    /**
     * 获取返回报文状态
     * @param apduResponse 返回报文
     * @return 末尾4位状态码，无效时为"8000"
     */
    public static String getStatusWord(String apduResponse) {
        if (!TextUtils.isEmpty(apduResponse) && apduResponse.length() >= 4) {
            return apduResponse.substring(apduResponse.length() - 4);
        }
        // This value is returned for null, empty or under-four-character input; it is not "9000",
        // so isSuccess also reports failure for such input.
        return "8000";
    }

    /**
    * 是否执行成功
    */
    public static boolean isSuccess(String apduResponse) {
        if (TextUtils.isEmpty(apduResponse)) {
            return false;// 返回响应为空
        } else if (apduResponse.length() >= 4) {
            if (TextUtils.equals("9000", getStatusWord(apduResponse))) {// 成功
                return true;
            }
        }
        return false;
    }
}
