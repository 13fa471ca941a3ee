/*
 * Builds and sends the app's HTTP requests to its backend. Each public static method fills a
 * request bean or a parameter map, then passes it to HttpBusiness with a numeric request code and
 * an endpoint; the RequestCallBack later reports the answer under that same code. Five
 * synchronized helpers create the HttpParams, and each one attaches an AccessToken header and an
 * AccessSign header. AccessSign serializes the user id and a position taken from GPSService, from
 * DefaultGPSService, or set to -200. Two methods download files on background threads and post
 * progress to the current activity's handler. MyCallBack is a base callback that parses the common
 * error fields of a response.
 */
package com.zallatix.nrbhttpbiz;

import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.campus.bean.RequestForSchoolGoodRelease;
import com.zallatix.activity.campus.bean.RequestUpdateSchoolInfo;
import com.zallatix.bean.BaseRequestBean2;
import com.zallatix.bean.BaseResponseBean;
import com.zallatix.bean.RequestAddAppraiseInfo;
import com.zallatix.bean.RequestAddSuggestionBean;
import com.zallatix.bean.RequestBeansHistBean;
import com.zallatix.bean.RequestBindSocialAccount;
import com.zallatix.bean.RequestCampusLifeBean;
import com.zallatix.bean.RequestChangePhone;
import com.zallatix.bean.RequestChangePsd;
import com.zallatix.bean.RequestCheckPhoneBean;
import com.zallatix.bean.RequestConfig;
import com.zallatix.bean.RequestCreateCommentBean;
import com.zallatix.bean.RequestCreateOrder;
import com.zallatix.bean.RequestDeleteLifeBean;
import com.zallatix.bean.RequestForGoodRelease;
import com.zallatix.bean.RequestForHelpRelease;
import com.zallatix.bean.RequestForgetPsd;
import com.zallatix.bean.RequestGetCurSchool;
import com.zallatix.bean.RequestGetSchool;
import com.zallatix.bean.RequestGetSchoolInfo;
import com.zallatix.bean.RequestGiveBeansBean;
import com.zallatix.bean.RequestIncreaseLifeBean;
import com.zallatix.bean.RequestInitPsd;
import com.zallatix.bean.RequestLifeListBean;
import com.zallatix.bean.RequestLifeParamBean;
import com.zallatix.bean.RequestLogin;
import com.zallatix.bean.RequestModifyMsgBean;
import com.zallatix.bean.RequestModifySchoolInfo;
import com.zallatix.bean.RequestMsgHistBean;
import com.zallatix.bean.RequestRegister;
import com.zallatix.bean.RequestSchoolRegister;
import com.zallatix.bean.RequestSocialAccount;
import com.zallatix.bean.RequestUpdateOrderStatus;
import com.zallatix.bean.RequestUser;
import com.zallatix.bean.RequestVerifyCode;
import com.zallatix.bean.RequestWmxtRegister;
import com.zallatix.bean.request.DemandsEvaluateRequestBean;
import com.zallatix.bean.request.IDCertifyRequestBean;
import com.zallatix.bean.request.RegisterDeviceRequestBean;
import com.zallatix.bean.request.ScenseRequestBean;
import com.zallatix.bean.request.UploadImageRequestBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.DefaultGPSService;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.util.ToastUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import org.sytalor.AppContext;
import org.sytalor.http.HttpParams;
import org.sytalor.utils.KJLoger;
import org.sytalor.utils.StringUtils;

public class NRBPackageBiz {

    /**
     * One Gson instance serves every serialization in this class: request bodies, the AccessSign
     * header, and MyCallBack's parsing of responses.
     */
    private static Gson gson = new Gson();

    /**
     * Returns the shared Gson and creates one only when the field is null. The field is already
     * set when the class loads, so this call normally just returns that instance.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 用户登陆
     *
     * @param pNumber
     * @param pWord
     * @param pVerifyCode
     * @param mRequestCallBack
     */
    public static void userLogin(String pNumber, String pWord, String pVerifyCode, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Phone, password and verification code travel together in one JSON body built by
        // packageParams. Request code 101 lets the callback tell this reply apart from the others
        // it receives.
        RequestLogin requestLogin = new RequestLogin();
        requestLogin.phone = pNumber;
        requestLogin.password = pWord;
        requestLogin.verifycode = pVerifyCode;
        HttpParams mHttpParams = packageParams(requestLogin);

        HttpBusiness.postHttp(101, "https://www.service.example/NRBService/mobile/wmxt/login", mHttpParams, mRequestCallBack);
    }

    /**
     * 问明星通用登录
     * @param pName
     * @param password
     * @param mRequestCallBack
     */
    public static void wmxtLogin(String pName, String password, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Unlike userLogin, the credentials go as separate form fields on a packageParams2 map,
        // and the host is read from GlobalVarible.wmxt_url at call time. The password is sent
        // under the aesPassword key exactly as the caller passes it, because this method does no
        // encoding of its own.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("username", pName);
        mHttpParams.put("aesPassword", password);
        mHttpParams.put("appId", "YOUR_APP_ID");

        HttpBusiness.postHttp2(519, GlobalVarible.wmxt_url + "/wenmingxt/api/wmxt/user/login", mHttpParams, mRequestCallBack);
    }

    /**
     * 验证码登录
     *
     * @param pNumber
     * @param pVerifyCode
     * @param mRequestCallBack
     */
    public static void codeLogin(String pNumber, String pVerifyCode, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Only phone and verification code are set here, so any other RequestLogin fields keep
        // their defaults when Gson serializes the body. The reply comes back under code 154,
        // separate from userLogin's 101.
        RequestLogin requestLogin = new RequestLogin();
        requestLogin.phone = pNumber;
        requestLogin.verifycode = pVerifyCode;

        HttpParams mHttpParams = packageParams(requestLogin);

        HttpBusiness.postHttp(154, "https://www.service.example/NRBService/mobile/personal/codelogin", mHttpParams, mRequestCallBack);
    }

    /**
     * 初始化密码
     *
     * @param pVerifyCode
     * @param pWord
     * @param mRequestCallBack
     */
    public static void initPassword(String pVerifyCode, String pWord, HttpBusiness.RequestCallBack mRequestCallBack) {
        // GlobalVarible.USER_ID is read at call time, so it must already hold the current user's
        // id, or the server receives whatever value it has then.
        RequestInitPsd requestInitPsd = new RequestInitPsd();
        requestInitPsd.userid = GlobalVarible.USER_ID;
        requestInitPsd.verifycode = pVerifyCode;
        requestInitPsd.password = pWord;

        HttpParams mHttpParams = packageParams(requestInitPsd);

        HttpBusiness.postHttp(155, "https://www.service.example/NRBService/mobile/personal/initpassword", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取验证码
     *
     * @param pNumber
     * @param codetype
     * @param mRequestCallBack
     */
    public static void verifyCode(String pNumber, int codetype, HttpBusiness.RequestCallBack mRequestCallBack) {
        // usagetype is fixed at "2" for every code this method requests. Only the phone and
        // codetype come from the caller, so screens that need different kinds of code vary
        // codetype alone.
        RequestVerifyCode requestVerifyCode = new RequestVerifyCode();
        requestVerifyCode.phone = pNumber;
        requestVerifyCode.codetype = codetype;
        requestVerifyCode.usagetype = "2";

        HttpParams mHttpParams = packageParams(requestVerifyCode);

        HttpBusiness.postHttp(103, "https://www.service.example/NRBService/mobile/system/verifycode", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取人能帮列表接口
     *
     * @param pLng
     * @param pLat
     * @param pTypeAbilityAll
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void toHelpListInfo(float pLng, float pLat, String pTypeAbilityAll, int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Coordinates are turned into text with "" + value, so a float such as 114.5f is sent as
        // "114.5". Paging values go in as ints, and the user id is added from GlobalVarible on top
        // of the type field that packageParams2 already set.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("longitude", "" + pLng);
        mHttpParams.put("latitude", "" + pLat);
        mHttpParams.put("ability", pTypeAbilityAll);
        mHttpParams.put("currentpage", currentPage);
        mHttpParams.put("pagesize", pageSize);
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(104, "https://www.service.example/NRBService/mobile/supplies/list", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取附近商铺列表
     *
     * @param pLng
     * @param pLat
     * @param pTypeAbilityAll
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getShopsInfo(float pLng, float pLat, String pTypeAbilityAll, int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends only position and paging on a packageParams2 map. Code 923 marks the nearby-shops
        // reply for the shared callback.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("longitude", "" + pLng);
        mHttpParams.put("latitude", "" + pLat);
        mHttpParams.put("currentpage", currentPage);
        mHttpParams.put("pagesize", pageSize);
        HttpBusiness.postHttp2(923, "https://www.service.example/NRBService/mobile/blb/shops", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取附近订单列表
     *
     * @param pLng
     * @param pLat
     * @param pTypeAbilityAll
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getOrdersInfo(float pLng, float pLat, String pTypeAbilityAll, int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Has the same shape as getShopsInfo but targets the orders path under code 924. The
        // callback can therefore handle both lists and still tell them apart.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("longitude", "" + pLng);
        mHttpParams.put("latitude", "" + pLat);
        mHttpParams.put("currentpage", currentPage);
        mHttpParams.put("pagesize", pageSize);
        HttpBusiness.postHttp2(924, "https://www.service.example/NRBService/mobile/blb/orders", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取附近生活列表
     *
     * @param longitude
     * @param latitude
     * @param currentPage
     * @param pageSize
     * @param type
     * @param title
     * @param mRequestCallBack
     */
    public static void lifeListInfo(float longitude, float latitude, int currentPage, int pageSize, String type, String title, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The bean carries float coordinates, paging, type and title in one JSON body. When Gson
        // serializes it with default settings, a null type or title is left out of the JSON
        // instead of being sent as null.
        RequestLifeListBean requestLifeListBean = new RequestLifeListBean();
        requestLifeListBean.longitude = longitude;
        requestLifeListBean.latitude = latitude;
        requestLifeListBean.currentPage = currentPage;
        requestLifeListBean.pageSize = pageSize;
        requestLifeListBean.type = type;
        requestLifeListBean.title = title;
        HttpParams mHttpParams = packageParams(requestLifeListBean);

        HttpBusiness.postHttp(914, "https://www.service.example/NRBService/mobile/nearlife/listlife", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取商铺分类
     *
     * @param user_Lng
     * @param user_Lat
     * @param mRequestCallBack
     */
    public static void getCategorys(double user_Lng, double user_Lat, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Takes doubles, unlike the float coordinates of toHelpListInfo. The string form therefore
        // keeps double precision; for example, 30.48574479765 stays intact instead of being
        // rounded to float width.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("longitude", "" + user_Lng);
        mHttpParams.put("latitude", "" + user_Lat);
        HttpBusiness.postHttp2(919, "https://www.service.example/NRBService/mobile/blb/categorys", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取商品列表
     *
     * @param user_Lng
     * @param user_Lat
     * @param area_id
     * @param categroy_id
     * @param key_word
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getAllGoods(double user_Lng, double user_Lat, String area_id, String categroy_id, String key_word, int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sorting is fixed by orderField and order to ascending by goods name. The area, category
        // and keyword filters pass through unchanged, including null or empty values, so the
        // server decides how to treat a missing filter.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("longitude", "" + user_Lng);
        mHttpParams.put("latitude", "" + user_Lat);
        mHttpParams.put("areaid", area_id);
        mHttpParams.put("categoryid", categroy_id);
        mHttpParams.put("name", key_word);
        mHttpParams.put("currentPage", currentPage);
        mHttpParams.put("pageSize", pageSize);
        mHttpParams.put("orderField", "gs.name");
        mHttpParams.put("order", "asc");
        HttpBusiness.postHttp2(920, "https://www.service.example/NRBService/mobile/blb/goods", mHttpParams, mRequestCallBack);

    }

    /**
     * 获取场景列表接口
     *
     * @param mRequestCallBack
     */
    public static void getScensesList(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Asks for the current user's fixed scene list with postHttp2 under code 105.
        // getScenesFixedList requests the same path through getHttp under code 510, so the two
        // replies arrive under different codes.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(105, "https://www.service.example/NRBService/mobile/demands/scenes/fixedlist", mHttpParams, mRequestCallBack);
    }

    /**
     * 场景数据接口
     *
     * @param sceneid
     * @param mRequestCallBack
     */
    public static void getScensesDetail(String sceneid, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Identifies one scene by sceneid and adds the user id; the reply returns under code 127.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("sceneid", sceneid);
        HttpBusiness.postHttp2(127, "https://www.service.example/NRBService/mobile/demands/scenes/detail", mHttpParams, mRequestCallBack);
    }

    /**
     * 删除场景数据
     *
     * @param id
     * @param mRequestCallBack
     */
    public static void getSensesDelete(String id, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Deletion uses postHttp3 under code 1051. The user id and the scene record id are sent as
        // form fields on a packageParams2 map.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("id", id);
        HttpBusiness.postHttp3(1051, "https://www.service.example/NRBService/mobile/demands/scenes/delete", mHttpParams, mRequestCallBack);
    }

    /**
     * 设备推送注册接口
     *
     * @param registrationID
     * @param mRequestCallBack
     */
    public static void registerDevice(String registrationID, HttpBusiness.RequestCallBack mRequestCallBack) {

        // Only the push registration id goes in the JSON body. packageParams adds the token and
        // location headers around it.
        RegisterDeviceRequestBean registerDeviceRequestBean = new RegisterDeviceRequestBean();
        registerDeviceRequestBean.registrationID = registrationID;
        HttpParams mHttpParams = packageParams(registerDeviceRequestBean);
        HttpBusiness.postHttp(149, "https://www.service.example/NRBService/mobile/personal/registerdevice", mHttpParams, mRequestCallBack);
    }

    /**
     * 添加场景
     *
     * @param sceneid
     * @param screenorder
     * @param mRequestCallBack
     */
    public static void getSensesAdd(String sceneid, String screenorder, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The scene id, the current user id and the caller's screenorder string are serialized
        // together. screenorder is sent as text, without any numeric conversion here.
        ScenseRequestBean scenseRequestBean = new ScenseRequestBean();
        scenseRequestBean.sceneid = sceneid;
        scenseRequestBean.userid = GlobalVarible.USER_ID;
        scenseRequestBean.screenorder = screenorder;

        HttpParams mHttpParams = packageParams(scenseRequestBean);
        HttpBusiness.postHttp(1052, "https://www.service.example/NRBService/mobile/demands/scenes/add", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取所有场景
     *
     * @param mRequestCallBack
     */
    public static void getSenseAll(HttpBusiness.RequestCallBack mRequestCallBack) {
        // No user id is added to the body, so the AccessSign header is the only place the request
        // carries it.
        HttpParams mHttpParams = packageParams2();
        HttpBusiness.postHttp2(1053, "https://www.service.example/NRBService/mobile/demands/scenes/all", mHttpParams, mRequestCallBack);
    }

    public static void getConfigInfo(String configname, HttpBusiness.RequestCallBack mRequestCallBack) {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.configname = configname;
        // Picks the request code from configname so that one shared callback can tell
        // configuration replies apart. "wmxtBeanRules" gives 1571 and "BeanLockBuy" gives 1574,
        // while any other name, null included, keeps 157. The comparison is case-sensitive because
        // equals is called on the literal, which also keeps a null name from throwing.
        int mTag = 157;
        if ("wmxtBeanRules".equals(configname)) {
            //问明星规则
            mTag = 1571;
        } else if ("wmxtQREncodeRule".equals(configname)) {
            //问明星二维码规则
            mTag = 1572;
        } else if ("wmxtShareTitle".equals(configname)) {
            //问名星分享标题
            mTag = 1573;
        } else if ("BeanLockBuy".equals(configname)) {
            //豆子可用规则
            mTag = 1574;
        }
        HttpParams mHttpParams = packageParams(requestConfig);
        HttpBusiness.postHttp(mTag, "https://www.service.example/NRBService/mobile/settings/sconfig/query", mHttpParams, mRequestCallBack);
    }

    public static void getUserInfo(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Requests the profile for GlobalVarible.USER_ID under code 112.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(112, "https://www.service.example/NRBService/mobile/profile/info", mHttpParams, mRequestCallBack);
    }

    public static void updateUserPhoto(String profileicon, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sets only id and profileicon and sends them with putHttp under code 1141.
        // updateUserNickName hits the same endpoint under 1142, so each profile update reports
        // under its own code.
        RequestUser requestUser = new RequestUser();
        requestUser.id = GlobalVarible.USER_ID;
        requestUser.profileicon = profileicon;
        HttpParams mHttpParams = packageParams(requestUser);
        HttpBusiness.putHttp(1141, "https://www.service.example/NRBService/mobile/profile/updateinfo", mHttpParams, mRequestCallBack);
    }

    public static void updateUserNickName(String nickname, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sets only id and nickname, so this update and the photo update differ only in the field
        // filled and in their request codes.
        RequestUser requestUser = new RequestUser();
        requestUser.id = GlobalVarible.USER_ID;
        requestUser.nickname = nickname;
        HttpParams mHttpParams = packageParams(requestUser);
        HttpBusiness.putHttp(1142, "https://www.service.example/NRBService/mobile/profile/updateinfo", mHttpParams, mRequestCallBack);
    }

    public static void getUserCenterInfo(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends the user id under code 113 to the center-info path, which is separate from the
        // profile info path used by getUserInfo.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(113, "https://www.service.example/NRBService/mobile/profile/centerinfo", mHttpParams, mRequestCallBack);
    }

    public static void getInvitationInfo(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends no user field in the body; the AccessToken and AccessSign headers are the only
        // user data in this request.
        HttpParams mHttpParams = packageParams2();
        HttpBusiness.postHttp2(1131, "https://www.service.example/NRBService/mobile/profile/invitationinfo", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取省份列表
     *
     * @param mRequestCallBack
     */
    public static void getProviceList(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Provinces use a fixed parentid, while getCityList and getDistrictList take the parent id
        // from the caller. All three share one endpoint, and their request codes (1091, 1092 and
        // 1093) tell the callback which level of the area tree answered.
        mHttpParams.put("parentid", 100000);
        HttpBusiness.postHttp2(1091, "https://www.service.example/NRBService/mobile/system/arealist", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取城市列表
     *
     * @param id
     * @param mRequestCallBack
     */
    public static void getCityList(int id, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // The caller passes the id of a province from the 1091 reply to get its cities under 1092.
        mHttpParams.put("parentid", id);
        HttpBusiness.postHttp2(1092, "https://www.service.example/NRBService/mobile/system/arealist", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取区县列表
     *
     * @param id
     * @param mRequestCallBack
     */
    public static void getDistrictList(int id, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // The caller passes a city id to get its districts under 1093, completing the three-level
        // chain.
        mHttpParams.put("parentid", id);
        HttpBusiness.postHttp2(1093, "https://www.service.example/NRBService/mobile/system/arealist", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取app最新版本号
     */
    public static void getNewestVersion(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Sends type 0 and an empty versionid under code 140.
        mHttpParams.put("type", 0);
        mHttpParams.put("versionid", "");
        HttpBusiness.postHttp2(140, "https://www.service.example/NRBService/mobile/wmxt/appversion", mHttpParams, mRequestCallBack);
    }

    public static void getInviter(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Requests the inviter under code 152 with only the type field set.
        mHttpParams.put("type", 0);
        HttpBusiness.postHttp2(152, "https://www.service.example/NRBService/mobile/system/getinviter", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取当前地点的城市id
     *
     * @param lng
     * @param lat
     * @param mRequestCallBack
     */
    public static void getAreaByLocation(double lng, double lat, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Sends the double coordinates as text and receives the matching area under code 110.
        mHttpParams.put("longitude", "" + lng);
        mHttpParams.put("latitude", "" + lat);
        HttpBusiness.postHttp2(110, "https://www.service.example/NRBService/mobile/system/getarea", mHttpParams, mRequestCallBack);
    }

    /**
     * 人能帮详情页接口
     *
     * @param pTaskID
     * @param pIsReview
     * @param mRequestCallBack
     */
    public static void toHelpDetail(String pTaskID, String pIsReview, HttpBusiness.RequestCallBack mRequestCallBack) {
        // packageParams4 puts the current GPS position into the AccessSign header, or -200 for
        // both coordinates when none exists. The body adds longitude and latitude a second time,
        // but only when a position is available, so without one the server sees only the header
        // value.
        HttpParams mHttpParams = packageParams4();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("taskid", pTaskID);
        mHttpParams.put("isreview", pIsReview);
        // Each getCurrentLoctionMsg call reads the service again, and the null check here guards
        // the two reads that follow it.
        if (null != GPSService.getInstance().getCurrentLoctionMsg()) {
            mHttpParams.put("longitude", "" + GPSService.getInstance().getCurrentLoctionMsg().getLongitude());
            mHttpParams.put("latitude", "" + GPSService.getInstance().getCurrentLoctionMsg().getLatitude());
        }
        HttpBusiness.postHttp2(107, "https://www.service.example/NRBService/mobile/supplies/detail", mHttpParams, mRequestCallBack);
    }

    public static void toOrderDetail(String orderId, HttpBusiness.RequestCallBack mRequestCallBack) {
        // orderId is appended to the path as a segment without encoding, so it must not contain
        // characters such as '/' or '?'. For example, "42" produces a path ending in /orders/42.
        HttpParams mHttpParams = packageParams4();
        HttpBusiness.postHttp2(925, "https://www.service.example/NRBService/mobile/blb/orders/" + orderId, mHttpParams, mRequestCallBack);
    }

    /**
     * 人能帮接单接口
     *
     * @param pTaskID
     * @param mRequestCallBack
     */
    public static void toHelpOrder(String pTaskID, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Accepting a task uses postHttp3 with the user id and task id as form fields, under code
        // 108.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("taskid", pTaskID);
        HttpBusiness.postHttp3(108, "https://www.service.example/NRBService/mobile/supplies/accept", mHttpParams, mRequestCallBack);
    }

    public static void acceptOrder(String orderId, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Builds the path as orders/<orderId>/accept with no encoding, for example
        // orders/42/accept. The body carries only the defaults from packageParams2.
        HttpBusiness.postHttp3(926, "https://www.service.example/NRBService/mobile/blb/orders/" + orderId + "/accept", mHttpParams, mRequestCallBack);
    }


    /**
     * 人能帮发布数据接口
     *
     * @param mRequestForHelpRelease
     * @param mRequestCallBack
     */
    public static void forHelpRelease(RequestForHelpRelease mRequestForHelpRelease, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Writes the current user id into the caller's bean before serializing it, so the object
        // passed in is changed as a side effect.
        mRequestForHelpRelease.userid = GlobalVarible.USER_ID;
        HttpParams mHttpParams = packageParams(mRequestForHelpRelease);
        HttpBusiness.postHttp(106, "https://www.service.example/NRBService/mobile/demands/requirement/release", mHttpParams, mRequestCallBack);
    }

    public static void forGoodRelease(RequestForGoodRelease mRequestForGoodRelease, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Unlike forHelpRelease, no user id is written into the bean; it is serialized exactly as
        // the caller filled it and sent under code 922.
        HttpParams mHttpParams = packageParams(mRequestForGoodRelease);
        HttpBusiness.postHttp(922, "https://www.service.example/NRBService/mobile/blb/orders", mHttpParams, mRequestCallBack);
    }


    /**
     * 修改发布
     *
     * @param pTaskId
     * @param mRequestForHelpRelease
     * @param mRequestCallBack
     */
    public static void updateHelpRelease(String pTaskId, RequestForHelpRelease mRequestForHelpRelease, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sets the user id on the caller's bean, and the task id travels in the query string of
        // the URL. updateHelpPackageParams builds the same headers and JSON body as packageParams
        // and also logs that body.
        mRequestForHelpRelease.userid = GlobalVarible.USER_ID;
        HttpParams mHttpParams = updateHelpPackageParams(pTaskId, mRequestForHelpRelease);
        HttpBusiness.postHttp(141, "https://www.service.example/NRBService/mobile/demands/requirement/modify?taskid=" + pTaskId, mHttpParams, mRequestCallBack);
    }

    /**
     * 用户注册
     *
     * @param pNumber
     * @param verifycode
     * @param password
     * @param username
     * @param areaid
     * @param invitedphone
     * @param iscodeuser
     * @param mRequestCallBack
     */
    public static void userRegister(String pNumber, String verifycode, String password, String username, String areaid, String invitedphone, int iscodeuser, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Copies all seven registration values into one bean. iscodeuser is an int flag, passed
        // through without any check here.
        RequestRegister requestRegister = new RequestRegister();
        requestRegister.phone = pNumber;
        requestRegister.verifycode = verifycode;
        requestRegister.password = password;
        requestRegister.username = username;
        requestRegister.areaid = areaid;
        requestRegister.invitedphone = invitedphone;
        requestRegister.iscodeuser = iscodeuser;

        HttpParams mHttpParams = packageParams(requestRegister);

        HttpBusiness.postHttp(102, "https://www.service.example/NRBService/mobile/personal/register", mHttpParams, mRequestCallBack);
    }

    /**
     * 学校注册
     *
     * @param pNumber
     * @param verifycode
     * @param password
     * @param username
     * @param areaid
     * @param invitedphone
     * @param schoolId
     * @param sclass
     * @param iscodeuser
     * @param mRequestCallBack
     */
    public static void schoolRegister(String pNumber, String verifycode, String password, String username, String areaid, String invitedphone, String schoolId, String sclass, int iscodeuser, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Uses the same fields as userRegister plus schoolId and sclass, and sends them to the
        // campus registration endpoint under code 502.
        RequestSchoolRegister requestRegister = new RequestSchoolRegister();
        requestRegister.phone = pNumber;
        requestRegister.verifycode = verifycode;
        requestRegister.password = password;
        requestRegister.username = username;
        requestRegister.areaid = areaid;
        requestRegister.schoolId = schoolId;
        requestRegister.sclass = sclass;
        requestRegister.invitedphone = invitedphone;
        requestRegister.iscodeuser = iscodeuser;

        HttpParams mHttpParams = packageParams(requestRegister);

        HttpBusiness.postHttp(502, "https://www.service.example/NRBService/mobile/campus/register", mHttpParams, mRequestCallBack);
    }

    /**
     * 问明星注册接口
     *
     * @param pNumber
     * @param verifycode
     * @param userPassWord
     * @param username
     * @param pAreaid
     * @param invitedphone
     * @param departmentid
     * @param invitername
     * @param iscodeuser
     * @param mRequestCallBack
     */
    public static void wmxtRegister(String pNumber, String verifycode, String userPassWord, String username, String pAreaid, String invitedphone, String departmentid, String invitername, int iscodeuser, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Registration fields go into RequestWmxtRegister together with departmentid, and the
        // request is sent under code 517. MyCallBack.onFailure recognises 517 and posts handler
        // message 517 so the screen can react to a failed registration.
        RequestWmxtRegister requestWmxtRegister = new RequestWmxtRegister();
        requestWmxtRegister.phone = pNumber;
        requestWmxtRegister.verifycode = verifycode;
        requestWmxtRegister.password = userPassWord;
        requestWmxtRegister.username = username;
        requestWmxtRegister.areaid = pAreaid;
        requestWmxtRegister.departmentid = departmentid;
        requestWmxtRegister.invitedphone = invitedphone;
        requestWmxtRegister.iscodeuser = iscodeuser;
        HttpParams mHttpParams = packageParams(requestWmxtRegister);

        HttpBusiness.postHttp(517, "https://www.service.example/NRBService/mobile/wmxt/register", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取学校列表
     *
     * @param areaid
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getSchoolList(String areaid, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // currentPage is fixed at 1, so callers control only how many schools come back in that
        // first page. The area id is sent in the bean's region field.
        RequestGetSchool requestGetSchool = new RequestGetSchool();
        requestGetSchool.currentPage = 1;
        requestGetSchool.pageSize = pageSize;
        requestGetSchool.region = areaid;

        HttpParams mHttpParams = packageParams(requestGetSchool);

        HttpBusiness.postHttp(501, "https://www.service.example/NRBService/mobile/campus/getSchoolListByAreaid", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取部门列表
     *
     * @param mRequestCallBack
     */
    public static void getDepartments(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        HttpBusiness.postHttp2(516, "https://www.service.example/NRBService/mobile/wmxt/departments/list", null, mRequestCallBack);
    }

    /**
     * 获取app title
     *
     * @param mRequestCallBack
     */
    public static void getAppTitle(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", "10001");
        // The area comes from GlobalVarible.mainAreaId at call time, so the title list follows
        // whatever main area is set when this runs.
        mHttpParams.put("areaid", GlobalVarible.mainAreaId);
        HttpBusiness.postHttp2(521, "https://www.service.example/NRBService/mobile//system/apptitles", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取问明星服务列表
     *
     * @param mRequestCallBack
     */
    public static void getServersList(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Requests the service list under code 518 with only the defaults from packageParams2.
        HttpBusiness.postHttp2(518, "https://www.service.example/NRBService/mobile/wmxt/servers/list", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取当前区域的学校列表
     *
     * @param longitude
     * @param latitude
     * @param mRequestCallBack
     */
    public static void getCurSchoolList(double longitude, double latitude, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Combines the current user id with the caller's double coordinates to look up nearby
        // schools under code 514.
        RequestGetCurSchool requestGetCurSchool = new RequestGetCurSchool();
        requestGetCurSchool.userId = GlobalVarible.USER_ID;
        requestGetCurSchool.longitude = longitude;
        requestGetCurSchool.latitude = latitude;

        HttpParams mHttpParams = packageParams(requestGetCurSchool);

        HttpBusiness.postHttp(514, "https://www.service.example/NRBService/mobile/campus/getSchoolListByGeography", mHttpParams, mRequestCallBack);
    }

    /**
     * 修改学校信息
     *
     * @param curschoolid
     * @param mRequestCallBack
     */
    public static void modifySchoolInfo(String curschoolid, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends the user id and the new current school id in one JSON body under code 515.
        RequestModifySchoolInfo requestModifySchoolInfo = new RequestModifySchoolInfo();
        requestModifySchoolInfo.userid = GlobalVarible.USER_ID;
        requestModifySchoolInfo.curschoolid = curschoolid;

        HttpParams mHttpParams = packageParams(requestModifySchoolInfo);

        HttpBusiness.postHttp(515, "https://www.service.example/NRBService/mobile/campus/modifySchoolInfo", mHttpParams, mRequestCallBack);
    }

    /**
     * 添加评价
     *
     * @param lifeId
     * @param isLifeEdit
     * @param mRequestCallBack
     */
    public static void addAppraise(String lifeId, boolean isLifeEdit, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The isLifeEdit flag is sent as the bean's isAppraise field, together with the user id
        // and the life post id.
        RequestAddAppraiseInfo requestAddAppraiseInfo = new RequestAddAppraiseInfo();
        requestAddAppraiseInfo.userid = GlobalVarible.USER_ID;
        requestAddAppraiseInfo.lifeid = lifeId;
        requestAddAppraiseInfo.isAppraise = isLifeEdit;
        HttpParams httpParams = packageParams(requestAddAppraiseInfo);
        HttpBusiness.postHttp(520, "https://www.service.example/NRBService/mobile/appraise/addAppraise", httpParams, mRequestCallBack);

    }

    /**
     * 获取用户对应的学校信息
     *
     * @param mRequestCallBack
     */
    public static void getSchoolInfo(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Only the user id is sent; the reply carries that user's school data under code 503.
        RequestGetSchoolInfo requestGetSchoolInfo = new RequestGetSchoolInfo();
        requestGetSchoolInfo.userid = GlobalVarible.USER_ID;
        HttpParams mHttpParams = packageParams(requestGetSchoolInfo);
        HttpBusiness.postHttp(503, "https://www.service.example/NRBService/mobile/campus/getUserSchoolInfo", mHttpParams, mRequestCallBack);
    }

    /**
     * 检测手机号码是否存在
     *
     * @param phone
     * @param mRequestCallBack
     */
    public static void checkphone(String phone, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Only the phone is serialized, so the server can answer the existence check without a
        // logged-in user id.
        RequestCheckPhoneBean requestCheckPhoneBean = new RequestCheckPhoneBean();
        requestCheckPhoneBean.phone = phone;

        HttpParams mHttpParams = packageParams(requestCheckPhoneBean);

        HttpBusiness.postHttp(156, "https://www.service.example/NRBService/mobile/personal/checkphone", mHttpParams, mRequestCallBack);
    }

    /**
     * 根据页码获取我发布的数据
     *
     * @param currentPage
     * @param pageSize
     * @param status
     * @param mRequestCallBack
     */
    public static void getHistoryMyDemandsList(int currentPage, int pageSize, int status, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("current_page", currentPage);
        mHttpParams.put("page_size", pageSize);
        mHttpParams.put("status", status);
        int requestCode;
        // Maps status to a request code so that each tab's list comes back under its own code:
        // status 1 gives 116, status 2 gives 117, and any other value, such as 0, gives 115. The
        // status value itself is still sent so the server can filter.
        if (status == 1) {
            requestCode = 116;
        } else if (status == 2) {
            requestCode = 117;
        } else {
            requestCode = 115;
        }
        HttpBusiness.postHttp2(requestCode, "https://www.service.example/NRBService/mobile/history/demands", mHttpParams, mRequestCallBack);
    }

    /**
     * 撤销需求
     *
     * @param id               需求任务id
     * @param mRequestCallBack
     */
    public static void getHistoryMyDemandsRevoke(String id, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Revoking identifies the demand by its id field and uses postHttp3 under code 124.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("id", id);
        HttpBusiness.postHttp3(124, "https://www.service.example/NRBService/mobile/history/demands/revoke", mHttpParams, mRequestCallBack);
    }

    /**
     * 删除需求
     *
     * @param taskId           需求任务id
     * @param mRequestCallBack
     */
    public static void getHistoryMyDemandsDelete(String taskId, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        // Deleting uses a taskid key instead of the id key used by revoke, and reports under code
        // 148.
        mHttpParams.put("taskid", taskId);
        HttpBusiness.postHttp3(148, "https://www.service.example/NRBService/mobile/history/demands/deletetask", mHttpParams, mRequestCallBack);
    }

    /**
     * 提交发布任务的评价信息
     *
     * @param requestEvaluate
     * @param mRequestCallBack
     */
    public static void getHistoryDemandsEvaluate(DemandsEvaluateRequestBean requestEvaluate, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Writes the current user id into the caller's evaluation bean before serializing it, so
        // the passed object is modified.
        requestEvaluate.userid = GlobalVarible.USER_ID;
        HttpParams mHttpParams = packageParams(requestEvaluate);
        HttpBusiness.postHttp(128, "https://www.service.example/NRBService/mobile/history/demands/evaluate", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取评价选项
     *
     * @param evalType
     * @param mRequestCallBack
     */
    public static void getHistoryDemandsOriginevaluate(String evalType, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Filters evaluation options by evaltype and returns them under code 129.
        mHttpParams.put("evaltype", evalType);
        HttpBusiness.postHttp2(129, "https://www.service.example/NRBService/mobile/history/demands/originevaluate", mHttpParams, mRequestCallBack);
    }

    public static void getAllHistoryDemandsOriginevaluate(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Hits the same path as getHistoryDemandsOriginevaluate but without the evaltype filter,
        // and answers under code 147 so the callback can tell the full set from the filtered one.
        HttpParams mHttpParams = packageParams2();
        HttpBusiness.postHttp2(147, "https://www.service.example/NRBService/mobile/history/demands/originevaluate", mHttpParams, mRequestCallBack);
    }

    /**
     * 根据position获取广告
     *
     * @param areaid
     * @param place
     * @param mRequestCallBack
     */
    public static void getAdvertisings(String areaid, String place, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("areaid", areaid);
        mHttpParams.put("place", place);
        int requestCode = 1462;
        // Checks place against the GlobalVarible positions in order and stops at the first match:
        // head gives 1460, waist 1461, zyfwHead 1463, pyqHead 1464 and mianAd 1465. Any other
        // place, null included, keeps 1462. Calling equals on the GlobalVarible field requires
        // that field to be non-null.
        if (GlobalVarible.advertisingHead.equals(place)) {
            requestCode = 1460;
        } else if (GlobalVarible.advertisingWaist.equals(place)) {
            requestCode = 1461;
        } else if (GlobalVarible.zyfwHead.equals(place)) {
            requestCode = 1463;
        } else if (GlobalVarible.pyqHead.equals(place)) {
            requestCode = 1464;
        } else if (GlobalVarible.mianAd.equals(place)) {
            requestCode = 1465;
        }
        HttpBusiness.postHttp2(requestCode, "https://www.service.example/NRBService/mobile/demands/advertisings", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取新闻列表
     *
     * @param pageSize
     * @param pageNum
     * @param mRequestCallBack
     */
    public static void getMainNews(int pageSize, int pageNum, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // The news URL is read from GlobalVarible.syxw_url at call time, so it can differ from run
        // to run.
        mHttpParams.put("pageSize", pageSize);
        mHttpParams.put("pageNum", pageNum);
        HttpBusiness.postHttp2(158, GlobalVarible.syxw_url, mHttpParams, mRequestCallBack);
    }

    public static void getSearchList(String words, int pageSize, int pageNum, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        try {
            // Percent-encodes words as UTF-8 and then replaces the '+' that URLEncoder emits for
            // each space with %20, so "a b&c" becomes "a%20b%26c". The backslash escapes '+'
            // because replaceAll takes a regular expression. If encoding throws, the exception is
            // ignored and the raw words are sent.
            words= URLEncoder.encode(words,"utf-8").replaceAll("\\+","%20");
        }catch (Exception e){
        }
        mHttpParams.put("words", words);
        mHttpParams.put("channelList", "");
        mHttpParams.put("pageNum", pageNum);
        mHttpParams.put("pageSize", pageSize);
        HttpBusiness.postHttp2(161, GlobalVarible.search_list_url, mHttpParams, mRequestCallBack);
    }

    public static void getSearchTops(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Asks for the top searches with a fixed page size of 5, under code 162.
        mHttpParams.put("pageSize", 5);
        HttpBusiness.postHttp2(162, GlobalVarible.search_top_url, mHttpParams, mRequestCallBack);
    }

    /**
     * 获取直播回放列表
     *
     * @param pageSize
     * @param pageNum
     * @param mRequestCallBack
     */
    public static void getPlaybackList(int pageSize, int pageNum, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Appends the paging to GlobalVarible.zbhf_url with a leading '&', so that URL must
        // already contain a query part. For example, pageSize 10 and pageNum 2 add
        // "&pageSize=10&pageNum=2". Parameters are null because everything travels in the URL.
        StringBuilder sb = new StringBuilder().append(GlobalVarible.zbhf_url);
        sb.append("&pageSize=").append(pageSize).append("&").append("pageNum=").append(pageNum);
        HttpBusiness.postHttp2(160, sb.toString(), null, mRequestCallBack);
    }

    /**
     * 获取首页新闻
     *
     * @param newscount
     * @param mRequestCallBack
     */
    public static void getFirstPageNews(int newscount, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // newscount limits how many items the front-page news request returns, and the URL comes
        // from GlobalVarible.new_syxw_url. MyCallBack.onFailure posts message 1590 for this code,
        // 159.
        mHttpParams.put("newscount", newscount);
        HttpBusiness.postHttp2(159, GlobalVarible.new_syxw_url, mHttpParams, mRequestCallBack);
    }

    /**
     * 根据页码获取我的供给数据
     *
     * @param currentPage
     * @param pageSize
     * @param status
     * @param mRequestCallBack
     */
    public static void getHistoryMySuppliesList(int currentPage, int pageSize, int status, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        mHttpParams.put("current_page", currentPage);
        mHttpParams.put("page_size", pageSize);
        mHttpParams.put("status", status);
        // Status 2 gives code 119 and every other status gives 118, so the two supply-history tabs
        // report separately while sharing one endpoint.
        int requestCode = (status == 2) ? 119 : 118;
        HttpBusiness.postHttp2(requestCode, "https://www.service.example/NRBService/mobile/history/helpslist", mHttpParams, mRequestCallBack);

    }

    /**
     * 获取全部豆子
     *
     * @param action
     * @param mRequestCallBack
     */
    public static void getAllBeans(int action, HttpBusiness.RequestCallBack mRequestCallBack) {
        // BaseRequestBean2 carries the user id and the caller's action, and is sent under code
        // 120.
        BaseRequestBean2 baseRequestBean = new BaseRequestBean2();
        baseRequestBean.userid = GlobalVarible.USER_ID;
        baseRequestBean.action = action;

        HttpParams mHttpParams = packageParams(baseRequestBean);
        HttpBusiness.postHttp(120, "https://www.service.example/NRBService/mobile/assets/beansee", mHttpParams, mRequestCallBack);
    }

    /**
     * 根据类型获得豆子
     *
     * @param currentPage
     * @param pageSize
     * @param addtype
     * @param mRequestCallBack
     */
    public static void getBeansByPage(int currentPage, int pageSize, int addtype, HttpBusiness.RequestCallBack mRequestCallBack) {
        RequestBeansHistBean requestBeansHistBean = new RequestBeansHistBean();
        requestBeansHistBean.userid = GlobalVarible.USER_ID;
        requestBeansHistBean.addtype = addtype;
        requestBeansHistBean.currentPage = currentPage;
        requestBeansHistBean.pageSize = pageSize;
        HttpParams mHttpParams = packageParams(requestBeansHistBean);
        // addtype 2 gives tag 123 and any other addtype keeps 121, so each kind of bean flow
        // returns under its own code.
        int requstTag = 121;
        if (addtype == 2) {
            requstTag = 123;
        }
        HttpBusiness.postHttp(requstTag, "https://www.service.example/NRBService/mobile/assets/beanflow", mHttpParams, mRequestCallBack);
    }

    /**
     * 根据页码获取消息
     *
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getNewsByPage(int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Pages the user's news with RequestMsgHistBean under code 133.
        RequestMsgHistBean requestMsgHistBean = new RequestMsgHistBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.currentPage = currentPage;
        requestMsgHistBean.pageSize = pageSize;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(133, "https://www.service.example/NRBService/mobile/control/news", mHttpParams, mRequestCallBack);
    }

    public static void getCampusNewsByPage(int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Builds the same bean as getNewsByPage and also uses code 133, so a callback that handles
        // both cannot tell them apart by request code alone.
        RequestMsgHistBean requestMsgHistBean = new RequestMsgHistBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.currentPage = currentPage;
        requestMsgHistBean.pageSize = pageSize;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(133, "https://www.service.example/NRBService/mobile/campus/news", mHttpParams, mRequestCallBack);
    }

    /**
     * 根据页码获取信息
     *
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getMsgByPage(int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Same paging bean, but for messages under code 134, so messages and news answer
        // separately.
        RequestMsgHistBean requestMsgHistBean = new RequestMsgHistBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.currentPage = currentPage;
        requestMsgHistBean.pageSize = pageSize;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(134, "https://www.service.example/NRBService/mobile/control/messages", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取服务列表
     *
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getGiftList(int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Pages the gift list by currentPage and pageSize, under code 163.
        mHttpParams.put("currentPage", currentPage);
        mHttpParams.put("pageSize", pageSize);

        HttpBusiness.postHttp2(163, "https://www.service.example/NRBService/mobile/wmxt/gifts/list", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取最热服务列表
     *
     * @param count
     * @param mRequestCallBack
     */
    public static void getGiftHottest(int count, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // count limits how many of the hottest gifts are returned, under code 167.
        mHttpParams.put("count", count);
        HttpBusiness.postHttp2(167, "https://www.service.example/NRBService/mobile/wmxt/gifts/hottest", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取服务详情
     *
     * @param giftId
     * @param mRequestCallBack
     */
    public static void getGiftDetail(String giftId, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The gift id is appended to the path, and null replaces the parameter map, so no
        // packageParams helper runs and no AccessToken or AccessSign header is built here.
        HttpBusiness.postHttp2(164, "https://www.service.example/NRBService/mobile/wmxt/gifts/" + giftId, null, mRequestCallBack);
    }

    /**
     * 批量查询服务门店列表
     *
     * @param giftId
     * @param mRequestCallBack
     */
    public static void getSiteList(String giftId, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Always asks for the first page of 10 sites for the given gift.
        mHttpParams.put("giftId", giftId);
        mHttpParams.put("currentPage", 1);
        mHttpParams.put("pageSize", 10);
        HttpBusiness.postHttp2(168, "https://www.service.example/NRBService/mobile/wmxt/gifts/sites/list", mHttpParams, mRequestCallBack);
    }


    /**
     * 获取订单列表
     *
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getGiftOrdersList(int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Reuses RequestMsgHistBean as a generic user-and-paging body for the order list under
        // code 165.
        RequestMsgHistBean requestMsgHistBean = new RequestMsgHistBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.currentPage = currentPage;
        requestMsgHistBean.pageSize = pageSize;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(165, "https://www.service.example/NRBService/mobile/wmxt/gifts/orders/list", mHttpParams, mRequestCallBack);
    }

    /**
     * 创建订单
     *
     * @param mRequestCallBack
     */
    public static void createOrder(String giftid, int quantity, int beans, String pointid, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends the gift, the pickup point, and the int quantity and bean amount with the current
        // user id under code 169. The amounts are not checked here.
        RequestCreateOrder requestCreateOrder = new RequestCreateOrder();
        requestCreateOrder.userid = GlobalVarible.USER_ID;
        requestCreateOrder.beans = beans;
        requestCreateOrder.quantity = quantity;
        requestCreateOrder.giftid = giftid;
        requestCreateOrder.pointid = pointid;
        HttpParams mHttpParams = packageParams(requestCreateOrder);
        HttpBusiness.postHttp(169, "https://www.service.example/NRBService/mobile/wmxt/gifts/orders/create", mHttpParams, mRequestCallBack);
    }

    /**
     * 更改订单状态
     *
     * @param mRequestCallBack
     */
    public static void updateOrderStatus(String crumb, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Only the crumb value is serialized; the request reports under code 170.
        RequestUpdateOrderStatus requestUpdateOrderStatus = new RequestUpdateOrderStatus();
        requestUpdateOrderStatus.crumb = crumb;
        HttpParams mHttpParams = packageParams(requestUpdateOrderStatus);
        HttpBusiness.postHttp(170, "https://www.service.example/NRBService/mobile/wmxt/gifts/orders/updatestatus", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取订单详情
     *
     * @param orderid
     * @param mRequestCallBack
     */
    public static void getGiftOrdersListDetail(String orderid, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // The order id goes into the path and the user id into the form fields, under code 166.
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(166, "https://www.service.example/NRBService/mobile/wmxt/gifts/orders/" + orderid, mHttpParams, mRequestCallBack);
    }

    /**
     * 获得未读的消息数量
     *
     * @param mRequestCallBack
     */
    public static void getUnreadMsg(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        // isread 0 limits the count to unread items, under code 153.
        mHttpParams.put("isread", 0);
        HttpBusiness.postHttp2(153, "https://www.service.example/NRBService/mobile/control/count", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取所有的消息
     *
     * @param mRequestCallBack
     */
    public static void getNewsAll(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Fetches news as a single first page of up to 100 items under code 150, which sets it
        // apart from the paged code 133 on the same endpoint.
        RequestMsgHistBean requestMsgHistBean = new RequestMsgHistBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.currentPage = 1;
        requestMsgHistBean.pageSize = 100;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(150, "https://www.service.example/NRBService/mobile/control/news", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取所有的信息
     *
     * @param mRequestCallBack
     */
    public static void getMsgAll(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Requests up to 100 messages in one first page, under code 151.
        RequestMsgHistBean requestMsgHistBean = new RequestMsgHistBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.currentPage = 1;
        requestMsgHistBean.pageSize = 100;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(151, "https://www.service.example/NRBService/mobile/control/messages", mHttpParams, mRequestCallBack);
    }

    public static void modifyMsg(String id, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Marks one message by id for the current user under code 136; modifyNews does the same
        // for news under 135.
        RequestModifyMsgBean requestMsgHistBean = new RequestModifyMsgBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.id = id;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(136, "https://www.service.example/NRBService/mobile/control/messages/modify", mHttpParams, mRequestCallBack);
    }

    public static void modifyNews(String id, HttpBusiness.RequestCallBack mRequestCallBack) {
        RequestModifyMsgBean requestMsgHistBean = new RequestModifyMsgBean();
        requestMsgHistBean.userid = GlobalVarible.USER_ID;
        requestMsgHistBean.id = id;
        HttpParams mHttpParams = packageParams(requestMsgHistBean);
        HttpBusiness.postHttp(135, "https://www.service.example/NRBService/mobile/control/news/modify", mHttpParams, mRequestCallBack);
    }

    /**
     * 添加意见
     *
     * @param areaid
     * @param content
     * @param mRequestCallBack
     */
    public static void addSuggestion(String areaid, String content, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Feedback content is sent together with the area id and the current user id under code
        // 142.
        RequestAddSuggestionBean requestAddSuggestionBean = new RequestAddSuggestionBean();
        requestAddSuggestionBean.userid = GlobalVarible.USER_ID;
        requestAddSuggestionBean.content = content;
        requestAddSuggestionBean.areaid = areaid;

        HttpParams mHttpParams = packageParams(requestAddSuggestionBean);

        HttpBusiness.postHttp(142, "https://www.service.example/NRBService/mobile/settings/feedback/add", mHttpParams, mRequestCallBack);
    }

    /**
     * 赠送豆子
     *
     * @param receiver
     * @param bean
     * @param passwd
     * @param mRequestCallBack
     */
    public static void giveBean(String receiver, String bean, String passwd, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The bean amount travels as a string, together with the receiver and the sender's
        // password, under code 145. No numeric check is done here.
        RequestGiveBeansBean requestGiveBeansBean = new RequestGiveBeansBean();
        requestGiveBeansBean.userid = GlobalVarible.USER_ID;
        requestGiveBeansBean.receiver = receiver;
        requestGiveBeansBean.passwd = passwd;
        requestGiveBeansBean.bean = bean;

        HttpParams mHttpParams = packageParams(requestGiveBeansBean);

        HttpBusiness.postHttp(145, "https://www.service.example/NRBService/mobile/assets/beangive", mHttpParams, mRequestCallBack);
    }

    /**
     * 根据类型获得积分
     *
     * @param currentPage
     * @param pageSize
     * @param addtype
     * @param mRequestCallBack
     */
    public static void getCreditByPage(int currentPage, int pageSize, int addtype, HttpBusiness.RequestCallBack mRequestCallBack) {

        RequestBeansHistBean requestBeansHistBean = new RequestBeansHistBean();
        requestBeansHistBean.userid = GlobalVarible.USER_ID;
        requestBeansHistBean.addtype = addtype;
        requestBeansHistBean.currentPage = currentPage;
        requestBeansHistBean.pageSize = pageSize;
        HttpParams mHttpParams = packageParams(requestBeansHistBean);

        // addtype 2 gives code 132 and any other addtype gives 131, following the same scheme as
        // getBeansByPage.
        int requestCode = 131;
        if (addtype == 2) {
            requestCode = 132;
        }

        HttpBusiness.postHttp(requestCode, "https://www.service.example/NRBService/mobile/assets/creditflow", mHttpParams, mRequestCallBack);
    }

    /**
     * 获得每日奖励的豆子
     *
     * @param mRequestCallBack
     */
    public static void getDaylyBean(HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends only the user id, with no action, to claim the daily beans under code 122.
        BaseRequestBean2 baseRequestBean = new BaseRequestBean2();
        baseRequestBean.userid = GlobalVarible.USER_ID;
        HttpParams mHttpParams = packageParams(baseRequestBean);
        HttpBusiness.postHttp(122, "https://www.service.example/NRBService/mobile/assets/beandaily", mHttpParams, mRequestCallBack);
    }

    /**
     * 用户密码找回
     *
     * @param pNumber
     * @param verifycode
     * @param password
     * @param mRequestCallBack
     */
    public static void userForgetPW(String pNumber, String verifycode, String password, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Identifies the account by phone rather than by user id, which lets the password be reset
        // without being logged in.
        RequestForgetPsd requestForgetPsd = new RequestForgetPsd();
        requestForgetPsd.phone = pNumber;
        requestForgetPsd.verifycode = verifycode;
        requestForgetPsd.password = password;

        HttpParams mHttpParams = packageParams(requestForgetPsd);

        HttpBusiness.postHttp(111, "https://www.service.example/NRBService/mobile/personal/updatepassword", mHttpParams, mRequestCallBack);
    }

    /**
     * 更新手机号
     *
     * @param pNumber
     * @param verifycode
     * @param password
     * @param mRequestCallBack
     */
    public static void updatePhone(String pNumber, String verifycode, String password, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The current user id is combined with the new phone, the verification code and the
        // password under code 143.
        RequestChangePhone requestChangePhone = new RequestChangePhone();
        requestChangePhone.userid = GlobalVarible.USER_ID;
        requestChangePhone.phone = pNumber;
        requestChangePhone.verifycode = verifycode;
        requestChangePhone.password = password;

        HttpParams mHttpParams = packageParams(requestChangePhone);

        HttpBusiness.postHttp(143, "https://www.service.example/NRBService/mobile/personal/modifyphone", mHttpParams, mRequestCallBack);
    }

    /**
     * 更新密码
     *
     * @param pNumber
     * @param oldpassword
     * @param password
     * @param mRequestCallBack
     */
    public static void updatePsd(String pNumber, String oldpassword, String password, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The account is identified by phone, with the old and new passwords, under code 144.
        RequestChangePsd requestChangePsd = new RequestChangePsd();
        requestChangePsd.phone = pNumber;
        requestChangePsd.oldpassword = oldpassword;
        requestChangePsd.password = password;

        HttpParams mHttpParams = packageParams(requestChangePsd);

        HttpBusiness.postHttp(144, "https://www.service.example/NRBService/mobile/personal/modifypassword", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取附近生活参数
     *
     * @param longitude
     * @param latitude
     * @param mRequestCallBack
     */
    public static void getNearLifeParam(double longitude, double latitude, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Only the double coordinates are sent; the parameters come back under code 912.
        RequestLifeParamBean requestLifeParamBean = new RequestLifeParamBean();
        requestLifeParamBean.longitude = longitude;
        requestLifeParamBean.latitude = latitude;

        HttpParams mHttpParams = packageParams(requestLifeParamBean);

        HttpBusiness.postHttp(912, "https://www.service.example/NRBService/mobile/nearlife/params", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取校园吧内容
     *
     * @param schoolid
     * @param currentPage
     * @param pageSize
     * @param mRequestCallBack
     */
    public static void getCampusNearLife(String schoolid, int currentPage, int pageSize, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Pages the campus life posts of one school under code 504.
        RequestCampusLifeBean requestCampusLifeBean = new RequestCampusLifeBean();
        requestCampusLifeBean.schoolid = schoolid;
        requestCampusLifeBean.currentPage = currentPage;
        requestCampusLifeBean.pageSize = pageSize;

        HttpParams mHttpParams = packageParams(requestCampusLifeBean);

        HttpBusiness.postHttp(504, "https://www.service.example/NRBService/mobile/campus/listlife", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取附近生活吧增加数量
     *
     * @param longitude
     * @param latitude
     * @param createtime
     * @param mRequestCallBack
     */
    public static void getIncreaseLife(double longitude, double latitude, String createtime, HttpBusiness.RequestCallBack mRequestCallBack) {
        // createtime is passed on as text so the server can count posts added after it, under code
        // 918.
        RequestIncreaseLifeBean requestIncreaseLifeBean = new RequestIncreaseLifeBean();
        requestIncreaseLifeBean.longitude = longitude;
        requestIncreaseLifeBean.latitude = latitude;
        requestIncreaseLifeBean.createtime = createtime;

        HttpParams mHttpParams = packageParams(requestIncreaseLifeBean);

        HttpBusiness.postHttp(918, "https://www.service.example/NRBService/mobile/nearlife/queryincreaselife", mHttpParams, mRequestCallBack);
    }

    /**
     * 删除生活吧动态
     *
     * @param id
     * @param mRequestCallBack
     */
    public static void deleteNearLife(String id, HttpBusiness.RequestCallBack mRequestCallBack) {

        // Identifies the post by its id only; packageParams still adds the user headers.
        RequestDeleteLifeBean requestDeleteLifeBean = new RequestDeleteLifeBean();
        requestDeleteLifeBean.id = id;

        HttpParams mHttpParams = packageParams(requestDeleteLifeBean);

        HttpBusiness.postHttp(916, "https://www.service.example/NRBService/mobile/nearlife/deletelife", mHttpParams, mRequestCallBack);
    }

    /**
     * 评论
     */
    public static void createComments(String lifeid, String content, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends the post id and the comment text under code 915.
        RequestCreateCommentBean requestCreateCommentBean = new RequestCreateCommentBean();
        requestCreateCommentBean.lifeid = lifeid;
        requestCreateCommentBean.content = content;

        HttpParams mHttpParams = packageParams(requestCreateCommentBean);

        HttpBusiness.postHttp(915, "https://www.service.example/NRBService/mobile/nearlife/createcomments", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取校园订餐商家
     *
     * @param schoolid
     * @param mRequestCallBack
     */
    public static void getCampusFoodStores(String schoolid, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The school id is appended to the path, and getHttp is used instead of a POST, under code
        // 505.
        HttpParams mHttpParams = packageParams2();
        HttpBusiness.getHttp(505, "https://www.service.example/NRBService/mobile/campus/food/stores/" + schoolid, mHttpParams, mRequestCallBack);
    }

    /**
     * 获取校园订餐列表
     *
     * @param storeid
     * @param mRequestCallBack
     */
    public static void getCampusFoodMenus(String storeid, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The store id goes into the path, and the menus come back under code 506.
        HttpParams mHttpParams = packageParams2();
        HttpBusiness.getHttp(506, "https://www.service.example/NRBService/mobile/campus/food/menus/" + storeid, mHttpParams, mRequestCallBack);
    }

    /**
     * 提交校园订餐
     *
     * @param mRequestForSchoolGoodRelease
     * @param mRequestCallBack
     */
    public static void forCampusGoodRelease(RequestForSchoolGoodRelease mRequestForSchoolGoodRelease, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The bean is serialized as the JSON body and sent under code 507.
        HttpParams mHttpParams = packageParams(mRequestForSchoolGoodRelease);
        HttpBusiness.postHttp(507, "https://www.service.example/NRBService/mobile/campus/food/orders/", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取订单列表
     *
     * @param mRequestCallBack
     */
    public static void getCampusOrderList(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("longitude", "114.4293578715198");
        mHttpParams.put("latitude", "30.48574479765304");
        mHttpParams.put("ability", "");
        mHttpParams.put("currentpage", "1");
        mHttpParams.put("pagesize", "10");
        mHttpParams.put("type", "10");
        mHttpParams.put("userid", "22901");
        mHttpParams.put("tasktype", "2");
        HttpBusiness.postHttp2(508, "https://www.service.example/NRBService/mobile/campus/food/orders", mHttpParams, mRequestCallBack);
    }

    /**
     * 校园订餐详情
     *
     * @param task
     * @param id
     * @param mRequestCallBack
     */
    public static void getCampusOrderDetail(String task, String id, HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // The path is id first and then task, which is the reverse of the parameter order: task
        // "3" and id "17" give orders/17/3.
        StringBuilder sb = new StringBuilder().append(id).append("/").append(task);
        HttpBusiness.getHttp(509, "https://www.service.example/NRBService/mobile/campus/food/orders/" + sb.toString(), mHttpParams, mRequestCallBack);
    }

    /**
     * 修改学校信息
     *
     * @param mRequestUpdateSchoolInfo
     * @param mRequestCallBack
     */
    public static void updateUserSchoolInfo(RequestUpdateSchoolInfo mRequestUpdateSchoolInfo, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The caller's bean is sent as is, with no user id added, under code 511.
        HttpParams mHttpParams = packageParams(mRequestUpdateSchoolInfo);
        HttpBusiness.postHttp(511, "https://www.service.example/NRBService/mobile/campus/updateUserSchoolInfo", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取学校场景服务列表
     *
     * @param mRequestCallBack
     */
    public static void getScenesFixedList(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        // Uses getHttp on the fixed-list path with code 510, while getScensesList posts to the
        // same path under 105.
        HttpBusiness.getHttp(510, "https://www.service.example/NRBService/mobile/demands/scenes/fixedlist", mHttpParams, mRequestCallBack);
    }

    /**
     * 公积金登录接口
     *
     * @param phoneNo
     * @param verifyCode
     * @param mRequestCallBack
     */
    public static void gjjLogin(String phoneNo, String verifyCode, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Sends phone and code as fields of a GET request under code 601, on the host from
        // GlobalVarible.wmxt_url.
        HttpParams mHttpParams = packageParams2();
        mHttpParams.put("phoneno", phoneNo);
        mHttpParams.put("verifycode", verifyCode);
        HttpBusiness.getHttp(601, GlobalVarible.wmxt_url + "/wenmingxt/api/wmxt/gjj/login", mHttpParams, mRequestCallBack);
    }

    /**
     * Downloads an app package on its own thread and reports through the current NRBBaseAty's
     * mHandler using message what 126. arg1 holds a percentage, 100 when the download is done, or
     * -1 on failure. mRequestCallBack is never used.
     */
    public static void downloadApp(final String pAppUrl, final HttpBusiness.RequestCallBack mRequestCallBack) {
        // The download runs on a new thread because a blocking network call on Android's main
        // thread throws NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection connection = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL chaotuUrl = new URL(pAppUrl);
                    // The cast requires an https URL. A plain http URL throws ClassCastException,
                    // which the catch below reports as -1.
                    connection = (HttpsURLConnection) chaotuUrl.openConnection();
                    connection.setRequestMethod("GET");
                    // Bounds only connection setup to 5 seconds. Reads use the connection's
                    // default timeout.
                    connection.setConnectTimeout(5000);
                    // Any final status other than 200 goes to the else branch and is reported as
                    // -1.
                    if (connection.getResponseCode() == 200) {
                        File apkFile = null;
                        is = connection.getInputStream();
                        if (is != null) {
                            // getFile creates the download directory if needed and names the file
                            // after the last segment of the URL.
                            apkFile = getFile(pAppUrl);
                            fos = new FileOutputStream(apkFile);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            // getContentLength returns -1 when the length is unknown. In that case
                            // every progress message carries 0 until the final message with 100.
                            int total = connection.getContentLength();
                            long current = 0L;
                            Message msgNew = null;
                            while ((len = is.read(buffer)) != -1) {
                                current += len;
                                msgNew = new Message();
                                msgNew.what = 126;
                                // Computes the percentage in long arithmetic so that current * 100
                                // cannot overflow an int on large files. For example, current
                                // 1,048,576 and total 2,000,000 give 52. One message is posted per
                                // chunk of up to 1024 bytes.
                                msgNew.arg1 = total > 0 ? (int) (current * 100L / total) : 0;
                                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msgNew);
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                            fos.flush();
                        }
                        is.close();
                        // Stores the file in GlobalVarible.apkFile before sending the 100 message,
                        // so the handler can find it. If the stream was null, the stored value is
                        // null.
                        GlobalVarible.apkFile = apkFile;
                        // The final message with arg1 100 is sent after the loop, even when the
                        // length was unknown.
                        Message msgNew = new Message();
                        msgNew.what = 126;
                        msgNew.arg1 = 100;
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msgNew);
                    } else {
                        // -1 tells the handler the server did not answer with 200.
                        Message msgNew = new Message();
                        msgNew.what = 126;
                        msgNew.arg1 = -1;
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msgNew);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a failed cast or file error, is reported to the
                    // handler as -1.
                    Message msgNew = new Message();
                    msgNew.what = 126;
                    msgNew.arg1 = -1;
                    ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msgNew);
                } finally {
                    // The finally block closes both streams again in case an exception skipped the
                    // explicit close calls. closeQuietly ignores null values and close errors.
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

            }
        }).start();
    }

    /**
     * Downloads to the caller's filePath on a new thread and posts what-126 progress messages to
     * the handler. The outcome is recorded in AppInit.helper under the URL, not through the
     * callback.
     */
    public static void downloadFile(final String pFileUrl, final String filePath, final HttpBusiness.RequestCallBack mRequestCallBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL chaotuUrl = new URL(pFileUrl);
                    // Casts to HttpURLConnection, which covers both http and https URLs, unlike
                    // the https-only cast in downloadApp.
                    connection = (HttpURLConnection) chaotuUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    if (connection.getResponseCode() == 200) {
                        is = connection.getInputStream();
                        if (is != null) {
                            // Creates StaticVarible.FILE_DOWNLOAD_PATH, but the file is written to
                            // filePath exactly as given, so the parent directory of filePath must
                            // exist.
                            File dirFile = new File(StaticVarible.FILE_DOWNLOAD_PATH);
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            File apkFile = new File(filePath);
                            fos = new FileOutputStream(apkFile);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            int total = connection.getContentLength();
                            long current = 0L;
                            Message msgNew = null;
                            while ((len = is.read(buffer)) != -1) {
                                current += len;
                                msgNew = new Message();
                                msgNew.what = 126;
                                // The percentage uses the same long arithmetic as in downloadApp
                                // and is 0 when the length is unknown.
                                msgNew.arg1 = total > 0 ? (int) (current * 100L / total) : 0;
                                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(msgNew);
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                            fos.flush();
                        }
                        is.close();
                        // Success is recorded only after a 200 response has been read to the end.
                        // A status other than 200 reaches neither this line nor the failure
                        // update.
                        AppInit.helper.updateDownloadStatusSuccess(pFileUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during connect, read or write marks this URL's download as
                    // failed.
                    AppInit.helper.updateDownloadStatusFail(pFileUrl);
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

            }
        }).start();
    }

    /**
     * Makes sure StaticVarible.APP_DOWNLOAD_PATH exists, then joins it with the name taken from
     * the URL, for example downloads dir plus "/app.apk".
     */
    private static File getFile(String pAppUrl) {
        File baseFile = new File(StaticVarible.APP_DOWNLOAD_PATH);
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        String dirPath = StaticVarible.APP_DOWNLOAD_PATH;
        String filePath = getFilePath(pAppUrl);
        File apkFile = new File(dirPath, filePath);
        return apkFile;
    }

    /**
     * A null value is ignored, and close errors are printed instead of thrown, so cleanup in a
     * finally block cannot replace an earlier exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The substring starts at the last '/' and keeps it, so a URL ending in "/pkg/app.apk" gives
     * "/app.apk", which new File(dir, child) resolves inside dir. A URL with no '/' gives index
     * -1, and substring then throws StringIndexOutOfBoundsException.
     */
    private static String getFilePath(String pAppUrl) {
        String filePath = pAppUrl.substring(pAppUrl.lastIndexOf("/"), pAppUrl.length());
        return filePath;
    }

    /**
     * 用户实名认证
     *
     * @param requestBean
     * @param mRequestCallBack
     */
    public static void userIDCertify(IDCertifyRequestBean requestBean, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The certification bean is sent as the JSON body under code 1101.
        HttpParams mHttpParams = packageParams(requestBean);
        HttpBusiness.postHttp(1101, "https://www.service.example/NRBService/mobile/abilities/idcertify", mHttpParams, mRequestCallBack);
    }

    /**
     * 上传图片到服务器接口
     *
     * @param requestBean
     * @param mRequestCallBack
     */
    public static void uploadPicture(UploadImageRequestBean requestBean, HttpBusiness.RequestCallBack mRequestCallBack) {
        // The image bean is serialized like any other request body, under code 307.
        HttpParams mHttpParams = packageParams(requestBean);
        HttpBusiness.postHttp(307, "https://www.service.example/NRBService/mobile/system/imageupload", mHttpParams, mRequestCallBack);
    }

    /** 上传身份证图片识别 */
    public static void uploadId(UploadImageRequestBean requestBean, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Uses the same image bean type as uploadPicture but a different endpoint, under code 308.
        HttpParams mHttpParams = packageParams(requestBean);
        HttpBusiness.postHttp(308, "https://www.service.example/NRBService/mobile/ocr/idscan", mHttpParams, mRequestCallBack);
    }

    /**
     * 获取用户实名信息
     *
     * @param mRequestCallBack
     */
    public static void checkIDCertify(HttpBusiness.RequestCallBack mRequestCallBack) {
        HttpParams mHttpParams = packageParams2();
        // Queries the current user's certification state under code 1102.
        mHttpParams.put("userid", GlobalVarible.USER_ID);
        HttpBusiness.postHttp2(1102, "https://www.service.example/NRBService/mobile/abilities/idcheck", mHttpParams, mRequestCallBack);
    }

    public static void checkSocialAccount(String thirdAccount, String type, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Checks a third-party account and its type, without a user id in the body, under code
        // 512.
        RequestSocialAccount requestSocialAccount = new RequestSocialAccount();
        requestSocialAccount.thirdAccount = thirdAccount;
        requestSocialAccount.type = type;

        HttpParams mHttpParams = packageParams(requestSocialAccount);

        HttpBusiness.postHttp(512, "https://www.service.example/NRBService/mobile/campus/checkSocialAccount", mHttpParams, mRequestCallBack);
    }

    public static void bindingAccount(String phone, String thirdAccount, String type, String schoolid, String sclass, String areaid, String invitedphone, String verifycode, String nickname, String profileicon, HttpBusiness.RequestCallBack mRequestCallBack) {
        // Copies all ten binding values into one bean, sent under code 513.
        RequestBindSocialAccount mRequestBindSocialAccount = new RequestBindSocialAccount();
        mRequestBindSocialAccount.thirdAccount = thirdAccount;
        mRequestBindSocialAccount.type = type;
        mRequestBindSocialAccount.phone = phone;
        mRequestBindSocialAccount.schoolid = schoolid;
        mRequestBindSocialAccount.sclass = sclass;
        mRequestBindSocialAccount.areaid = areaid;
        mRequestBindSocialAccount.invitedphone = invitedphone;
        mRequestBindSocialAccount.verifycode = verifycode;
        mRequestBindSocialAccount.nickname = nickname;
        mRequestBindSocialAccount.profileicon = profileicon;

        HttpParams mHttpParams = packageParams(mRequestBindSocialAccount);
        HttpBusiness.postHttp(513, "https://www.service.example/NRBService/mobile/wmxt/bindingAccount", mHttpParams, mRequestCallBack);
    }

    /**
     * Serializes postBody with Gson as the request body and builds the AccessSign header. static
     * synchronized locks on the class object, so this method and the other synchronized helpers
     * never run at the same time.
     */
    public static synchronized HttpParams packageParams(Object postBody) {
        String jsonString = getGson().toJson(postBody);
        AccessSignClass accesssign = new AccessSignClass();
        accesssign.userid = GlobalVarible.USER_ID;
        // The position fallback has three steps: the GPSService location, then a second read of
        // GPSService, then the DefaultGPSService location if both reads return null.
        AMapLocation currentLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (null != currentLocation) {
            double user_Lng = currentLocation.getLongitude();
            double user_Lat = currentLocation.getLatitude();
            accesssign.longitude = user_Lng;
            accesssign.latitude = user_Lat;
        } else {
            AMapLocation retryLocation = GPSService.getInstance().getCurrentLoctionMsg();
            if (null != retryLocation) {
                double user_Lng = retryLocation.getLongitude();
                double user_Lat = retryLocation.getLatitude();
                accesssign.longitude = user_Lng;
                accesssign.latitude = user_Lat;
            } else {
                accesssign.longitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
                accesssign.latitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            }
        }
        // The AccessSign header is the JSON form of AccessSignClass: latitude, longitude, userid
        // and type.
        String accesssignStr = getGson().toJson(accesssign);
        HttpParams mHttpParams = new HttpParams();
        // The token is read from GlobalVarible.USER_TOKENID at call time, so requests built before
        // login carry the old value.
        mHttpParams.putHeaders("AccessToken", GlobalVarible.USER_TOKENID);
        mHttpParams.putHeaders("AccessSign", accesssignStr);
        // The body is the bean's JSON. Callers of this helper pass the result to postHttp or
        // putHttp.
        mHttpParams.putJsonParams(jsonString);
        return mHttpParams;
    }

    /**
     * Builds the same headers and JSON body as packageParams and logs the body through
     * KJLoger.debug. The pTaskID argument is not used here, because updateHelpRelease puts the
     * task id in the URL.
     */
    public static synchronized HttpParams updateHelpPackageParams(String pTaskID, Object postBody) {
        String jsonString = getGson().toJson(postBody);
        AccessSignClass accesssign = new AccessSignClass();
        accesssign.userid = GlobalVarible.USER_ID;
        AMapLocation currentLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (null != currentLocation) {
            double user_Lng = currentLocation.getLongitude();
            double user_Lat = currentLocation.getLatitude();
            accesssign.longitude = user_Lng;
            accesssign.latitude = user_Lat;
        } else {
            AMapLocation retryLocation = GPSService.getInstance().getCurrentLoctionMsg();
            if (null != retryLocation) {
                double user_Lng = retryLocation.getLongitude();
                double user_Lat = retryLocation.getLatitude();
                accesssign.longitude = user_Lng;
                accesssign.latitude = user_Lat;
            } else {
                accesssign.longitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
                accesssign.latitude = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            }
        }
        String accesssignStr = getGson().toJson(accesssign);
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.putHeaders("AccessToken", GlobalVarible.USER_TOKENID);
        mHttpParams.putHeaders("AccessSign", accesssignStr);
        mHttpParams.putJsonParams(jsonString);
        KJLoger.debug(mHttpParams.getJsonParams());
        return mHttpParams;
    }

    /**
     * Fills AccessSign without reading any location service, using -200 for both coordinates, a
     * value outside the valid range of either. It also puts a form field type=0 that callers then
     * add to.
     */
    public static synchronized HttpParams packageParams2() {
        HttpParams mHttpParams = new HttpParams();
        AccessSignClass accesssign = new AccessSignClass();
        accesssign.userid = GlobalVarible.USER_ID;
        accesssign.longitude = -200;
        accesssign.latitude = -200;
        String accesssignStr = getGson().toJson(accesssign);
        mHttpParams.put("type", 0);
        mHttpParams.putHeaders("AccessToken", GlobalVarible.USER_TOKENID);
        mHttpParams.putHeaders("AccessSign", accesssignStr);
        return mHttpParams;
    }

    /**
     * Builds the same header as packageParams2 but adds no form fields, so callers start from an
     * empty parameter map.
     */
    public static synchronized HttpParams packageParams3() {
        HttpParams mHttpParams = new HttpParams();
        AccessSignClass accesssign = new AccessSignClass();
        accesssign.userid = GlobalVarible.USER_ID;
        accesssign.longitude = -200;
        accesssign.latitude = -200;
        String accesssignStr = getGson().toJson(accesssign);
        mHttpParams.putHeaders("AccessToken", GlobalVarible.USER_TOKENID);
        mHttpParams.putHeaders("AccessSign", accesssignStr);
        return mHttpParams;
    }

    /**
     * Reads the GPS position twice, like packageParams. When both reads are null it uses -200
     * instead of falling back to DefaultGPSService, and it adds form field type=0.
     */
    public static synchronized HttpParams packageParams4() {
        HttpParams mHttpParams = new HttpParams();
        AccessSignClass accesssign = new AccessSignClass();
        accesssign.userid = GlobalVarible.USER_ID;
        AMapLocation currentLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (null != currentLocation) {
            double user_Lng = currentLocation.getLongitude();
            double user_Lat = currentLocation.getLatitude();
            accesssign.longitude = user_Lng;
            accesssign.latitude = user_Lat;
        } else {
            AMapLocation retryLocation = GPSService.getInstance().getCurrentLoctionMsg();
            if (null != retryLocation) {
                double user_Lng = retryLocation.getLongitude();
                double user_Lat = retryLocation.getLatitude();
                accesssign.longitude = user_Lng;
                accesssign.latitude = user_Lat;
            } else {
                accesssign.longitude = -200;
                accesssign.latitude = -200;
            }
        }
        String accesssignStr = getGson().toJson(accesssign);
        mHttpParams.put("type", 0);
        mHttpParams.putHeaders("AccessToken", GlobalVarible.USER_TOKENID);
        mHttpParams.putHeaders("AccessSign", accesssignStr);
        return mHttpParams;
    }

    /**
     * AccessSignClass is the data Gson turns into the AccessSign header. Latitude and longitude
     * are doubles that default to 0.0 when a helper does not set them.
     */
    public static class AccessSignClass {
        public double latitude;
        public double longitude;
        /**
         * No helper here assigns token, so with Gson's default settings the null value is left out
         * of the header JSON.
         */
        public String token;
        public String userid;
        /**
         * type is always serialized as 0 unless a caller changes it.
         */
        public int type = 0;
    }

    /**
     * MyCallBack is a base callback that keeps the fields of the last parsed reply. On failure it
     * posts handler messages to the current NRBBaseAty and shows a toast.
     */
    public static class MyCallBack implements HttpBusiness.RequestCallBack {
        public int errorNo;
        public String errorMessage = "";
        public boolean isError = false;
        public String decryptString = "";

        /**
         * Posts 404 on every failure. Code 159 also posts 1590, and code 517 also posts 517, so
         * the screen can react to those specific requests before the network toast appears.
         */
        @Override
        public void onFailure(int requestCode, int errorNo, String strMsg) {
            ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(404);
            // Only 159 and 517 get an extra message; every other request code gets just the
            // generic 404.
            if (requestCode == 159) {
                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(1590);
            } else if (requestCode == 517) {
                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(517);
            }
            // The toast text comes from a string resource, and 1 is passed as the duration
            // argument.
            ToastUtil.showToast(AppContext.getCurrentActivity(), AppContext.getCurrentActivity().getResources().getString(R.string.network_not_good_tips), 1);
        }

        /**
         * Parses the reply into BaseResponseBean to read errcode and errtext. Subclasses can then
         * check errorNo and errorMessage.
         */
        @Override
        public void onSuccess(int requestCode, String decryptString) {
            try {
                // errorNo and isError are reset before parsing, so a failed parse leaves errorNo
                // at 0 while errorMessage and decryptString keep their earlier values.
                errorNo = 0;
                isError = false;
                // Gson returns null for a null or empty string. Reading response.errcode then
                // throws NullPointerException, which the catch turns into the parse-error toast.
                BaseResponseBean response = getGson().fromJson(decryptString, BaseResponseBean.class);
                errorNo = response.errcode;
                errorMessage = response.errtext;
                this.decryptString = decryptString;
                // The raw reply is logged only when errtext is not empty, so ordinary replies are
                // not written to the log.
                if (!StringUtils.isEmpty(response.errtext)) {
                    KJLoger.debug(this.decryptString);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that cannot be parsed shows a toast on the current activity, and the
                // exception is not passed on.
                AppContext.getCurrentActivity().toast("服务器返回信息解析出错，请重试！");
            }
        }
    }
}
