/*
 * Holds the application's shared runtime state as static fields on one class, so any screen or
 * helper reads and writes the same values without passing them around. It mixes fixed identifier
 * strings and numeric codes, session fields for the signed-in user, location and screen data, URLs
 * and lists cached from response beans. Each field is set up once when the class is first loaded.
 * The mutable ones start empty, zero or freshly constructed, and other code fills them later.
 * cleanData is the only method, and it puts part of the login-related state back to its starting
 * values.
 */
package com.zallatix.common;

import com.zallatix.activity.campus.bean.ResponseCampusFoods;
import com.zallatix.activity.campus.bean.ResponseCampusOrderInfo;
import com.zallatix.bean.ResponseAreaBean;
import com.zallatix.bean.ResponseBeanConfigBean;
import com.zallatix.bean.ResponseBeansInviteInfo;
import com.zallatix.bean.ResponseCategorysBean;
import com.zallatix.bean.ResponseDemandsOriginevaluateBean;
import com.zallatix.bean.ResponseExtraInfoBean;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseGetAppTitleBean;
import com.zallatix.bean.ResponseGetDepartmentsBean;
import com.zallatix.bean.ResponseGetSchoolInfoBean;
import com.zallatix.bean.ResponseGetSchoolsBean;
import com.zallatix.bean.ResponseGetSearchTopsBean;
import com.zallatix.bean.ResponseGetServersBean;
import com.zallatix.bean.ResponseGetShops;
import com.zallatix.bean.ResponseGiftListlBean;
import com.zallatix.bean.ResponseGoodsBean;
import com.zallatix.bean.ResponseLifeParamBean;
import com.zallatix.bean.ResponseNearLifeBean;
import com.zallatix.bean.ResponseScenseBean;
import com.zallatix.bean.ResponseScenseListBean;
import com.zallatix.bean.ResponseSiteListBean;
import com.zallatix.bean.ResponseToHelp;
import com.zallatix.bean.ResponseToHelpDetailBean;
import com.zallatix.bean.ResponseToOrderDetailBean;
import com.zallatix.bean.ResponseUserInfo;
import com.zallatix.bean.ResponseUserLoginBean;
import com.zallatix.bean.response.QueryProfessionsBean;
import com.zallatix.bean.view.MyAbilityListViewBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sytalor.KJBitmap;
import org.sytalor.utils.SDCardUtils;

/**
 * 软件的全局变量
 *
 */
public class GlobalVarible {


    /**
     * 当前位置经纬度
     */

    public static double longitude;
    /**
     * Both coordinates stay 0.0 until assigned, so before that an unset location reads the same as
     * the real point at 0,0.
     */
    public static double latitude;
    public static String nickname = "";
    public static String profileicon = "";
    public static boolean verifycodeRegistered;
    /**
     * Unlike the other flags here, this one starts true, so any check of it treats a school as
     * chosen until something sets it to false.
     */
    public static boolean hasChooseSchool = true;

    /**
     * 需求和任务标记
     */
    public static int TASK_TYPE = 0;// 0 需求  1 任务

    /**
     * These two codes share the values 0 and 1 with TASK_TYPE above but are final, while TASK_TYPE
     * can be reassigned.
     */
    public static final int FRAGTYPE_DEMAND = 0;
    public static final int FRAGTYPE_SUPPLY = 1;

    /**
     * The final String constants from here down are fixed identifiers and never change at runtime,
     * unlike the non-final url fields further down, which start empty.
     */
    public static final String REGISTER_ID = "hbxt.zhiyuanyun.com.register"; //注册
    public static final String PROJECT_ID = "hbxt.zhiyuanyun.com.projects"; //项目征集
    public static final String ZYZ_ID = "hbxt.zhiyuanyun.com"; //志愿者
    public static final String SZZX_ID = "com.mayor.wmxt"; //市长在线

    /**
     * 是否在校（用于判断人人邦是否是校园主页）
     */
    public static boolean isShop = false;


    public static final String WWDZ_WEBPAGE_ID = "com.wmxt.thumbup.list";// 拜年留言
    public static final String WWDZ_ID = "com.wmxt.thumbup";// 拜年留言

    /**
     * 用户不同信息存储文件
     */
    public static final String WMXT_ID = "com.uwan.nrb.controller.mobile";
    /**
     * A plain word key, unlike the dotted identifiers around it.
     */
    public static final String BUY_BEANS_LOCK_ID = "BeanLockBuy";
    /**
     * 软件全局分享标题
     */
    public static final String SHARE_CONFIG_ID = "wmxtShareTitle";
    public static final String SYXW_ID = "com.wmxt.news.top";// 置顶信息
    public static final String LIVE_ID = "com.uwan.nrb.model.po"; //新闻视频直播id

    public static final String DONGTAI_ID = "com.wmxt.zhiyuandongtai"; // 志愿动态
    public static final String ZBHF_ID = "com.wmxt.news.livepb"; //  在线回复
    public static final String GYSP_ID = "com.wmxt.news.gysp"; // 志愿视频
    public static final String SSP_ID = "com.wmxt.news.pics"; // 首页视频 视频id
    public static final String SSP_API_ID = "com.wxmt.news.pics.api"; // 首页视频的Api接口
    public static final String NEW_SYXW_ID = "com.wmxt.news.topcollection"; // 置顶信息合集

    public static final String GYHB_ID = "com.wmxt.news.gyhb"; // 志愿海报

    public static final String GYXC_ID = "com.wmxt.news.gyxc"; // 志愿现场
    public static final String CCDT_ID = "com.wmxt.news.czdt"; // 城镇动态

    /**
     * 搜索页面搜索内容 如果搜索内容不为空，则进入第二个页面，否则进入第一个页面
     */
    public static final String SEARCH_LIST_ID = "com.wmxt.news.searchlist";
    public static final String SEARCH_TOP_ID = "com.wmxt.news.searchtop";

    /**
     * 显示直播频道
     */
    public static final String LV_CHANNEL_ID = "com.wmxt.tvchannellist";

    /**
     * 设置礼物的二维码规则
     */
    public static final String GIFT_QRCODE_RULE_ID = "wmxtQREncodeRule";

    /**
     * Three distinct codes, 0, 1 and 2, pick a task list category; TASKLIST_TYPE just below is a
     * mutable String and not one of these codes.
     */
    public static final int TASKLIST_CATEGORY_RUNNING = 0;  //执行中的任务
    public static final int TASKLIST_CATEGORY_ACCEPTED = 1; //已接受的任务
    public static final int TASKLIST_CATEGORY_COMPLETED = 2; //已完成的任务
    public static String TASKLIST_TYPE = "tasklist";        //任务列表类型，需求/供给

    /**
     * Fixed page length of 10 items; START_PAGE below numbers pages from 1, so the first page
     * requested is 1, not 0.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * These start empty and stay empty until other code assigns them, so readers have to handle
     * the empty string.
     */
    public static String search_top_url = "";
    public static String search_list_url = "";
    public static int screenwidth;
    public static String type = ""; // 用户登录状态，0为常规登录，1为授权用户
    public static String thirdAccount = ""; // 授权用户登录传递的参数
    public static String registerstatus = "";
    /**
     * 分页
     */
    public final static int START_PAGE = 1;
    /**
     * 是否已显示首页弹窗广告
     */
    public static boolean hasShowMainAd = false;
    /**
     * 红豆生活所需要的参数，除token之外的参数
     */
    public static String RED_BEANS_INFO_SPACEID = "spaceId";
    /**
     * The token is kept apart from RED_BEANS_INFO_SPACEID; both are non-final, so either can be
     * reassigned at runtime.
     */
    public static String RED_BEANS_TOKEN = "";
    /**
     * 地图所需参数
     */
    public static boolean IS_LOCATION = true;    //定位点
    /**
     * URL
     */

    public static String ccdt_url = "";
    public static String new_syxw_url = "";

    public static String dongtai_url = "";
    /**
     * Each of these three info fields starts as a new bean rather than null, so reads before any
     * assignment see a default bean instead of failing.
     */
    public static ResponseExtraInfoBean dongtai_info = new ResponseExtraInfoBean();

    public static String register_url = "";
    public static ResponseExtraInfoBean register_info = new ResponseExtraInfoBean();

    public static String project_url = "";
    public static ResponseExtraInfoBean project_info = new ResponseExtraInfoBean();

    public static String gysp_url = "";
    public static String ssp_url = "";
    public static String ssp_api_url = "";

    public static String gyhb_url = "";


    public static String gyxc_url = "";

    public static String szzx_url = "";

    /**
     * LIVE_API is written in upper case like a constant, but it is a mutable String that starts
     * empty.
     */
    public static String LIVE_API = "";
    public static String live_url = "";
    public static String get_channel_url = "";
    public static String get_channel_json = "";
    public static String wmxt_url = "";
    public static String syxw_url = ""; // 置顶信息
    /**
     * Final, so unlike the url fields around it this value cannot change at runtime.
     */
    public static final String wmxt_aapid = "YOUR_WMXT_APP_ID";
    /**
     * 下载的apk地址
     */
    public static String apkUrl = "";
    /**
     * 二维码规则
     */
    public static String zbhf_url = "";
    /**
     * Starts empty and holds rule text only after other code assigns it.
     */
    public static String gift_qrcode_rule = "";
    public static String zyz_url = "";

    public static String wwdz_webpage_url = "";
    public static String wwdz_url = "";
    public static String banzhengUrl = "http://zwfw.hubei.gov.cn/index.jspx?areaId=429004";
    /**
     * Holds the same digits as the areaId parameter inside banzhengUrl above; changing one leaves
     * the other as it was.
     */
    public static String mainAreaId = "429004";
    /**
     * Fixed key strings for ad positions, kept in non-final fields.
     */
    public static String advertisingHead = "head";
    public static String advertisingWaist = "waist";
    public static String advertisingHivinghead = "livinghead";
    public static String zyfwHead = "voluteer.head";
    public static String pyqHead = "friendszone.head";
    public static String mianAd = "app.popup";
    /**
     * Share title and content start empty and are set at runtime.
     */
    public static String SHARE_TITLE = "";
    public static String SHARE_CONTENT = "";
    /**
     * 分享二维码参数
     */
    public static String inviterPhone = ""; // 邀请者电话
    /**
     * Login details are held as a bean created at class load, so this is never null unless
     * something assigns null; cleanData does not replace it.
     */
    public static ResponseUserLoginBean.UserLogin loginInfo = new ResponseUserLoginBean.UserLogin();   //登录信息
    public static boolean IS_LOGIN = false;
    public static boolean IS_AUTO_LOGIN = false;
    public static String USER_ID = "";
    public static String USER_PASSWORD = "";
    public static String USER_NAME = "";
    public static String USER_PHONE = "";
    /**
     * cleanData does not reset the session key or the token id, so both keep their last values
     * after it runs.
     */
    public static String USER_SESSIONKEY = "";
    /**
     * These type codes are Strings starting at "0", so they need equals rather than == when
     * compared.
     */
    public static String USER_TYPE = "0";
    public static String USER_TOKENID = "";
    public static String USER_VERSIONCODE = "";
    public static String USER_VERSIONNAME = "";
    /**
     * A fixed prefix string kept in a mutable field.
     */
    public static String USERNICKNAME_PREFIX = "NR";
    public static String VERIFY_CODE = "";
    public static String TRADE_CURRENTNO = "";
    public static String USAGE_TYPE = "0";
    /**
     * cleanData replaces this with a new bean instead of clearing it, so code that kept the old
     * reference still sees the previous user's data.
     */
    public static ResponseUserInfo.UserInfo UserInfo = new ResponseUserInfo.UserInfo();
    public static ResponseBeansInviteInfo.InviteInfo InviteInfo = new ResponseBeansInviteInfo.InviteInfo(); // 邀请人信息
    /**
     * Four separate ad lists; cleanData empties only currentAdvertisings.
     */
    public static ArrayList<ResponseGetAdvertisingsBean.GetAdvertisingsInfo> currentAdvertisings = new ArrayList<>();
    public static ArrayList<ResponseGetAdvertisingsBean.GetAdvertisingsInfo> middleAdvertisings = new ArrayList<>();
    public static ArrayList<ResponseGetAdvertisingsBean.GetAdvertisingsInfo> voluteerAdvertisings = new ArrayList<>();
    public static ArrayList<ResponseGetAdvertisingsBean.GetAdvertisingsInfo> nearlifeAdvertisings = new ArrayList<>();

    /**
     * A single ad entry, created empty at class load.
     */
    public static ResponseGetAdvertisingsBean.GetAdvertisingsInfo mainAdvertising = new ResponseGetAdvertisingsBean.GetAdvertisingsInfo();
    public static ArrayList<ResponseGetSearchTopsBean.GetNewsInfo> searchTops = new ArrayList<>();//搜索打包
    /**
     * 搜索类需要的列表
     */
    public static ArrayList<ResponseToHelp.ToHelpInfo> toHelpListInfos = new ArrayList<>();
    /**
     * campusListInfos and curCampusListInfos hold the same element type in two separate lists.
     */
    public static ArrayList<ResponseGetSchoolsBean.GetSchoolsInfo> campusListInfos = new ArrayList<>();

    public static ArrayList<ResponseGetDepartmentsBean.GetDepartmentsInfo> departmentInfos = new ArrayList<>();
    public static ArrayList<ResponseGetAppTitleBean.GetAppTitle> appTitles = new ArrayList<>();
    public static ArrayList<ResponseGiftListlBean.GiftItem> giftHottest = new ArrayList<>();
    public static ArrayList<ResponseSiteListBean.SiteItem> siteList = new ArrayList<>();
    public static ArrayList<ResponseGetServersBean.GetServersInfo> serverInfos = new ArrayList<>();
    public static ArrayList<ResponseGetSchoolsBean.GetSchoolsInfo> curCampusListInfos = new ArrayList<>();

    public static String chooseCurSchoolId = "";
    public static String chooseCurSchoolName = "";

    //校园点单
    public static ResponseGetSchoolInfoBean.SchoolsInfo campusInfo = new ResponseGetSchoolInfoBean.SchoolsInfo();
    /**
     * selectCampusGoodInfos holds single Foods items, while selectCampusOrderInfo further down
     * holds whole ResponseCampusFoods beans.
     */
    public static ArrayList<ResponseCampusFoods.Foods> selectCampusGoodInfos = new ArrayList<>();
    public static ArrayList<ResponseCampusOrderInfo.CampusOrderInfo> campusOrderList = new ArrayList<>();
    /**
     * Empty until a time is recorded.
     */
    public static String getLifeTime = ""; // 记录校园点单的选择时间
    /**
     * 点单类需要的列表
     */

    public static ArrayList<ResponseGetShops.ShopInfo> shopListInfos = new ArrayList<>();
    /**
     * Same element type as toHelpListInfos, but kept in a separate list.
     */
    public static ArrayList<ResponseToHelp.ToHelpInfo> ordersListInfos = new ArrayList<>();
    public static ArrayList<ResponseNearLifeBean.NearLifeInfo> lifeListInfos = new ArrayList<>();
    public static ArrayList<ResponseCampusFoods> selectCampusOrderInfo = new ArrayList<>();
    public static ArrayList<ResponseCategorysBean.CategorysInfo> categoryInfos = new ArrayList<>();

    public static ArrayList<ResponseGoodsBean.GoodsInfo> goodInfos = new ArrayList<>();
    /**
     * A second list of the same goods type; clearing either list leaves the other intact.
     */
    public static ArrayList<ResponseGoodsBean.GoodsInfo> selectGoodInfos = new ArrayList<>();
    /**
     * 地址三级联动的存放容器
     */
    public static ArrayList<ResponseAreaBean.AreaInfo> currentProvinceList = new ArrayList<>();
    /**
     * The province, city and district lists are separate, so refilling one level does not touch
     * the others.
     */
    public static ArrayList<ResponseAreaBean.AreaInfo> currentCityList = new ArrayList<>();
    public static ArrayList<ResponseAreaBean.AreaInfo> currentDistrictList = new ArrayList<>();

    /**
     * MainScenseList and CurrentScenseList use the ScenseInfo classes of two different response
     * beans, so their entries are not interchangeable.
     */
    public static ArrayList<ResponseScenseBean.ScenseInfo> MainScenseList = new ArrayList<>();
    public static ArrayList<ResponseScenseListBean.ScenseInfo> CurrentScenseList = new ArrayList<>();
    public static ArrayList<QueryProfessionsBean.ProfessionItem> currentAbilityList = new ArrayList<>();
    /**
     * Three lists of the same evaluation type, told apart only by the digit in their names.
     */
    public static ArrayList<ResponseDemandsOriginevaluateBean.DemandsOriginevaluateInfo> currentOriginevalute0List = new ArrayList<>();
    public static ArrayList<ResponseDemandsOriginevaluateBean.DemandsOriginevaluateInfo> currentOriginevalute1List = new ArrayList<>();
    public static ArrayList<ResponseDemandsOriginevaluateBean.DemandsOriginevaluateInfo> currentOriginevalute2List = new ArrayList<>();
    /**
     * Both detail beans start empty rather than null.
     */
    public static ResponseToHelpDetailBean.ToHelpDetailInfo toHelpDetailInfo = new ResponseToHelpDetailBean.ToHelpDetailInfo();
    public static ResponseToOrderDetailBean.ToOrderDetailInfo toOrderDetailInfo = new ResponseToOrderDetailBean.ToOrderDetailInfo();
    /**
     * 固定场景的对应图片
     */
    public static ArrayList<ResponseScenseBean.ScenseInfo> fixInfoList = new ArrayList<>();
    /**
     * 任务派发的红豆总量
     */
    public static ResponseBeanConfigBean.Value beanValue = new ResponseBeanConfigBean.Value();
    /**
     * An int that stays 0 until assigned.
     */
    public static int onedaybean;
    /**
     * 生活类型
     */
    public static Map<String, String> lifeTypeIconMap = new HashMap<>();
    /**
     * A HashMap lookup for a type with no entry returns null, so callers must handle a missing
     * icon.
     */
    public static List<ResponseLifeParamBean.TypeInfo> lifeTypeList = new ArrayList<>();
    public static String scenseDescription = "";
    public static String currentSceneId = "";
    public static String currentCommentTaskId = "";
    /**
     * These id strings start empty until assigned.
     */
    public static String wannengScenceId = "";
    /**
     * 能力模型存放容器
     */
    public static ArrayList<MyAbilityListViewBean> SelfAbilitiesList = new ArrayList<>();
    public static ArrayList<MyAbilityListViewBean> CertifyAbilitiesList = new ArrayList<>();
    /**
     * Single shared slots for one ability being deleted or added, each created empty at class
     * load; each new assignment overwrites the previous one.
     */
    public static MyAbilityListViewBean currentDeleteBean = new MyAbilityListViewBean();
    public static QueryProfessionsBean.AbilityItem currentAddBean = new QueryProfessionsBean.AbilityItem();
    public static String currentDeleteId = "";

    /**
     * Built once at class load by joining the SD card path from SDCardUtils with NRB, Cach and
     * image, each followed by File.separator. No separator is added between the SD card path and
     * NRB, so if getSDCardPath returns "/sdcard/" the result is "/sdcard/NRB/Cach/image/". The
     * path is not rebuilt later.
     */
    public static String CACH_IMAGE_PATH = SDCardUtils.getSDCardPath() + "NRB"
            + File.separator + "Cach" + File.separator + "image"
            + File.separator;
    /**
     * An object field with no initializer, so it is null until assigned, unlike most fields here,
     * which start non-null.
     */
    public static File apkFile;
    /**
     * One KJBitmap instance, created at class load and shared by every caller.
     */
    public static KJBitmap kjb = new KJBitmap();

    /**
     * Resets part of the session: the login flag, the stored identity strings and the login type
     * go back to their starting values, three lists are emptied and the user bean is replaced.
     * Fields not named here, such as loginInfo, USER_TYPE, USER_SESSIONKEY, InviteInfo and the
     * other cached lists, keep their values.
     */
    public static void cleanData() {
        IS_LOGIN = false;
        USER_ID = "";
        USER_PASSWORD = "";
        USER_NAME = "";
        USER_PHONE = "";
        type = "";
        thirdAccount = "";
        // clear() empties the existing list objects, so any code holding a reference to one of
        // these lists also sees it empty.
        MainScenseList.clear();

        currentAdvertisings.clear();
        UserInfo = new ResponseUserInfo.UserInfo();
        fixInfoList.clear();
    }
}
