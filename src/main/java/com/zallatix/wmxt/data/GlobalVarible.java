package com.zallatix.wmxt.data;

import android.os.Environment;

import com.zallatix.wmxt.model.ResponseCreditUserBean;
import com.zallatix.wmxt.model.financial.MyQyDataBean;
import com.zallatix.wmxt.model.gjj.GJJHomeBean;
import com.zallatix.wmxt.model.gjj.GjjInfoArrayBean;
import com.zallatix.wmxt.model.gjj.GjjLoginBean;

import java.io.File;

/**
 * 软件的全局变量
 *
 */
public class GlobalVarible {

    /**
     * 版本名称，AppInit.Init 中读取
     */
    public static String USER_VERSIONNAME = "";

    /**
     * screenwidth stays 0 until AppInit.Init sets it, so any size derived from it before then is 0.
     */
    public static int screenwidth;

    /**
     * 版本更新：下载地址、更新说明（JSON）、服务器版本号
     */
    public static String apkUrl = "";
    public static String versioninfo = "";
    public static String appversion = "";
    /**
     * apkFile has no initializer and is null until a download has finished.
     */
    public static File apkFile;

    /**
     * 下载的apk存放目录
     */
    public static final String APP_DOWNLOAD_PATH = Environment
            .getExternalStorageDirectory().getAbsoluteFile()
            + "/WMXT/download";

    /**
     * 是否已检查过版本 / 是否已显示首页弹窗广告（每次进程只做一次）
     */
    public static boolean apphasShow = false;
    public static boolean hasShowMainAd = false;

    /**
     * 联通充值页面地址（配置 zhxtUnicomURL）
     */
    public static String UNICOMURL = "";

    /**
     * 微信支付商户号，首页配置（WXMerchantAccount）中 zhxtMerchantNo / waterWxNo 覆盖
     */
    public static String PAY_WECHAT_PARTNERID = "YOUR_WECHAT_PARTNER_ID";
    public static String WATER_WX_NO = "YOUR_WECHAT_PARTNER_ID";

    /**
     * 就诊卡列表查询的业务编码（预约挂号）
     */
    public static final String XT_WJW_YYGH = "xt_wjw_yygh";

    /**
     * 图片选择上限
     */
    public static final int MAX_PHOTO_SIZE = 9;
    public static final int MAX_HELPPHOTO_SIZE = 9;

    /**
     * 视频选择完成的消息
     */
    public static final int VEDIO_FINISH = 817;

    /**
     * 信用平台：当前用户与企业资料
     */
    public static ResponseCreditUserBean creditUserInfo;
    public static MyQyDataBean creditQyInfo = new MyQyDataBean();

    /**
     * 公积金：登录信息、账户信息、账户明细及办理流水号
     */
    public static GjjLoginBean GjjUserInfo;
    public static GJJHomeBean GjjUserInfoCard;
    public static GjjInfoArrayBean GjjUserInfoArry;
    public static String mStpayamt = "";
    public static String mFrzamt = "";
    public static String mGjjChannelSeq = "";

    /**
     * Clears what belongs to the signed-in user.
     */
    public static void cleanData() {
        creditUserInfo = null;
        creditQyInfo = new MyQyDataBean();
        GjjUserInfo = null;
        GjjUserInfoCard = null;
        GjjUserInfoArry = null;
        mStpayamt = "";
        mFrzamt = "";
        mGjjChannelSeq = "";
    }
}
