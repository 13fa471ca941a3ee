/*
 * Gathers the app's shared constants as static fields of one class. These are integer keys that
 * tag HTTP requests, server base addresses and relative path fragments, SharedPreferences keys,
 * Intent and broadcast extra names, and download directories, plus a few mutable values. No
 * methods run here. The only work is static initialisation: URL_START, URL_BEAN_RULE and the two
 * download paths are built by concatenation when the class is first loaded, and eight login-family
 * keys are derived by adding offsets to one base. Callers read the fields directly, so the
 * non-final fields act as process-wide state that any code can change.
 */
package com.zallatix.common;

import android.os.Environment;

/**
 * 系统常量
 *
 */
public class StaticVarible {
    /**
     * Every static final int, and every String initialised from literals alone, is a compile-time
     * constant that javac copies into each class that reads it. After changing one, rebuild those
     * classes as well, or they keep the old value.
     */
    public static final int ANDROID_TYPE = 0;
    // request code for scanlib
    public static final int REQUEST_CODE_SCAN = 1024;

    // 充值平台
    public static final String PAY_WECHAT_PACKAGEV = "Sign=WXPay";
    public static final String PAY_WECHAT_PARTNERID = "YOUR_WECHAT_PARTNER_ID";
    public static final String PAY_WECHAT_EXTRA = "NRBANG";
    /**
     * Custom broadcast action. Broadcasts match actions by exact string, and the package-name
     * prefix keeps this one distinct from actions defined by other apps.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.zallatix.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


    // share preference Key
    public static final String SP_KEY_USERLOGINID = "SP_KEY_USERLOGINID";
    /**
     * Each SP_KEY_ value equals its own constant name, so an entry reads the same in code and in
     * the stored preferences. Two keys with the same string would write to a single preference
     * entry and overwrite each other.
     */
    public static final String SP_KEY_USER_NAME = "SP_KEY_USER_NAME";
    public static final String SP_KEY_USER_TOKENID = "SP_KEY_USER_TOKENID";
    public static final String SP_KEY_USER_SESSIONKEY = "SP_KEY_USER_SESSIONKEY";
    public static final String SP_KEY_CURSCHOOLID = "SP_KEY_CURSCHOOLID";
    public static final String SP_KEY_USER_TYPE = "SP_KEY_USER_TYPE";
    public static final String SP_KEY_SCENSE_LIST = "SP_KEY_SCENSE_LIST";
    public static final String SP_KEY_GETTIME = "SP_KEY_GETTIME";
    public static final String SP_KEY_ABILITY_GETTIME = "SP_KEY_ABILITY_GETTIME";
    public static final String SP_KEY_GET_LIFE_TIME = "SP_KEY_GET_LIFE_TIME";
    public static final String SP_KEY_USER_PHONE = "SP_KEY_USER_PHONE";
    public static final String SP_KEY_USER_PASSWORD = "SP_KEY_USER_PASSWORD";
    public static final String SP_KEY_USAGE_TYPE = "SP_KEY_USAGE_TYPE";
    public static final String SP_KEY_ALL_ABILITY = "SP_KEY_ALL_ABILITY";
    public static final String SP_KEY_THIRD_ACCOUNT_TYPE = "SP_KEY_THIRD_ACCOUNT_TYPE";
    public static final String SP_KEY_THIRD_ACCOUNT = "SP_KEY_THIRD_ACCOUNT";
    /**
     * The three ORIGINEVALUATE keys differ only in the trailing digit 0, 1 or 2, and each names a
     * separate stored entry. A fourth would need a new, distinct digit.
     */
    public static final String SP_KEY_DEMAND_ORIGINEVALUATE0 = "SP_KEY_DEMAND_ORIGINEVALUATE0";
    public static final String SP_KEY_DEMAND_ORIGINEVALUATE1 = "SP_KEY_DEMAND_ORIGINEVALUATE1";
    public static final String SP_KEY_DEMAND_ORIGINEVALUATE2 = "SP_KEY_DEMAND_ORIGINEVALUATE2";
    public static final String SP_KEY_GJJLOGIN = "SP_KEY_GJJLOGIN";

    // server message type
    public static final String NETMSG_COMMON_OK = "OK";

    // INTENT type
    public final static String INTENT_CHOOSE_PHOTO = "nrb_choose_photo";
    // INTENT type for CaptureActivity
    public final static String I_CPT_TYPE = "type";
    /**
     * This is a value for the I_CPT_TYPE extra, not a key. I_CPT_TYPE itself is "type", the same
     * string as EXTRA_FORHELP_TYPE and EXTRA_FORLIFE_TYPE. A Bundle is a map, so an Intent holding
     * both a capture type and a help or life type keeps only the last one put.
     */
    public final static String I_CPT_TYPE_IDCERTIFY = "idcertify";
    public final static String I_CPT_MSG = "msg";

    // HTTP request keys
    public static final int HTTP_KEY_NETWORK_ERROR = 0X194;
    /**
     * 0X65 is 101 in decimal. The next seven keys add offsets 1 to 7, giving REGISTER = 102
     * through TOHELPORDER = 108. Changing this base shifts all eight together, and raising it by 2
     * or more would make TOHELPORDER reach 110, already used by HTTP_KEY_AREABYLOCATION.
     */
    public static final int HTTP_KEY_LOGIN = 0X65;
    public static final int HTTP_KEY_REGISTER = HTTP_KEY_LOGIN + 1;
    public static final int HTTP_KEY_SENDVERYFYCODE = HTTP_KEY_LOGIN + 2;
    public static final int HTTP_KEY_TOHELPLISTINFO = HTTP_KEY_LOGIN + 3;
    public static final int HTTP_KEY_SCENESLIST = HTTP_KEY_LOGIN + 4;
    public static final int HTTP_KEY_FORHELPRELEASE = HTTP_KEY_LOGIN + 5;
    public static final int HTTP_KEY_TOHELPDETAIL = HTTP_KEY_LOGIN + 6;
    public static final int HTTP_KEY_TOHELPORDER = HTTP_KEY_LOGIN + 7;
    /**
     * 1051 to 1053 are 105 with a digit appended, and 105 is HTTP_KEY_SCENESLIST (LOGIN + 4). The
     * same append-a-digit rule recurs below, for example 1131 from 113, 1571 to 1574 from 157, and
     * 15740 from 1574.
     */
    public static final int HTTP_KEY_SCENESDELETE = 1051;
    public static final int HTTP_KEY_SCENESADD = 1052;
    public static final int HTTP_KEY_SCENESALL = 1053;
    public static final int HTTP_KEY_FORGETPW = 111;
    public static final int HTTP_KEY_USERINFO = 112;
    public static final int HTTP_KEY_USERCENTERINFO = 113;
    public static final int HTTP_KEY_INVITEINFO = 1131;
    public static final int HTTP_KEY_USERUPDATEUSERPHOTO = 1141;
    public static final int HTTP_KEY_USERUPDATEUSERNICKNAME = 1142;
    /**
     * The integer keys are not declared in numeric order. For example, 123 appears before 122, and
     * 148 sits between 124 and 141. All values in this class are currently distinct, so search the
     * whole list before adding one, because code comparing these keys cannot tell two equal values
     * apart.
     */
    public final static int HTTP_KEY_HISTORY_MYDEMAND_LIST = 115;
    public final static int HTTP_KEY_HISTORY_MYDEMAND_LIST_1 = 116;
    public final static int HTTP_KEY_HISTORY_MYDEMAND_LIST_2 = 117;
    public final static int HTTP_KEY_HIDTORY_MYSUPPLY_LIST = 118;
    public final static int HTTP_KEY_HIDTORY_MYSUPPLY_LIST_1 = 119;
    public final static int HTTP_KEY_GET_ALL_BEANS = 120;
    public final static int HTTP_KEY_GET_BEANS_BY_TYPE = 121;
    public final static int HTTP_KEY_GET_BEANS_BY_TYPE2 = 123;
    public final static int HTTP_KEY_GET_DAYLY_BEAN = 122;
    /**
     * This failure variant appends 0 to its base 122. HTTP_KEY_GET_FIRST_NEWS_FAIL (1590 from 159)
     * and HTTP_KEY_CREATE_ORDER_FAIL (1690 from 169) follow the same rule.
     */
    public final static int HTTP_KEY_GET_DAYLY_BEAN_FAIL = 1220;
    public final static int HTTP_KEY_HISTORY_MYDEMAND_REVOKE = 124;
    public final static int HTTP_KEY_HISTORY_MYDEMAND_DELETE = 148;
    public final static int HTTP_KEY_UPDATEHELPRELEASE = 141;
    public final static int HTTP_KEY_IMAGE_UPLOAD = 307;
    public final static int HTTP_KEY_ID_UPLOAD = 308;
    public final static int HTTP_KEY_SCANIDFRONT = 911;
    public final static int HTTP_KEY_GJJLOGIN = 601;
    public final static int HTTP_KEY_SCENE_DETAIL = 127;
    public final static int HTTP_KEY_APP_DOWNLOADED = 126;
    public final static int HTTP_KEY_GET_APP_VERSION = 125;
    public final static int HTTP_KEY_GET_APP_VERSION_NO = 139;
    public final static int HTTP_KEY_GET_NEWEST_VERSION = 140;
    public final static int HTTP_KEY_HISTORY_DEMAND_EVALUATE = 128;
    public final static int HTTP_KEY_HISTORY_DEMAND_ORIGINEVALUATE = 129;
    public final static int HTTP_KEY_HISTORY_DEMAND_ORIGINEVALUATE1 = 137;
    public final static int HTTP_KEY_HISTORY_DEMAND_ORIGINEVALUATE2 = 138;
    public final static int HTTP_KEY_ALL_HISTORY_DEMAND_ORIGINEVALUATE = 147;
    public final static int HTTP_KEY_GET_ALL_CREDIT = 130;
    public final static int HTTP_KEY_GET_CREDIT_BY_TYPE = 131;
    public final static int HTTP_KEY_GET_CREDIT_BY_TYPE2 = 132;
    public final static int HTTP_KEY_GET_NEWS = 133;
    public final static int HTTP_KEY_GET_MSG = 134;
    public final static int HTTP_KEY_MODIFY_NEWS = 135;
    public final static int HTTP_KEY_MODIFY_MSG = 136;
    public final static int HTTP_KEY_ADD_SUGGESTION = 142;
    // "changephone" related
    public final static int HTTP_KEY_CHANGEPHONE = 143;
    public final static int HTTP_KEY_CHANGEPSD = 144;
    public final static int HTTP_KEY_GIVE_BEAN = 145;
    /**
     * The six advertising keys are 146 followed by 0 to 5. Plain 146 is not declared as a key
     * anywhere here, so the family does not clash with a base key.
     */
    public final static int HTTP_KEY_GET_ADVERTISINGS = 1460;
    public final static int HTTP_KEY_GET_ADVERTISINGS1 = 1461;
    public final static int HTTP_KEY_GET_ADVERTISINGS2 = 1462;
    public final static int HTTP_KEY_GET_ADVERTISINGS3 = 1463;
    public final static int HTTP_KEY_GET_ADVERTISINGS4 = 1464;
    public final static int HTTP_KEY_GET_ADVERTISINGS5 = 1465;
    public final static int HTTP_KEY_REGISTER_DEVICE = 149;
    public final static int HTTP_KEY_GET_MSG_ALL = 151;
    public final static int HTTP_KEY_GET_NEWS_ALL = 150;
    public final static int HTTP_KEY_GET_UNREAD_MSG = 153;
    public static final int HTTP_KEY_GET_INVITER = 152;
    public final static int HTTP_KEY_CODE_LOGIN = 154;
    public final static int HTTP_KEY_INIT_PSD = 155;
    public final static int HTTP_KEY_CHECK_PHONE = 156;
    public final static int HTTP_KEY_GETCONFIG = 157;
    public final static int HTTP_KEY_GETCONFIG1 = 1571;
    public final static int HTTP_KEY_GETCONFIG2 = 1572;
    public final static int HTTP_KEY_GETCONFIG3 = 1573;
    public final static int HTTP_KEY_GETCONFIG4 = 1574;
    /**
     * This key is two levels below HTTP_KEY_GETCONFIG: 157 plus 4 gives 1574 for GETCONFIG4, and
     * appending 0 gives 15740.
     */
    public final static int HTTP_KEY_GETCONFIG4_LOCK = 15740;
    public final static int HTTP_KEY_GET_MAIN_NEWS = 158;
    public final static int HTTP_KEY_GET_FIRST_NEWS = 159;
    public final static int HTTP_KEY_GET_FIRST_NEWS_FAIL = 1590;
    public final static int HTTP_KEY_GET_PLAYBACK_LIST = 160;
    public final static int HTTP_KEY_GET_SEARCH_LIST = 161;
    public final static int HTTP_KEY_GET_SEARCH_TOPS = 162;
    public final static int HTTP_KEY_GET_GIFT_LIST = 163;
    public final static int HTTP_KEY_GET_GIFT_DEATIL = 164;
    public final static int HTTP_KEY_GET_GIFT_ORDER_LIST = 165;
    public final static int HTTP_KEY_GET_GIFT_ORDER_DETAIL = 166;
    public final static int HTTP_KEY_GET_GIFT_HOTTEST = 167;
    public final static int HTTP_KEY_GET_GIFT_SITE_LIST = 168;
    public final static int HTTP_KEY_CREATE_ORDER = 169;
    public final static int HTTP_KEY_CREATE_ORDER_FAIL = 1690;
    public final static int HTTP_KEY_UPDATE_ORDER_STATUS = 170;

    //WENMING live streaming related
    public final static int HTTP_KEY_WMXT_LOGIN = 519;
    public final static int HTTP_KEY_ADDAPPRAISE = 520;
    // campus version
    public final static int HTTP_KEY_GWTSCHOOL = 501;
    /**
     * Together with WMXT_LOGIN = 519 and ADDAPPRAISE = 520 just above, the keys in this block fill
     * 501 to 521 with no gaps, so the next free value in the range is 522. AREABYLOCATION = 110 is
     * declared among them but lies outside that range.
     */
    public final static int HTTP_KEY_SCHOOL_REGISTER = 502;
    public final static int HTTP_KEY_GWTCURSCHOOL = 514;
    public final static int HTTP_KEY_GWTSCHOOLINFO = 503;
    public final static int HTTP_KEY_MODIFYSCHOOL = 515;
    public final static int HTTP_KEY_FOR_CAMPUS_GOOD_RELEASE = 507;
    public final static int HTTP_KEY_GET_CAMPUS_FOOD_STORES = 505;
    public final static int HTTP_KEY_GET_CAMPUS_FOOD_MENUS = 506;
    public final static int HTTP_KEY_GET_CAMPUS_LIFE = 504;
    public static final int HTTP_KEY_GET_SCENES_FIXEDLIST = 510;
    public static final int HTTP_KEY_AREABYLOCATION = 110;
    public static final int HTTP_KEY_GET_CAMPUS_ORDER_LIST = 508;
    public static final int HTTP_KEY_GET_CAMPU_FOOD_ORDERS_DETAL = 509;
    public static final int HTTP_KEY_UPDATE_USER_SCHOOL_INFO = 511;
    public static final int HTTP_KEY_CHECK_SOCIAL_ACCOUNT = 512;
    public static final int HTTP_KEY_BIND_SOCIAL_ACCOUNT = 513;
    public static final int HTTP_KEY_WMXT_REGISTER = 517;
    public static final int HTTP_KEY_GETDEPARTMENT = 516;
    public static final int HTTP_KEY_GETSERVERSLIST = 518;
    public static final int HTTP_KEY_GETAPPTITLE = 521;
    // area lists
    public static final int HTTP_KEY_PROVINCE_LIST = 1091;
    /**
     * 1091 to 1093 run province, city, district in that order. The base 109, which would fall
     * between TOHELPORDER = 108 and AREABYLOCATION = 110, is not used as a key.
     */
    public static final int HTTP_KEY_CITY_LIST = 1092;
    public static final int HTTP_KEY_DISTRICT_LIST = 1093;
    // payment related
    public static final int HTTP_KEY_PAYMENT_PREPAREORDER = 907;
    /**
     * The payment keys 907, 909 and 910 skip 908. 911 is HTTP_KEY_SCANIDFRONT, declared further
     * up, so the life keys continue from 912 up to 926 without gaps.
     */
    public static final int HTTP_KEY_PAYMENT_QUERYORDER = 909;
    public static final int HTTP_KEY_PAYMENT_CLOSEORDER = 910;
    // life suggestions
    public static final int HTTP_KEY_GET_LIFE_PARAM = 912;
    public static final int HTTP_KEY_CREATE_LIFE = 913;
    public static final int HTTP_KEY_DELETE_LIFE = 916;
    public static final int HTTP_KEY_UPDATE_LIFE = 917;
    public static final int HTTP_KEY_CREATE_COMMENT = 915;
    public static final int HTTP_KEY_LIFELISTINFO = 914;
    public static final int HTTP_KEY_INCREASE_LIFE = 918;
    public static final int HTTP_KEY_GETCATEGORYS = 919;
    public static final int HTTP_KEY_GETGOODS = 920;
    public static final int HTTP_KEY_SETCOUNT = 921;
    public static final int HTTP_KEY_FORGOODRELEASE = 922;
    public static final int HTTP_KEY_GETSHOPS = 923;
    public static final int HTTP_KEY_GETORDERS = 924;
    public static final int HTTP_KEY_TOORDERDETAIL = 925;
    public static final int HTTP_KEY_ACCEPTORDER = 926;
    // abilities
    public final static int HTTP_KEY_USERIDCERTIFY = 1101;
    public final static int HTTP_KEY_CHECKIDSTATUS = 1102;
    /**
     * These four keys append 0 to 3 to HTTP_KEY_CHECKIDSTATUS = 1102, giving 11020 to 11023. They
     * stay clear of the 1101 to 1108 ability keys because they have five digits.
     */
    public final static int HTTP_KEY_CHECKIDSTATUS0 = 11020;
    public final static int HTTP_KEY_CHECKIDSTATUS1 = 11021;
    public final static int HTTP_KEY_CHECKIDSTATUS2 = 11022;
    public final static int HTTP_KEY_CHECKIDSTATUS3 = 11023;

    public final static int HTTP_KEY_PERSONAL_ABILITIES = 1103;
    public final static int HTTP_KEY_ABILITIES_ADD = 1104;
    public final static int HTTP_KEY_ABILITIES_DELETE = 1105;
    public final static int HTTP_KEY_ABILITIES_QUERYPROFESSION = 1106;
    public final static int HTTP_KEY_ABILITIES_QUERYPRO_ABILITIES = 1107;
    public final static int HTTP_KEY_ABILITIES_QUERYALLABILITIES = 1108;

    /**
     * Ends with a query parameter that has no value, so whatever is concatenated onto it becomes
     * that parameter's value. Nothing in this constant encodes what gets appended.
     */
    public final static String URL_QRCODE_URL = "https://www.app-service.example/NRBService/mobile/wmxt/sharelink?userid=";
    public final static String URL_REGISTER_PROTOCAL_URL = "https://www.app-service.example/wmxt/wmxtagreement.html";
    public final static String URL_VEDIO_PLAY_URL = "http://video-service.example/wenmingxt/mobile/generalVideo.html";
    public final static String URL_SHARE_URL = "https://www.app-service.example/static/webnrb/";
    public final static String URL_HELP_URL = "https://www.app-service.example/docs/help/index.html";
    public final static String URL_HELP1_URL = "https://www.app-service.example/wmxt/download/index.html";
    /**
     * Ends with a slash. URL_START and URL_BEAN_RULE rely on it, because they append paths that
     * have no leading slash.
     */
    public final static String URL_BASE = "https://www.app-service.example/";
    /**
     * Built once at class load. The relative paths below that lack a leading slash, such as
     * URL_LOGIN, need a base ending in a slash like this one to form a well-separated address.
     */
    public final static String URL_START = URL_BASE + "NRBService/mobile/";

    public final static String URL_SCENES_DETAIL = "demands/scenes/detail";
    public final static String URL_LIFE_PARAM = "nearlife/params";

    /**
     * A second base, separate from URL_BASE, using plain http rather than https. RED_BEANS_LOGIN
     * is relative to it and has no leading slash.
     */
    public final static String URL_RED_BEANS = "http://203.0.113.10/";
    public final static String RED_BEANS_LOGIN = "xiantao/login";


    /**
     * Not final. This and defaultPassword are mutable statics, so any class can replace them. A
     * new value lasts for the life of the process, and the literal returns only when the class is
     * loaded again.
     */
    public static String defaultPhone = "13000000000";
    public static String defaultPassword = "YOUR_DEFAULT_PASSWORD";
    public final static String URL_LOGIN = "wmxt/login";
    /**
     * Starts with a slash, unlike most paths here (URL_APP_TITLE is the only other). URL_BASE
     * already ends in a slash, so check which base a path is joined to before changing either
     * form.
     */
    public final static String URL_WMXT_LOGIN = "/wenmingxt/api/wmxt/user/login";
    public final static String URL_UPDATE_VERSION = "wmxt/appversion";
    /**
     * Same string as ADVERTISINGS further down. They are separate constants, so editing one leaves
     * the other on the old path.
     */
    public final static String URL_GET_ADVERTISINGS = "demands/advertisings";
    public final static String URL_REGISTER = "personal/register";
    public final static String URL_REGISTERDEVICE = "personal/registerdevice";
    public final static String URL_VERIFYCODE = "system/verifycode";
    public final static String URL_AREALIST = "system/arealist";
    public final static String URL_TOHELPLISTINFO = "supplies/list";
    public final static String URL_GET_CAMPUS_ORDER_LIST = "campus/food/orders";

    /**
     * Same path string as URL_GET_SCENES_FIXED_LIST, while the similarly named request keys
     * differ: HTTP_KEY_SCENESLIST is 105 and HTTP_KEY_GET_SCENES_FIXEDLIST is 510.
     */
    public final static String URL_SCENESLIST = "demands/scenes/fixedlist";
    public final static String URL_SCENESDELETE = "demands/scenes/delete";
    public final static String URL_SCENESADD = "demands/scenes/add";
    public final static String URL_SCENESALL = "demands/scenes/all";
    public final static String URL_FORHELPRELEASE = "demands/requirement/release";
    public final static String URL_UPDATEHELPRELEASE = "demands/requirement/modify";
    public final static String URL_FORGOODRELEASE = "blb/orders";
    public final static String URL_TOHELPDETAIL = "supplies/detail";
    public final static String URL_TOHELPORDER = "supplies/accept";
    public final static String URL_FORGETPW = "personal/updatepassword";
    public final static String URL_UPDATEUSERINFO = "profile/updateinfo";
    public final static String URL_USERINFO = "profile/info";
    public final static String URL_INVITEINFO = "profile/invitationinfo";
    public final static String URL_UPLOADIMAGE = "system/imageupload";
    public final static String URL_UPLOADID = "ocr/idscan";
    public final static String URL_USERCENTERINFO = "profile/centerinfo";
    public final static String URL_MSG_DETAIL = "control/messages";
    public final static String URL_LIFELISTINFO = "nearlife/listlife";
    public final static String URL_CREATE_LIFE = "nearlife/createlife";
    public final static String URL_CREATE_COMMENT = "nearlife/createcomments";
    public final static String URL_ADDAPPRAISE = "appraise/addAppraise";
    public final static String URL_CREATE_CAMPUS_LIFE = "campus/createlife";
    /**
     * This and the next three paths end with a slash, so a segment appended directly becomes the
     * last path part. URL_FOR_CAMPUS_GOOD_RELEASE and URL_GET_CAMPU_FOOD_ORDERS_DETAL are the same
     * string. URL_GET_CAMPUS_ORDER_LIST is that path without the trailing slash.
     */
    public final static String URL_CAMPUS_FOOD_STROES = "campus/food/stores/";
    public final static String URL_CAMPUS_FOOD_MENUS = "campus/food/menus/";
    public final static String URL_FOR_CAMPUS_GOOD_RELEASE = "campus/food/orders/";
    public final static String URL_GET_CAMPU_FOOD_ORDERS_DETAL = "campus/food/orders/";

    public final static String URL_CAMPUS_LIFE = "campus/listlife";
    public final static String URL_CAMPUS_NEWS_DETAIL = "campus/news";
    public final static String URL_INCREASE_LIFE = "nearlife/queryincreaselife";
    public final static String URL_DELETE_LIFE = "nearlife/deletelife";
    public final static String URL_UPDATE_LIFE = "nearlife/modifylife";

    public final static String ADVERTISINGS = "demands/advertisings";
    public final static String HOME_SPACE_LIST = "xiantao/homeSpaceList";
    public final static String LINE_INFO = "xiantao/getUserInfo";
    public final static String LINE_PLAYBACK = "xiantao/getLiveVido";
    public final static String LIVE_SEND_COMMENT = "wenmingxt/api/wmxt/pat/comment";
    /**
     * This is LIVE_SEND_COMMENT with a trailing slash, and LIVE_SEND_COMMENT_COUNT is the prefix
     * both share. These three begin with the service path and no leading slash, whereas
     * URL_WMXT_LOGIN reaches the same service prefix with one.
     */
    public final static String LIVE_COMMENT = "wenmingxt/api/wmxt/pat/comment/";
    public final static String LIVE_SEND_COMMENT_COUNT = "wenmingxt/api/wmxt/pat/";
    /**
     * Ends with a userids query parameter that has no value, so the caller completes it by
     * appending ids. It already contains the NRBService/mobile segment that URL_START carries, so
     * joining it to URL_START would repeat that segment.
     */
    public final static String LIVE_SEND_COMMENT_USER_AVATAR = "NRBService/mobile/profile/getusersinfobyids?userids=";
    public final static String URL_HISTORY_MYDEMAND_LIST = "history/demands";
    public final static String URL_HISTORY_MYDEMAND_DELETE = "history/demands/deletetask";
    public final static String URL_ADD_SUGGESTION = "settings/feedback/add";
    public final static String URL_HISTORY_MYDEMAND_REVOKE = "history/demands/revoke";
    public final static String URL_HISTORY_MYSUPPLY_LIST = "history/helpslist";
    public final static String URL_HISTORY_MYDEMAND_EVALUATE = "history/demands/evaluate";
    public final static String URL_HISTORY_MYDEMAND_ORIGINEVALUATE = "history/demands/originevaluate";
    public final static String URL_ALL_BEANS = "assets/beansee";
    public final static String URL_CREDIT_DETAIL = "assets/creditflow";
    public final static String URL_BEANS_DETAIL = "assets/beanflow";
    public final static String URL_DAYLY_BEAN = "assets/beandaily";
    public final static String URL_CHNAGEPHONE = "personal/modifyphone";
    public final static String URL_CHNAGEPSD = "personal/modifypassword";
    public final static String URL_GIVE_BEAN = "assets/beangive";
    /**
     * Absolute like URL_START, but built from URL_BASE rather than URL_START, so it does not
     * contain the NRBService/mobile segment.
     */
    public final static String URL_BEAN_RULE = URL_BASE + "wmxt/beansComment/";
    public final static String URL_NEWS_DETAIL = "control/news";
    public final static String URL_NEWS_MODIFY = "control/news/modify";
    public final static String URL_MSG_MODIFY = "control/messages/modify";
    public final static String URL_UNREAD_MSG = "control/count";
    public final static String URL_CODE_LOGIN = "personal/codelogin";
    public final static String URL_INIT_PSD = "personal/initpassword";
    public final static String URL_CHECK_PHONE = "personal/checkphone";
    public final static String URL_GET_INVITER = "system/getinviter";
    public final static String URL_APP_TITLE = "/system/apptitles";

    public final static String URL_WMXT_REGISTER = "wmxt/register";
    public final static String URL_WMXT_SERVERS = "wmxt/servers/list";
    public final static String URL_CHECK_SOCIAL_ACCOUNT = "campus/checkSocialAccount";
    public final static String URL_BIND_SOCIAL_ACCOUNT = "wmxt/bindingAccount";
    public final static String URL_GETDEPARTMENT = "wmxt/departments/list";
    public final static String URL_GEYSCHOOL = "campus/getSchoolListByAreaid";
    public final static String URL_GEYCURSCHOOL = "campus/getSchoolListByGeography";
    public final static String URL_GEYSCHOOLINFO = "campus/getUserSchoolInfo";
    public final static String URL_MODIFYSCHOOL = "campus/modifySchoolInfo";
    public final static String URL_SCHOOL_REGISTER = "campus/register";
    public final static String URL_AREABYLOCATION = "system/getarea";
    public final static String URL_GET_SCENES_FIXED_LIST = "demands/scenes/fixedlist";
    public final static String URL_UPDATE_USER_SCHOOL_INFO = "campus/updateUserSchoolInfo";
    public final static String URL_GETCONFIG = "settings/sconfig/query";
    /**
     * 礼品商城 有关
     */
    public final static String URL_GIFT_HOTTEST = "wmxt/gifts/hottest";
    public final static String URL_GIFT_LIST = "wmxt/gifts/list";
    public final static String URL_GIFT_SITES_LIST = "wmxt/gifts/sites/list";
    public final static String URL_GIFT_ORDERS_UPDATE = "wmxt/gifts/orders/updatestatus";
    public final static String URL_GIFT_CREATE_ORDERS = "wmxt/gifts/orders/create";
    public final static String URL_GIFT__ORDERS_LIST = "wmxt/gifts/orders/list";
    // 支付有关的接口
    public final static String URL_PAYMENT_PREPAREORDER = "assets/trade/prepay";
    public final static String URL_PAYMENT_QUERYORDER = "assets/trade/queryorder";
    public final static String URL_PAYMENT_CLOSEORDER = "assets/trade/closeorder";

    // blb goods, shops and orders
    public final static String URL_GETCATEGORYS = "blb/categorys";
    public final static String URL_GETGOODS = "blb/goods";
    public final static String URL_GETSHOPS = "blb/shops";
    /**
     * Same string as URL_ACCEPTORDER, and the same as URL_FORGOODRELEASE plus a trailing slash.
     * Because the two constants share one path, any difference between those requests has to come
     * from what callers append or send.
     */
    public final static String URL_TOORDERDETAIL = "blb/orders/";
    public final static String URL_ACCEPTORDER = "blb/orders/";

    // abilities
    public final static String URL_USERIDCERTIFY = "abilities/idcertify";
    public final static String URL_CHECKID_STATUS = "abilities/idcheck";
    public final static String URL_ABILITY_PERSONAL = "abilities/abilities";
    public final static String URL_ABILITY_ADD = "abilities/abilityadd";
    public final static String URL_ABILITY_DELETE = "abilities/abilitydel";
    public final static String URL_ABILITY_QUERYPROFESSION = "abilities/professionlist";
    public final static String URL_ABILITY_QUERYPRO_ABILITIES = "abilities/abilitylist";
    /**
     * Same path as URL_ABILITY_QUERYPROFESSION, while their request keys differ:
     * HTTP_KEY_ABILITIES_QUERYPROFESSION is 1106 and HTTP_KEY_ABILITIES_QUERYALLABILITIES is 1108.
     */
    public final static String URL_ABILITY_QUERYALLABILITIES = "abilities/professionlist";


    /**
     * Evaluated once, when StaticVarible is first loaded. getExternalStorageDirectory() is read at
     * that moment and kept as a fixed String, so a later change of storage location is not
     * reflected. Both download paths share the NRB directory under it, and nothing here creates
     * either directory.
     */
    public static final String APP_DOWNLOAD_PATH = Environment
            .getExternalStorageDirectory().getAbsoluteFile()
            + "/NRB/download";
    public static final String FILE_DOWNLOAD_PATH = Environment
            .getExternalStorageDirectory().getAbsoluteFile()
            + "/NRB/fieldownload";
//文明学堂
    public static final int SEARCH_TOPS_NUM = 5;

    // EXTRA for Forhelp
    public final static String EXTRA_FORHELP_TYPE = "type";
    /**
     * The EXTRA_FORHELP_ and EXTRA_FORLIFE_ keys reuse the same strings for matching fields:
     * deadline, type, useraddress, picIds, picUrls, longitude, latitude and id. In one Intent or
     * Bundle, a help value and a life value under the same field name overwrite each other.
     */
    public final static String EXTRA_FORHELP_REMARK = "remark";
    public final static String EXTRA_FORHELP_USERNAME = "username";
    public final static String EXTRA_FORHELP_USERPHONE = "userphone";
    public final static String EXTRA_FORHELP_USERADDRESS = "useraddress";
    public final static String EXTRA_FORHELP_DEADLINE = "deadline";
    public final static String EXTRA_FORHELP_REWARD = "reward";
    public final static String EXTRA_FORHELP_PICIDS = "picIds";
    public final static String EXTRA_FORHELP_PICURLS = "picUrls";
    public final static String EXTRA_FORHELP_LONGITUDE = "longitude";
    public final static String EXTRA_FORHELP_LATITUDE = "latitude";
    public final static String EXTRA_FORHELP_SCENEID = "sceneid";
    public final static String EXTRA_FORHELP_SCENE_DESCRIPTION = "sceneDescription";
    // EXTRA for supply
    public final static String EXTRA_FORHELP_ID = "id";

    // EXTRA for life
    public final static String EXTRA_FORLIFE_DEADLINE = "deadline";
    /**
     * EXTRA_FORLIFE_TITLE is "title", the same string as KEY_TITLE, which adds one more shared key
     * to watch when a single Intent carries extras from both groups.
     */
    public final static String EXTRA_FORLIFE_CONTENT = "content";
    public final static String EXTRA_FORLIFE_TITLE = "title";
    public final static String EXTRA_FORLIFE_TYPE = "type";
    /**
     * "lifetype" differs from EXTRA_FORLIFE_TYPE, which is "type", so one Intent can carry both
     * values without either replacing the other.
     */
    public final static String EXTRA_FORLIFE_LIFETYPE = "lifetype";
    public final static String EXTRA_FORLIFE_USERADDRESS = "useraddress";
    public final static String EXTRA_FORLIFE_PICIDS = "picIds";
    public final static String EXTRA_FORLIFE_PICURLS = "picUrls";
    public final static String EXTRA_FORLIFE_LONGITUDE = "longitude";
    public final static String EXTRA_FORLIFE_LATITUDE = "latitude";
    public final static String EXTRA_FORLIFE_ID = "id";

    //---------- redBeans content
    public static String[] UserType = {"验证中", "能人", "未通过", "未验证"};
    /**
     * UserType just above is a four-element array indexed 0 to 3. Any other index throws
     * ArrayIndexOutOfBoundsException, and its elements, or the array itself, can be replaced at
     * runtime. These counters are plain static ints with no volatile or synchronisation. They
     * start at 0 each time the class is loaded and are lost when the process ends, so a count that
     * must survive a restart has to be kept elsewhere, for example under an SP_KEY_ entry.
     */
    public static int unreadMsgNo = 0;
    public static int unreadLifeNo = 0;
    public static int sdkNo = 0;
}
