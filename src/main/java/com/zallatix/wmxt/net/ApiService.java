/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method binds one verb
 * and relative path to a call whose reply is parsed into a Result, ResultArray or ResultDataList
 * wrapper and returned as an RxJava 1 Observable. The interface keeps no state, so callers pass
 * the session token on each call, and for some calls a location or signature string as well.
 * Several paths are bound by more than one method, and the method the caller picks, not the reply,
 * decides which bean the reply is parsed into. Two method names are overloaded, and Java picks
 * between them at compile time by argument types.
 */
package com.zallatix.wmxt.net;

import com.google.gson.JsonObject;
import com.zallatix.wmxt.model.AbcRechargeBean;
import com.zallatix.wmxt.model.AccountSafetypayPreCheckBean;
import com.zallatix.wmxt.model.AddNearLifeBean;
import com.zallatix.wmxt.model.AddUserAbilityBean;
import com.zallatix.wmxt.model.AgentSendMessageBena;
import com.zallatix.wmxt.model.AgentSignBean;
import com.zallatix.wmxt.model.AgentconfirmBean;
import com.zallatix.wmxt.model.AppVersionSuccessBean;
import com.zallatix.wmxt.model.ApplyOrderBean;
import com.zallatix.wmxt.model.ApplyWalletBean;
import com.zallatix.wmxt.model.AutoPayDetailBean;
import com.zallatix.wmxt.model.AutoPayInfoBean;
import com.zallatix.wmxt.model.BalanceBean;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.model.BindingAccountBean;
import com.zallatix.wmxt.model.BindingHealthCardBean;
import com.zallatix.wmxt.model.BindingHealthCardDetailBean;
import com.zallatix.wmxt.model.BindingHealthCardListBean;
import com.zallatix.wmxt.model.BusSearchBean;
import com.zallatix.wmxt.model.CancelAppointmentBean;
import com.zallatix.wmxt.model.CaseInfoByCaseSerialBean;
import com.zallatix.wmxt.model.CheckIsSetPasswordBean;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.CheckUserBean;
import com.zallatix.wmxt.model.CivicafListBean;
import com.zallatix.wmxt.model.CloseAutoPayBean;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.CouponLimitPayTypeBean;
import com.zallatix.wmxt.model.CouponPagerBean;
import com.zallatix.wmxt.model.DateuserInfoBean;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.model.DemandsFindBean;
import com.zallatix.wmxt.model.DemandsRevokeBean;
import com.zallatix.wmxt.model.DemandsTypeBean;
import com.zallatix.wmxt.model.DrivingRecordBean;
import com.zallatix.wmxt.model.ECardRechargeBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.EducationpagerBean;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.EntFileByPageBean;
import com.zallatix.wmxt.model.EntityByCodeBean;
import com.zallatix.wmxt.model.EvaluateBean;
import com.zallatix.wmxt.model.ExtServiceBean;
import com.zallatix.wmxt.model.FeedBackBean;
import com.zallatix.wmxt.model.FindDoctorBean;
import com.zallatix.wmxt.model.FindDoctorPlanBean;
import com.zallatix.wmxt.model.FindPsdRequestModel;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.ForgetPasswordBean;
import com.zallatix.wmxt.model.GasBusinessHallUrlBean;
import com.zallatix.wmxt.model.GenerateSmsCodeBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.GetCouponBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.GetInviterBean;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.model.GetLineListBean;
import com.zallatix.wmxt.model.GetPassingLinesBean;
import com.zallatix.wmxt.model.GetUserInviteInfoBean;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.HomeGXInfo;
import com.zallatix.wmxt.model.HomeNewsBean;
import com.zallatix.wmxt.model.HospitalInfoBean;
import com.zallatix.wmxt.model.IdCardBean;
import com.zallatix.wmxt.model.IdscanBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.LoginRequestModel;
import com.zallatix.wmxt.model.ModifyTaskBean;
import com.zallatix.wmxt.model.MoreFixedListBean;
import com.zallatix.wmxt.model.MsgCountInfo;
import com.zallatix.wmxt.model.MsgListBean;
import com.zallatix.wmxt.model.MyXtCaseInfoBean;
import com.zallatix.wmxt.model.MyfavoriteBean;
import com.zallatix.wmxt.model.NearLifeInfo;
import com.zallatix.wmxt.model.NearZhandianListBean;
import com.zallatix.wmxt.model.NfcApplyWriteBean;
import com.zallatix.wmxt.model.NfcBindBean;
import com.zallatix.wmxt.model.NonTaxPayUrlBean;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.model.OddTypeBean;
import com.zallatix.wmxt.model.OfficeInfoBean;
import com.zallatix.wmxt.model.OpenAccountBean;
import com.zallatix.wmxt.model.OpenAutoPaymentBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.OrderInfoPagerBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PayInfoBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.PostSceneConfigBean;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;
import com.zallatix.wmxt.model.QecodeBeean;
import com.zallatix.wmxt.model.QuanBannerBean;
import com.zallatix.wmxt.model.QuanListDataBean;
import com.zallatix.wmxt.model.QueryOrderBean;
import com.zallatix.wmxt.model.QueryUserGetSfInfoByZlsnoBean;
import com.zallatix.wmxt.model.QueryUserSFUsageInfoByZlsnoBean;
import com.zallatix.wmxt.model.RecommendBean;
import com.zallatix.wmxt.model.RefundBean;
import com.zallatix.wmxt.model.RegAppointmentBean;
import com.zallatix.wmxt.model.RegisterRequestModel;
import com.zallatix.wmxt.model.RequirementBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultArray;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.model.SchoolListBean;
import com.zallatix.wmxt.model.SearchResultBean;
import com.zallatix.wmxt.model.SendMessageBean;
import com.zallatix.wmxt.model.SetPayInfoBean;
import com.zallatix.wmxt.model.SquareXtCaseInfoBean;
import com.zallatix.wmxt.model.StatusBean;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.model.TOApplyOrederBean;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.model.TacceptBean;
import com.zallatix.wmxt.model.TaskDetailBean;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.ThirdLoginRequestModel;
import com.zallatix.wmxt.model.ToAbcRechargeBean;
import com.zallatix.wmxt.model.ToAddDescriptionBean;
import com.zallatix.wmxt.model.ToAddStaffDetailBean;
import com.zallatix.wmxt.model.ToAgentSignBean;
import com.zallatix.wmxt.model.ToAgentconfirmBean;
import com.zallatix.wmxt.model.ToAutoPayPagerBean;
import com.zallatix.wmxt.model.ToBindingAccountBean;
import com.zallatix.wmxt.model.ToBindingHealthCardBean;
import com.zallatix.wmxt.model.ToCheckUserBean;
import com.zallatix.wmxt.model.ToCloseAutoPayBean;
import com.zallatix.wmxt.model.ToCommentBean;
import com.zallatix.wmxt.model.ToFindDoctorBean;
import com.zallatix.wmxt.model.ToHelpListPageBean;
import com.zallatix.wmxt.model.ToHospitalInfoBean;
import com.zallatix.wmxt.model.ToOddStafflikeBean;
import com.zallatix.wmxt.model.ToOfficeInfoBean;
import com.zallatix.wmxt.model.ToOpenAccountBean;
import com.zallatix.wmxt.model.ToSendMessageBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;
import com.zallatix.wmxt.model.ToWalletcardlistBean;
import com.zallatix.wmxt.model.ToZanBean;
import com.zallatix.wmxt.model.ToZandataBean;
import com.zallatix.wmxt.model.UnbindingHealthCardBean;
import com.zallatix.wmxt.model.UpDiabetesFollowUpVisitBean;
import com.zallatix.wmxt.model.UpGetCouponBean;
import com.zallatix.wmxt.model.UpGetUserDetailBean;
import com.zallatix.wmxt.model.UpHealthRecordBean;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.model.UpOddStaffBean;
import com.zallatix.wmxt.model.UpRegAppointmentsBean;
import com.zallatix.wmxt.model.UpRequirementBean;
import com.zallatix.wmxt.model.UpScenesAllBean;
import com.zallatix.wmxt.model.UpdateBindingBean;
import com.zallatix.wmxt.model.UploadCertifyBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UploadPictureBean;
import com.zallatix.wmxt.model.UserAbilityListBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.UserCouponPagerBean;
import com.zallatix.wmxt.model.UserFeedBean;
import com.zallatix.wmxt.model.UserIdCertifyBean;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.model.UserPreferenceBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.model.WalletBean;
import com.zallatix.wmxt.model.WalletCardBean;
import com.zallatix.wmxt.model.WalletRechargeBean;
import com.zallatix.wmxt.model.XtCaseInfoBean;
import com.zallatix.wmxt.model.gjj.GJJHomeBean;
import com.zallatix.wmxt.model.gjj.GjjBankListBean;
import com.zallatix.wmxt.model.gjj.GjjChanneBean;
import com.zallatix.wmxt.model.gjj.GjjChannelSeqBean;
import com.zallatix.wmxt.model.gjj.GjjGetMoneyBean;
import com.zallatix.wmxt.model.gjj.GjjGetRelatInfoBean;
import com.zallatix.wmxt.model.gjj.GjjInfoArrayBean;
import com.zallatix.wmxt.model.gjj.GjjInfoBean;
import com.zallatix.wmxt.model.gjj.GjjInfoToCardBean;
import com.zallatix.wmxt.model.gjj.GjjJiaoYanBean;
import com.zallatix.wmxt.model.gjj.GjjLoginBean;
import com.zallatix.wmxt.model.gjj.GjjRegisBean;
import com.zallatix.wmxt.model.gjj.GjjUserIdCertifyBean;
import com.zallatix.wmxt.model.gjj.GjjZhuFangUpBean;
import com.zallatix.wmxt.model.gjj.RegisBean;
import com.zallatix.wmxt.model.gjj.UpGjjBankListBean;
import com.zallatix.wmxt.model.gjj.UpGjjGetMoneyBean;
import com.zallatix.wmxt.model.gjj.UpGjjRelatInfoBean;
import com.zallatix.wmxt.model.gjj.UpGjjRelatPOBean;
import com.zallatix.wmxt.model.gjj.UploadGLoginBean;
import com.zallatix.wmxt.model.gjj.WuyeGPOInfoBean;
import com.zallatix.wmxt.model.jkda.UpHealthCheckUpBean;
import com.zallatix.wmxt.model.jkda.UpHypertensionFollowUpVisitBean;
import com.zallatix.wmxt.model.jkda.UpOrgBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime, so no method here has a body. Calling a method
 * sends nothing. The request goes out when the returned Observable is subscribed, and each new
 * subscription sends it again. Resubscribing after an error therefore repeats a POST such as a
 * recharge or an order. No path starts with a slash, so each one is appended to the base URL's own
 * path instead of replacing it. Header and query arguments that are null are left out of the
 * request. Primitive int, float and boolean arguments are always sent.
 */
public interface ApiService {


    //登录

    @POST("user/login")
    Observable<Result<UserLoginModel>> login(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body LoginRequestModel body

    );

    //获取验证码
    @POST("system/generateSmsCode")
    Observable<Result<Object>> getVerycode(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body GetVerycodeRequestModel body
    );

    /**
     * Posts the RegisterRequestModel to user/register and parses the reply into UserLoginModel,
     * the same type login returns, so both flows give callers one result shape. The configured
     * converter serializes the body bean. Both header values go out as given, and a null one is
     * dropped instead of being sent empty. A later method binds this same path with different
     * arguments, so any change to this endpoint's contract affects both declarations.
     */
    @POST("user/register")
    Observable<Result<UserLoginModel>> register(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body RegisterRequestModel body
    );


    /**
     * Posts a FindPsdRequestModel to user/forgetPassword with both the location and token headers.
     * toforgetPassword, declared below, targets the same path but sends only AccessToken and a
     * ForgetPasswordBean body. The two calls differ in headers and body bean, not in endpoint. The
     * payload is typed Object, so only the Result wrapper is typed and the inner data has no
     * declared shape for callers to rely on.
     */
    @POST("user/forgetPassword")
    Observable<Result<Object>> find(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body FindPsdRequestModel body
    );
    /**
     * Multipart upload. fileCategory goes out as a named text part. The file part carries no name
     * in the annotation, so the MultipartBody.Part passed in must already hold its own form field
     * name and filename. The reply's elements are parsed as FileVedioBean.
     */
    @Multipart
    @POST("system/uploadFile")
    Observable<ResultArray<com.zallatix.wmxt.model.FileVedioBean>> uploadFileVedio(
            @Header("AccessToken") String access_token,
            @Part("fileCategory") RequestBody fileCategory,
            @Part MultipartBody.Part file);
    /**
     * Targets the same user/forgetPassword path as find but declares no access_location parameter,
     * so that header is never present on this request, not even as an empty value. The body is a
     * ForgetPasswordBean instead of FindPsdRequestModel. The server sees whichever field layout
     * the chosen bean serializes to. Callers that switch between the two methods change both the
     * header set and the JSON body.
     */
    @POST("user/forgetPassword")
    Observable<Result<Object>> toforgetPassword(
            @Header("AccessToken") String access_token,
            @Body ForgetPasswordBean forgetPasswordBean
    );

    /**
     * Posts to user/register, the same path as register, but declares only the two headers and no
     * body parameter, so the request carries no caller-supplied payload. The reply is parsed as
     * UserLoginModel. A separate GET to home/appVersion is declared further down as toAppVersion,
     * with a type and versionCode query and an AppVersionSuccessBean reply. The two methods share
     * no path or reply type.
     */
    @POST("user/register")
    Observable<Result<UserLoginModel>> toCheckVersion(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken
    );


    //三方登录
    @POST("user/campus/checkThirdAccount")
    Observable<Result<ThirdLoginBean>> thirdlogin(
            @Body ThirdLoginRequestModel body
    );

    //绑定三方账号
    @POST("user/campus/bindingAccount")
    Observable<Result<ToBindingAccountBean>> toBindingAccount(
            @Body BindingAccountBean bindingAccountBean
    );


    //修改密码
    @POST("user/modifyPassword")
    Observable<Result<Object>> updatePsd(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body RequestBody body);


    //图片上传
    @POST("system/imageUpload")
    Observable<Result<UploadImageBean>> uploadImage(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body RequestBody body);

    //获取个人中心信息
    @GET("user/center")
    Observable<Result<UserInfoBean>> getUserInfo(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Query("appId") String appId,
            @Query("userId") String userId);

    //个人信息修改
    @POST("user/updateMyCenterInfo")
    Observable<Result<DateuserInfoBean>> updateuserInfo(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body RequestBody body);

    //取消收藏三方应用
    @POST("user/addOrUpdateUsrFavorite")
    Observable<Result<NearZhandianListBean>> toOrUpdateUsrFavorite(
            @Header("AccessToken") String AccessToken);

    //意见反馈提交
    @POST("user/addUserFeedBack")
    Observable<Result<Object>> UserFeedBack(
            @Header("AccessToken") String AccessToken,
            @Body UserFeedBean body);

    //首页搜索
    @GET("home/search")
    Observable<Result<SearchResultBean>> search(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Query("appId") String appid,
            @Query("phoneType") int phonetype,
            @Query("keyWord") String keyWord,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize);

    //图片上传
    @POST("system/imageUpload")
    Observable<Result<UploadImageBean>> PostPicture(
            @Header("AccessToken") String AccessToken,
            @Body UploadPictureBean body);

    //身份证识别
    @POST("system/ocr/scan")
    Observable<Result<UpIdScanBean>> toidscan(
            @Header("AccessToken") String AccessToken,
            @Body IdscanBean idscanBean);

    //主页最新数据
    @GET("home/firstPageNews")
    Observable<Result<HomeNewsBean>> getHomeNewsInfo(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Query("channelId") String channelId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    //发布邻里
    @POST("moments/addNearLife")
    Observable<Result<NearLifeInfo>> addNearLife(
            @Header("AccessToken") String AccessToken,
            @Body AddNearLifeBean body);


    //用户昵称相关
    @GET("home/userPreference/getInfo")
    Observable<Result<UserPreferenceBean>> getUserPreference(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Query("appId") String appId,
            @Query("userId") String userId);

    //主板轮播
    @GET("home/firstPage")
    Observable<Result<HomeGXInfo>> getMainInfoList(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Query("appId") String appId,
            @Query("phoneType") String syspy,
            @Query("usageType") String usageType);

    //首页扩展服务
    @GET("home/extService/page")
    Observable<Result<ExtServiceBean>> toextService(
            @Header("AccessToken") String AccessToken,
            @Query("latitude") float latitude,
            @Query("longitude") float longitude);

    //跳转至邻里
    @GET("moments/list")
    Observable<Result<QuanListDataBean>> getQuanListData(
            @Header("AccessToken") String AccessToken,
            @Query("appId") String appId,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("description") String description);

    //邻里下面的小轮播图
    @GET("home/firstPageNews")
    Observable<Result<HomeNewsBean>> getQuanList(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Query("channelId") String channelId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    //邻里banner
    @GET("moments/bannerByType")
    Observable<Result<List<QuanBannerBean>>> getBannerByType(
            @Header("AccessToken") String AccessToken,
            @Query("type") String type);

    //欠费查询
    @GET("tapWater/getUserWaterRateByZlsno")
    Observable<Result<UserWaterRateByZlsnoBean>> toUserWaterRateByZlsno(
            @Header("AccessToken") String access_token,
            @Query("zlsNo") String zlsNo,
            @Query("areaType") String areaType);

    //水费缴费信息查询
    @GET("tapWater/queryUserGetSfInfoByZlsno")
    Observable<Result<QueryUserGetSfInfoByZlsnoBean>> toqueryUserGetSfInfoByZlsno(
            @Header("AccessToken") String access_token,
            @Query("areaType") String areaType,
            @Query("zlsNo") String zlsNo);

    //用水量查询
    @GET("tapWater/queryUserSFUsageInfoByZlsno")
    Observable<Result<QueryUserSFUsageInfoByZlsnoBean>> toqueryUserSFUsageInfoByZlsno(
            @Header("AccessToken") String access_token,
            @Query("areaType") String areaType,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("type") String type,
            @Query("zlsNo") String zlsNo);

    //燃气营业厅地址
    @GET("gas/getGasBusinessHallUrl")
    Observable<Result<GasBusinessHallUrlBean>> togetGasBusinessHallUrl(
            @Header("AccessToken") String access_token);

    //轮播图
    @GET("advert/getAdvBannerItemList")
    Observable<ResultDataList<GetAdvBannerItemListBean>> toGetAdvBannerItemList(
            @Header("AccessToken") String AccessToken,
            @Query("areaId") String areaId,
            @Query("place") String syspy);

    //轮播图用车端
    @GET("activityCoupon/app/getUserActivityInfo")
    Observable<ResultArray<UserActivityInfoBean>> togetUserActivityInfo(
            @Header("AccessToken") String AccessToken,
            @Query("payItem") int payItem);

    /**
     * Sends the AccessSign header alongside the token, like the two message-list posts further
     * down. querytype and isread are ints, so they are always written to the query string.
     * Arguments 1 and 0 produce querytype=1&isread=0, while a null appid is dropped. Query names
     * are sent exactly as written, so this call uses lower-case appid where others use appId. The
     * rrb-web/ prefix is appended to the base URL's path, unlike the unprefixed user/messagePage
     * POST used by toGrInfoList.
     */
    @GET("rrb-web/user/messagePage")
    Observable<Result<MsgCountInfo>> getMsgCount(
            @Header("AccessToken") String AccessToken,
            @Header("AccessSign") String AccessSign,
            @Query("querytype") int querytype,
            @Query("isread") int isread,
            @Query("appid") String appid);

    /**
     * Goes by position, not name: the first String argument, named regionId, is sent as fLatitude,
     * and the second, named userId, is sent as fLongitude. Callers must pass latitude first and
     * longitude second whatever the parameter names suggest. isShowSame is a boolean and is always
     * sent as true or false, while a null scope is left out. The reply is parsed with the
     * ResultDataList wrapper instead of Result, so callers read it through that type's accessors.
     */
    @GET("service/bus/getNearbyStations")
    Observable<ResultDataList<NearZhandianListBean>> getNearZhandianList(
            @Header("AccessToken") String AccessToken,
            @Query("fLatitude") String regionId,
            @Query("fLongitude") String userId,
            @Query("isShowSame") boolean isShowSame,
            @Query("scope") String scope);

    /**
     * Takes a raw okhttp RequestBody, which Retrofit sends as given without running the converter.
     * The caller therefore fixes both the bytes and the media type. A body built with the wrong
     * media type reaches the server unchanged. toGrInfoList, just below, has the same parameters
     * but posts to user/messagePage. Both parse into MsgListBean and both carry the AccessSign
     * header next to the token.
     */
    @POST("user/newsPage")
    Observable<Result<MsgListBean>> toGGInfoList(
            @Header("AccessToken") String access_token,
            @Header("AccessSign") String accessSign,
            @Body RequestBody body);
    //个人消息列表
    @POST("user/messagePage")
    Observable<Result<MsgListBean>> toGrInfoList(
            @Header("AccessToken") String access_token,
            @Header("AccessSign") String accessSign,
            @Body RequestBody body);
    //收藏
    @POST("rrb-web/tasks/demands/updateFavorite")
    Observable<Result<Object>> toCollect(
            @Header("access_location") String access_location,
            @Header("AccessToken") String access_token,
            @Body RequestBody body
    );

    //充值
    @POST("pay/payment/recharge")
    Observable<Result<ECrechargeMoneyBean>> toECrechargeMoney(
            @Header("AccessToken") String access_token,
            @Body ECardRechargeBean eCardRechargeBean
    );

    //优惠券限制的支付方式
    @GET("activityCoupon/app/getCouponLimitPayType")
    Observable<ResultDataList<CouponLimitPayTypeBean>> toCouponLimitPayType(
            @Header("AccessToken") String access_token,
            @Query("couponId") String couponId
    );

    /**
     * Posts to pay/payment/recharge, the same path as toECrechargeMoney, and parses the same
     * ECrechargeMoneyBean reply. The difference is the body. Here it is a raw RequestBody that the
     * caller must serialize and label with a media type. The other method takes an
     * ECardRechargeBean that the converter serializes. Both are charging POSTs, so each extra
     * subscription submits another recharge request.
     */
    @POST("pay/payment/recharge")
    Observable<Result<ECrechargeMoneyBean>> torechargeMoney(
            @Header("AccessToken") String access_token,
            @Body RequestBody body
    );

    //财务系统用户信息查询
    @GET("financial/appUser/getUserDetail")
    Observable<Result<UpGetUserDetailBean>> toGetUserDetail(
            @Query("registerPhone") String phone
    );


    //分享有礼的分享码
    @GET("user/getUserInviteInfo")
    Observable<Result<GetUserInviteInfoBean>> toGetUserInviteInfo(
            @Header("AccessToken") String access_token
    );
    //分享有礼的填写测试
    @GET("system/getInviter")
    Observable<Result<GetInviterBean>> toGetInviter(
    );

    //查询用户可用优惠券
    @GET("activityCoupon/app/getCouponPager")
    Observable<Result<CouponPagerBean>> toCouponPager(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("status") String status
    );

    /**
     * GETs hospital orders filtered by healthId, with pageNum and pageSize passed as strings, so a
     * null page value is simply omitted. toCancelAppointments posts to a different path yet parses
     * its reply into this same OrderInfoPagerBean type. A change to that bean affects both the
     * list call and the cancel call. togetBindingHealthCardDetail also keys on a healthId query.
     */
    @GET("hospital/orderInfoPager")
    Observable<Result<OrderInfoPagerBean>> toOrderInfoPager(
            @Header("AccessToken") String access_token,
            @Query("healthId") String healthId,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    //退款申请
    @POST("refund/pyt/orderRefund")
    Observable<Result<Object>> toOrderRefund(
            @Header("AccessToken") String access_token,
            @Body RefundBean refundBean
    );

    /**
     * The blank line between the annotation and the method has no effect, and the GET still
     * applies to toFixedListByCategory. areaId, categoryId and phoneType are all strings, and each
     * is dropped when null. In search, phoneType is an int and is always sent. The same query name
     * therefore appears in requests with different Java types. The caller is responsible for the
     * textual value.
     */
    @GET("home/getFixedListByCategory")

    Observable<Result<FixedListBycategoryBean>> toFixedListByCategory(
            @Header("AccessToken") String access_token,
            @Query("areaId") String areaId,
            @Query("categoryId") String categoryId,
            @Query("phoneType") String phoneType
    );
    /**
     * 获取所有功能分类下的快捷服务
     * @param phoneType 端类型：1 为手机端
     */
    @GET("home/moreFixedList")
    Observable<Result<MoreFixedListBean>> toMoreFixedList(
            @Header("AccessToken") String access_token,
            @Query("phoneType") String phoneType
    );
    //用车端设置支付密码
    @POST("pay/wallet/setPayInfo")
    Observable<Result<Object>> toSetPayInfo(
            @Header("AccessToken") String access_token,
            @Body PayInfoBean payInfoBean
    );

    /**
     * Sends keyword, coordinates and paging to civicaffairs/listPage and parses CivicafListBean.
     * toHelplistPage, further down, hits the same path without a keyword parameter and parses
     * ToHelpListPageBean. With a null keyword, this call's query string holds the same latitude,
     * longitude, pageNum and pageSize as that one. The two methods then differ only in the bean
     * the reply is read into.
     */
    @GET("civicaffairs/listPage")
    Observable<Result<CivicafListBean>> tolistPage(
            @Header("AccessToken") String access_token,
            @Query("keyword") String keyword,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**
     * Sends only paging to civicaffairs/myfavorite. No user or app id is in the query, so the
     * AccessToken header is the only per-user value in the request. A null token removes the
     * header entirely instead of sending an empty one. pageNum and pageSize are strings. A caller
     * passing "1" and "10" produces pageNum=1&pageSize=10.
     */
    @GET("civicaffairs/myfavorite")
    Observable<Result<MyfavoriteBean>> toMfavorite(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    //获取理由文案
    @GET("civicaffairs/demands")
    Observable<Result<DemandsTypeBean>> toDemand2(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("status") String status
    );
    /**
     * Posts a FindDoctorBean to hospital/findDoctor and parses ToFindDoctorBean. Most hospital
     * calls follow the same pairing: a plain request bean goes out and a To-prefixed bean comes
     * back, as with hospital info, office info and health card binding. The overloaded
     * toFindDoctorPlan methods are unrelated to this path. One posts to hospital/regAppointments
     * and the other to hospital/findDoctorPlan, chosen by the body bean type at compile time.
     */
    @POST("hospital/findDoctor")
    Observable<Result<ToFindDoctorBean>> toFindDoctor(
            @Header("AccessToken") String access_token,
            @Body FindDoctorBean findDoctorBean
    );
   /**
    * GETs pay/walletcard/list with only the token, so it has no paging or card-type filter.
    * toWalletCard instead queries abchina/walletCard/info with a cardType and parses a different
    * bean, WalletCardBean. The extra indentation on this line has no effect on the annotation. The
    * reply is ToWalletcardlistBean.
    */
   @GET("pay/walletcard/list")
    Observable<Result<ToWalletcardlistBean>> toWalletcardlist(
            @Header("AccessToken") String access_token
    );
    /**
     * Pages through caseInfo/getMyXtCaseInfo with pageNum, pageSize and infoType, all as strings,
     * so any null one is dropped from the query. Related case calls are bound to different paths:
     * toSquareXtCaseInfo filters by rqstType, toXtCaseInfoByCaseSerial fetches one record by
     * caseSerial, and toaddXtCaseInfo posts a new XtCaseInfoBean. Each parses its own bean, so no
     * reply type is shared between them.
     */
    @GET("caseInfo/getMyXtCaseInfo")
    Observable<Result<MyXtCaseInfoBean>> toMyXtCaseInfo(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("infoType") String infoType
    );
    //需求列表
    @GET("civicaffairs/demands")
    Observable<Result<DemandsBean>> toDemands(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("status") String status
    );
    //服务商列表
    @GET("civicaffairs/suppliers")
    Observable<Result<SuppliersBean>> toSuppliers(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("status") String status
    );
    //展示认证图片
    @GET("user/getUserIdCertify")
    Observable<Result<GjjUserIdCertifyBean>> toUserIdCertify(
            @Header("AccessToken") String access_token
    );

    //查询实名认证信息
    @GET("user/getUserIdCertify")
    Observable<Result<UserIdCertifyBean>> togetUserIdCertify(
            @Header("AccessToken") String access_token
    );

    //身份验证绑定
    @POST("user/submitIdCertify")
    Observable<Result<Object>> idcertify(
            @Header("access_location") String access_location,
            @Header("AccessToken") String AccessToken,
            @Body RequestBody body
    );


    /**
     * gjj/wrap is bound by ten methods in this interface, this one included. They differ only in
     * body bean and reply type. The URL is identical, so the server can tell them apart only from
     * the body contents. The reply is parsed into whatever type the chosen method declares.
     * Calling the wrong one still sends a well-formed request, but the reply is read into an
     * unrelated bean. This one sends GjjInfoToCardBean and reads GJJHomeBean.
     */
    @POST("gjj/wrap")
    Observable<Result<GJJHomeBean>> toWrap(
            @Header("AccessToken") String access_token,
            @Body GjjInfoToCardBean gjjInfoToCardBean
    );

    /**
     * The only gjj call with its own path, gjj/register, instead of the shared gjj/wrap. It sends
     * a GjjRegisBean and reads RegisBean. toGjjJy, on gjj/wrap, parses its reply into the same
     * RegisBean type. That single bean must therefore fit replies from two different endpoints,
     * and changing its fields affects both.
     */
    @POST("gjj/register")
    Observable<Result<RegisBean>> toRegis(
            @Header("AccessToken") String access_token,
            @Body GjjRegisBean gjjRegisBean
    );

    /**
     * A gjj/wrap call that sends an UploadGLoginBean and reads GjjLoginBean. Unlike the app's own
     * login, it declares no access_location header and takes the AccessToken that the other gjj
     * calls also take. A null token drops the header. The reply type is separate from
     * UserLoginModel, so the two sign-ins never share a parser.
     */
    @POST("gjj/wrap")
    Observable<Result<GjjLoginBean>> toLogin(
            @Header("AccessToken") String access_token,
            @Body UploadGLoginBean uploadGLoginBean
    );

    /**
     * Sends a GjjJiaoYanBean through gjj/wrap and parses the reply as RegisBean, the same type
     * toRegis uses for gjj/register. A check through this call and a registration therefore come
     * back in one reply shape. Only the body bean tells the server which operation is requested.
     */
    @POST("gjj/wrap")
    Observable<Result<RegisBean>> toGjjJy(
            @Header("AccessToken") String access_token,
            @Body GjjJiaoYanBean gjjJiaoYanBean
    );

    /**
     * Sends a GjjGetRelatInfoBean through gjj/wrap and reads UpGjjRelatInfoBean. Several gjj calls
     * follow this pattern, sending a Gjj-prefixed request bean and receiving an Up-prefixed reply
     * bean. toGjjGetMoney and toGjjBankList below do the same, and toGjjRelatPO pairs a
     * WuyeGPOInfoBean with an UpGjjRelatPOBean.
     */
    @POST("gjj/wrap")
    Observable<Result<UpGjjRelatInfoBean>> toGjjRelatInfo(
            @Header("AccessToken") String access_token,
            @Body GjjGetRelatInfoBean gjjGetRelatInfoBean
    );

    /**
     * Sends a GjjGetMoneyBean through gjj/wrap and reads UpGjjGetMoneyBean. Like every POST here,
     * the request is sent again on each subscription. A retry operator or a second subscriber on
     * the same Observable therefore resubmits the identical body to the server.
     */
    @POST("gjj/wrap")
    Observable<Result<UpGjjGetMoneyBean>> toGjjGetMoney(
            @Header("AccessToken") String access_token,
            @Body GjjGetMoneyBean gjjGetMoneyBean
    );

    /**
     * Sends a GjjBankListBean through gjj/wrap and reads UpGjjBankListBean. Although this call
     * only fetches a list, it is a POST with a body, like the rest of the gjj/wrap family. Any
     * filter values travel in the bean and not in the query string.
     */
    @POST("gjj/wrap")
    Observable<Result<UpGjjBankListBean>> toGjjBankList(
            @Header("AccessToken") String access_token,
            @Body GjjBankListBean gjjBankListBean
    );

    @POST("gjj/wrap")
    Observable<Result<GjjInfoArrayBean>> toGJJInfoPage(
            @Header("AccessToken") String access_token,
            @Body GjjInfoBean gjjInfoBean
    );

    /**
     * Sends a WuyeGPOInfoBean through gjj/wrap and reads UpGjjRelatPOBean. It is the one gjj/wrap
     * call whose request bean does not carry the Gjj prefix, but it reaches the same URL as the
     * others. Only the serialized body distinguishes it from them.
     */
    @POST("gjj/wrap")
    Observable<Result<UpGjjRelatPOBean>> toGjjRelatPO(
            @Header("AccessToken") String access_token,
            @Body WuyeGPOInfoBean wuyeGPOInfoBean
    );

    /**
     * Sends a GjjChannelSeqBean through gjj/wrap and parses the reply into GjjChanneBean, the type
     * name used here as declared. The reply is typed per method, so the server's answer to this
     * body is always read as GjjChanneBean, whatever it actually contains.
     */
    @POST("gjj/wrap")
    Observable<Result<GjjChanneBean>> toGjjChannelSeq(
            @Header("AccessToken") String access_token,
            @Body GjjChannelSeqBean gjjChannelSeqBean
    );

    /**
     * Sends a GjjZhuFangUpBean through gjj/wrap with an Object payload type. Only the Result
     * wrapper is typed, and callers get no declared fields for the inner data. It is the only
     * gjj/wrap call in this interface with an untyped reply.
     */
    @POST("gjj/wrap")
    Observable<Result<Object>> toGjjZhuFang(
            @Header("AccessToken") String access_token,
            @Body GjjZhuFangUpBean gjjZhuFangUpBean
    );

    /**
     * Pages through caseInfo/getSquareXtCaseInfo with the same string pageNum and pageSize as
     * toMyXtCaseInfo, but it filters by rqstType instead of infoType. The two differ in path,
     * filter name and reply bean, SquareXtCaseInfoBean versus MyXtCaseInfoBean. A null rqstType is
     * omitted from the query.
     */
    @GET("caseInfo/getSquareXtCaseInfo")
    Observable<Result<SquareXtCaseInfoBean>> toSquareXtCaseInfo(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("rqstType") String rqstType
    );
    //取消预约挂号
    @POST("hospital/cancelOrRefundAppointments")
    Observable<Result<OrderInfoPagerBean>> toCancelAppointments(
            @Header("AccessToken") String access_token,
            @Body CancelAppointmentBean cancelAppointmentBean
    );

    //获取验证码
    @POST("system/generateSmsCode")
    Observable<Result<Object>> toGenerateSmsCode(
            @Body GenerateSmsCodeBean body
    );

    //绑定学生信息(非税缴费）
    @POST("nonTax/education/studentsBinding")
    Observable<Result<ToStudentsBindingBean>> toStudentsBinding(
            @Header("AccessToken") String access_token,
            @Body StudentsBindingBean studentsBindingBean
    );

    //已绑定学生信息查询（非税缴费）
    @GET("nonTax/education/studentsBindingPager")
    Observable<Result<StudentsBindingPagerBean>> toStudentsBindingPager(
            @Header("AccessToken") String access_token,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize
    );

    //根据在校生id获取非税缴费跳转地址
    @GET("nonTax/getNonTaxPayUrl")
    Observable<Result<NonTaxPayUrlBean>> toNonTaxPayUrl(
            @Header("AccessToken") String access_token,
            @Query("schoolStudentId") String schoolStudentId);

    //校验用户（招行关联）
    @POST("abchina/checkUser")
    Observable<Result<ToCheckUserBean>> tocheckUser(
            @Header("AccessToken") String access_token,
            @Body CheckUserBean checkUserBean
    );

   // 电子钱包绑定定时任务
    @POST("abchina/queryStateAndBalance")
    Observable<Result<Object>> toQueryStateAndBalance(
            @Header("AccessToken") String access_token);

    //招行充值
    @POST("abchina/recharge")
    Observable<Result<ToAbcRechargeBean>> toabcRecharge(
            @Header("AccessToken") String access_token,
            @Body AbcRechargeBean abcRechargeBean
    );

    //招行开户
    @POST("abchina/openAccount")
    Observable<Result<ToOpenAccountBean>> toOpenAccount(
            @Header("AccessToken") String access_token,
            @Body OpenAccountBean openAccountBean);

//招行代理开户
    @POST("abchina/agentSign/apply")
    Observable<Result<ToAgentSignBean>> toAgentSign(
            @Header("AccessToken") String access_token,
            @Body AgentSignBean agentSignBean);

    //招行代理开户获取验证码
    @POST("abchina/agentSign/sendMessage")
    Observable<Result<AgentSendMessageBena>> toAgentSendMessage(
            @Header("AccessToken") String access_token);

    //招行代理开户回显图片
    @POST("abchina/agentSign/confirm")
    Observable<Result<ToAgentconfirmBean>> toAgentconfirm(
            @Header("AccessToken") String access_token,
            @Body AgentconfirmBean agentconfirmBean
    );

    //绑定招行/已绑定解绑
    @POST("abchina/sendMessage")
    Observable<Result<ToSendMessageBean>> toSendMessage(
            @Header("AccessToken") String access_token,
            @Body SendMessageBean sendMessageBean);
//招行钱包卡查询绑定状态
    @GET("abchina/walletCard/info")
    Observable<Result<WalletCardBean>> toWalletCard(
            @Header("AccessToken") String access_token,
            @Query("cardType") String cardType
    );

    //获取紧急联系人
    @GET("strategy/config/getInfo")
    Observable<Result<InfoBean>> toInfo(
            @Header("AccessToken") String access_token,
            @Query("configName") String configName

    );

    //按配置名查询配置
    @GET("strategy/config/getInfo")
    Observable<Result<ConfigBean>> toconfig(
            @Header("AccessToken") String access_token,
            @Query("configName") String configName
    );

    //按配置名查询配置
    @GET("strategy/config/getInfo")
    Observable<Result<GetInfoBean>> togetInfo(
            @Header("AccessToken") String access_token,
            @Query("configName") String configName
    );

    //查询邻里天地是否开通定位
    @GET("civicaffairs/postSceneConfig/getInfo")
    Observable<Result<PostSceneConfigBean>> topostSceneConfig(
            @Header("AccessToken") String access_token,
            @Query("appId") String appId,
            @Query("areaId") String areaId,
            @Query("usageType") String usageType
    );

//	 处理需求 civicaffairs/demands/requirement
    @POST("civicaffairs/demands/requirement")
    Observable<Result<UpRequirementBean>> torequirement(
            @Header("AccessToken") String access_token,
            @Body RequirementBean requirementBean
    );

//    获取需求类型详情 civicaffairs/demands/scenes/all
    @GET("civicaffairs/demands/scenes/all")
    Observable<Result<UpScenesAllBean>> toScenesAll(
            @Header("AccessToken") String access_token
    );

//    	新增编辑评价 civicaffairs/evaluate
    @POST("civicaffairs/evaluate")
    Observable<Result<Object>> toevaluate(
            @Header("AccessToken") String access_token,
            @Body EvaluateBean evaluateBean
    );

    //	/civicaffairs/demands/deleteTask 删除我的任务

    @POST("civicaffairs/demands/deleteTask")
    Observable<Result<Object>> todeleteTask(
            @Header("AccessToken") String access_token,
            @Body DemandsRevokeBean demandsRevokeBean
    );

    //	/civicaffairs/demands/revoke 撤销我的任务
    @POST("civicaffairs/demands/revoke")
    Observable<Result<Object>> torevoke(
            @Header("AccessToken") String access_token,
            @Body DemandsRevokeBean demandsRevokeBean
    );

    //	查询任务详情

    @GET("civicaffairs/getTaskDetail")
    Observable<Result<TaskDetailBean>> toTaskDetail(
            @Header("AccessToken") String access_token,
            @Query("taskId") String taskId
    );

    //	接受任务
    @POST("civicaffairs/accept")
    Observable<Result<TaskDetailBean>> toTaccept(
            @Header("AccessToken") String access_token,
            @Body TacceptBean tacceptBean
    );

//    /hospital/bindingHealthCard 绑定就诊卡
    @POST("hospital/bindingHealthCard")
    Observable<Result<ToBindingHealthCardBean>> toBindingHealthCard(
            @Header("AccessToken") String access_token,
            @Body BindingHealthCardBean bindingHealthCardBean
    );
//    /hospital/getBindingHealthCardList 就诊卡列表
@GET("hospital/getBindingHealthCardList")
Observable<Result<BindingHealthCardListBean>> toBindingHealthCardList(
        @Header("AccessToken") String access_token,
        @Query("code") String code
);
//    	/hospital/diabetesFollowUpVisit 糖尿病随访信息
@GET("hospital/diabetesFollowUpVisit")
Observable<Result<UpDiabetesFollowUpVisitBean>> todiabetesFollowUpVisit(
        @Header("AccessToken") String access_token,
        @Query("idCard") String code
);
//    /hospital/healthCheckUp  健康查体

    @GET("hospital/healthCheckUp")
    Observable<Result<UpHealthCheckUpBean>> tohealthCheckUp(
            @Header("AccessToken") String access_token,
            @Query("idCard") String code
    );
    //    /hospital/hypertensionFollowUpVisit  高血压随访信息
    @GET("hospital/hypertensionFollowUpVisit")
    Observable<Result<UpHypertensionFollowUpVisitBean>> tohypertensionFollowUpVisit(
            @Header("AccessToken") String access_token,
            @Query("idCard") String code
    );
    //    /hospital/regAppointments 挂号预约对象/
    @POST("hospital/regAppointments")
    Observable<Result<UpRegAppointmentsBean>> toFindDoctorPlan(
            @Header("AccessToken") String access_token,
            @Body RegAppointmentBean regAppointmentBean
    );

    //    /hospital/getOrg   根据条件获取组织
    @GET("hospital/getOrg")
    Observable<Result<UpOrgBean>> toOrg(
            @Header("AccessToken") String access_token
    );

    //    /hospital/healthRecord 居民健康档案
    @GET("hospital/healthRecord")
    Observable<Result<UpHealthRecordBean>> tohealthRecord(
            @Header("AccessToken") String access_token,
            @Query("idCard") String code
    );

    /************************************* 公用区域 *****************************************/
//    /pay/payment/getBalance 用户账户余额  只需要access_token
    @GET("pay/payment/getBalance")
    Observable<Result<BalanceBean>> toBalance(
            @Header("AccessToken") String access_token
    );
//    /pay/wallet/payPreCheck 用户支付前余额是否充足、账户是否合法校验
    @POST("pay/wallet/payPreCheck")
    Observable<Result<AccountSafetypayPreCheckBean>> toAccountSafetypayPreCheck(
            @Header("AccessToken") String access_token,
            @Body PayPreCheckBean payPreCheckBean
    );
//    	/pay/getPaymentList 查询支付方式 接口 只需要
    @GET("pay/getPaymentList")
    Observable<Result<PaymentListBean>> toPaymentList(
            @Header("AccessToken") String access_token,
            @Query("payItem") String payItem
    );
//    /order/pageQuery  payItem 1.智慧金华消费 (传递96)2.政务超市消费 (传递97) 3. 挂号(传递98) 4.停车缴费(传递99) 5.智慧养老-通卡充值(传递100) 6.智慧养老-床位费(传递101) 7.智慧养老-床位费上浮(传递102) 8.物业费缴费(传递103)

    @GET("order/pageQuery")
    Observable<Result<BillPageQueryBean>> topageQuery(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("payItem") String payItem
    );
//    order/getOrderInfo 订单详情 只需要 billId:订单详情id  access_token

    @GET("order/getOrderInfo")
    Observable<Result<OrderInfoBean>> toOrderInfo(
            @Header("AccessToken") String access_token,
            @Query("billId") String billId
    );

    /************************************巴士***************************************************************************/

//   /pay/wallet/setPayInfo 用户绑定/修改密码
    @POST("pay/wallet/setPayInfo")
    Observable<Result<Object>> tosetPayInfo(
            @Header("AccessToken") String access_token,
            @Body SetPayInfoBean setPayInfoBean
    );
//    entity/bus/bindingBusCard 绑定身份证

    @POST("entity/bus/bindingBusCard")
    Observable<Result<Object>> tobindingBusCard(
            @Header("AccessToken") String access_token,
            @Body IdCardBean idCardBean
    );
//    /entity/getEntityByZlsCode  获取主体和证件号码 只需要 access_token
    @GET("entity/getEntityByZlsCode")
    Observable<Result<EntityByCodeBean>> tobycodezls(
            @Header("AccessToken") String access_token

    );

//    /bus/genQrcode 获取生成二维码公钥 只需要 access_token

    @POST("bus/genQrcode")
    Observable<Result<QecodeBeean>> togenQecode(
            @Header("AccessToken") String access_token
    );

//    /bus/genQrcodeZXing 获取乘车二维码 只需要 access_token
    @POST("bus/genQrcodeZXing")
    Observable<Result<QecodeBeean>> toQrcodeZXing(
            @Header("AccessToken") String access_token
    );
//   service/bus/search  关键字 模糊搜索 keyword
    @GET("service/bus/search")
    Observable<Result<BusSearchBean>> toBussearch(
            @Header("AccessToken") String access_token,
            @Query("isOnlyStation") String isOnlyStation,
            @Query("keyword") String keyword,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

//    	bus/drivingRecord  乘车记录只需要 cardId
@GET("bus/drivingRecord")
Observable<Result<DrivingRecordBean>> toDrivingRecord(
        @Header("AccessToken") String access_token,
        @Query("cardId") String cardId,
        @Query("pageNum") String pageNum,
        @Query("pageSize") String pageSize
);

//    nfcBinding/binding/check  查询卡片是否开通NFC
    @GET("nfcBinding/binding/check")
    Observable<Result<CheckOpenNfcBean>> toCheckOpenNfc(
            @Header("AccessToken") String access_token,
            @Query("cardId") String cardId
    );

//    nfcBinding/binding/list  NFC绑定列表
    @GET("nfcBinding/binding/list")
    Observable<Result<NfcBindBean>> toNfcBinding(
            @Header("AccessToken") String access_token,
            @Query("cardId") String cardId,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

//    nfc/nfc/applyOrder  NFC充值下单
    @POST("nfc/nfc/applyOrder")
    Observable<Result<TOApplyOrederBean>> toApplyOrder(
            @Header("AccessToken") String access_token,
            @Body ApplyOrderBean applyOrderBean
    );

//    nfc/nfc/applyWalletRecharge  申请写卡
    @POST("nfc/nfc/applyWalletRecharge")
    Observable<Result<ApplyWalletBean>> toNfcApplyWrite(
            @Header("AccessToken") String access_token,
            @Body NfcApplyWriteBean nfcApplyWriteBean
    );

//    nfc/nfc/confirmWalletRecharge  确认写卡
    @POST("nfc/nfc/confirmWalletRecharge")
    Observable<Result<Object>> toConfirmWalletRecharge(
            @Header("AccessToken") String access_token,
            @Body WalletBean walletBean
    );

//    nfc/writeExceptionWalletRecharge  写卡异常处理
    @POST("nfc/writeExceptionWalletRecharge")
    Observable<Result<Object>> toWalletRecharge(
            @Header("AccessToken") String access_token,
            @Body WalletRechargeBean walletRechargeBean
    );

//    nfc/nfc/orderPager  NFC充值订单列表
    @GET("nfc/nfc/orderPager")
    Observable<Result<OrderPagerBean>> toOrderPager(
            @Header("AccessToken") String access_token,
            @Query("cardId") String cardId,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("plantOrderId") String plantOrderId
    );

//    nfc/nfc/queryOrder  查询NFC订单
    @GET("nfc/nfc/queryOrder")
    Observable<Result<QueryOrderBean>> toQueryOrder(
            @Header("AccessToken") String access_token,
            @Query("cardId") String cardId
    );
//	/caseInfo/getXtCaseInfoByCaseSerial
    @GET("caseInfo/getXtCaseInfoByCaseSerial")
    Observable<Result<CaseInfoByCaseSerialBean>> toXtCaseInfoByCaseSerial(
            @Header("AccessToken") String access_token,
            @Query("caseSerial") String caseSerial
    );
//    recommend 线路走向
    @GET("service/bus/recommend")
    Observable<Result<RecommendBean>> toRecommend(
            @Header("AccessToken") String access_token,
            @Query("originLon") String originLon,
            @Query("originLat") String originLat,
            @Query("destinationLon") String destinationLon,
            @Query("destinationLat") String destinationLat,
            @Query("strategy") String  strategy
    );

//		/civicaffairs/ability/getProfessionAndAbility  只需要 access_token
    @GET("civicaffairs/ability/getProfessionAndAbility")
    Observable<Result<ProfessionAndAbilityBean>> togetProfessionAndAbility(
            @Header("AccessToken") String access_token,
            @Query("requireCertification") String requireCertification
    );

    /**
     * 查询 用户附近路线
     *
     * 代码：chLineID 行政编号：iDirection 线路名：waitingStationName  经度：fLongitude 纬度：fLatitude  只需要 access_token
     */
    @GET("service/bus/getLineBusList")
    Observable<ResultDataList<GetLineBusListBean>> togetLineBusList(
            @Header("AccessToken") String access_token,
            @Query("chLineID") String chLineID,
            @Query("fLatitude") String fLatitude,
            @Query("fLongitude") String fLongitude,
            @Query("iDirection") String iDirection,
            @Query("waitingStationName") String waitingStationName
            );

    /**
     *查询 用户能力信息
     *
     * 只需要access_token
     */
    @GET("civicaffairs/ability/getUserAbilityList")
    Observable<Result<UserAbilityListBean>> togetUserAbilityList(
            @Header("AccessToken") String access_token
    );

    /**
     * 增加用户能力信息
     * 参数
     *   certifyUrl 证件地址 只需要 只需要access_token
     *   profession 特长 只需要access_token
     *   remark 特长说明 只需要access_token
     *   authed 只需要access_token
     */
    @POST("civicaffairs/ability/addUserAbility")
    Observable<Result<Object>> toAddUserAbility(
            @Header("AccessToken") String access_token,
            @Body AddUserAbilityBean addUserAbilityBean
    );

    /**
     * 上传认证文件
     * 参数
     *   certifyUrl 证件地址 只需要 只需要access_token
     *   profession 资质 只需要access_token
     *   professionName 资质名称 只需要access_token
     */
    @POST("civicaffairs/ability/uploadCertify")
    Observable<Result<Object>> toUploadCertify(
            @Header("AccessToken") String access_token,
            @Body UploadCertifyBean uploadCertifyBean
    );

    /**
     *删除证件
     *
     * id:需求删除ID 只需要access_token
     */

    @GET("civicaffairs/ability/deleteUserAbility")
    Observable<Result<Object>> toDeleteUserAbility(
            @Header("AccessToken") String access_token,
            @Query("id") String id
    );

    /**
     * /nonTax/education/getSchoolList 只需要access_token
     */
    @GET("nonTax/education/getSchoolList")
    Observable<Result<SchoolListBean>> toSchoolList(
            @Header("AccessToken") String access_token
    );

    /**
     *
     * /nonTax/education/pager 缴费查询
     *
     *     cardType,
     *     entId,
     *     studentId,
     *     pageNum,
     *    pageSize
     *    只需要access_token
     */
    @GET("nonTax/education/pager")
    Observable<Result<EducationpagerBean>> toEducationpager(
            @Header("AccessToken") String access_token,
            @Query("cardType") Integer cardType,
            @Query("entId") String entId,
            @Query("studentId") String studentId,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize

    );

    /**
     * /order/pageQuery
     * pageNum
     * pageSize
     * 只需要access_token
     */
    @GET("order/pageQuery")
    Observable<Result<BillPageQueryBean>> tobillpageQuery(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    /**
     * /order/pageQuery
     * type
     * 1.智慧金华消费 2.政务超市消费 3. 挂号 4.停车缴费 5.智慧养老-通卡充值 6.智慧养老-床位费
     * 7.智慧养老-床位费上浮 8.物业费缴费 9. 染发秒杀 10. 非税缴费 (传递相应数字)
     * pageNum
     *pageSize
     * 只需要access_token
     */
    @GET("order/pageQuery")
    Observable<Result<BillPageQueryBean>> tobillpageQuery(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("type") String type
    );


    /**
     * /entity/file/getEntFileByPage
     */
    @GET("entity/file/getEntFileByPage")
    Observable<Result<EntFileByPageBean>> toEntFileByPage(
            @Header("AccessToken") String access_token,
            @Query("code") String code,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**
     * entity/getEntBindingInfo
     */
    @GET("entity/getEntBindingInfo")
    Observable<Result<EntBindingInfoBean>> toEntBindingInfo(
            @Header("AccessToken") String access_token,
            @Query("code") String code,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**
     * entity/updateBinding
     */
    @POST("entity/updateBinding")
    Observable<Result<Object>> toupdateBinding(
            @Header("AccessToken") String access_token,
            @Body UpdateBindingBean updateBindingBean
    );

    /**
     * entity/notice/getNoticeByPage
     */
    @GET("entity/notice/getNoticeByPage")
    Observable<Result<NoticeByPage>> toNoticeByPage(
            @Header("AccessToken") String access_token,
            @Query("code") String code,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**
     * hospital/unbindingHealthCard
     */
    @POST("hospital/unbindingHealthCard")
    Observable<Result<Object>> tounbindingHealthCard(
            @Header("AccessToken") String access_token,
            @Body UnbindingHealthCardBean unbindingHealthCardBean
    );

    /**
     * /hospital/getBindingHealthCardDetail
     */
    @GET("hospital/getBindingHealthCardDetail")
    Observable<Result<BindingHealthCardDetailBean>> togetBindingHealthCardDetail(
            @Header("AccessToken") String access_token,
            @Query("healthId") String healthId
    );

    //医院信息
    @POST("hospital/hospitalInfo")
    Observable<Result<ToHospitalInfoBean>> toHospitalInfo(
            @Header("AccessToken") String access_token,
            @Body HospitalInfoBean hospitalInfoBean
    );

    //就诊列表
    @POST("hospital/findDoctorPlan")
    Observable<Result<JsonObject>> toFindDoctorPlan(
            @Header("AccessToken") String access_token,
            @Body FindDoctorPlanBean findDoctorPlanBean
    );
//医生详情 hospital/officeInfo
    @POST("hospital/officeInfo")
    Observable<Result<ToOfficeInfoBean>> toOfficeInfo(
            @Header("AccessToken") String access_token,
            @Body OfficeInfoBean officeInfoBean
    );

    //	 行政端-获取事务分类
    @GET("civicaffairs/demands/find")
    Observable<Result<DemandsFindBean>> todemandsFind(
            @Header("AccessToken") String access_token,
            @Query("appId") String appId,
            @Query("sceneName") String sceneName
    );

    /**
     * Posts a TODateFavoriteBean to civicaffairs/updateFavorite. toCollect, higher up, posts a raw
     * RequestBody with a location header to rrb-web/tasks/demands/updateFavorite. Despite the
     * similar endpoint names, the two calls reach different paths with different body handling.
     * Here the converter serializes the bean. There the caller supplies the bytes and media type.
     */
    @POST("civicaffairs/updateFavorite")
    Observable<Result<Object>> todateFavorite(
            @Header("AccessToken") String access_token,
            @Body TODateFavoriteBean toDateFavoriteBean
    );

     /**
      * /autoPayment/zhxt/autoPayPager  自动缴费-开通查询
     */
    @GET("autoPayment/zhxt/autoPayPager")
    Observable<Result<ToAutoPayPagerBean>> toAutoPayPager(
            @Header("AccessToken") String access_token,
            @Query("serialNo") String serialNo,
            @Query("type") String type,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**
     * /autoPayment/zhxt/checkIsSetPassword//自动缴费查看是否设置了密码
     */
    @GET("autoPayment/zhxt/checkIsSetPassword")
    Observable<Result<CheckIsSetPasswordBean>> tocheckIsSetPassword(
            @Header("AccessToken") String access_token
    );
    /**
     * /autoPayment/zhxt/feedBack                 自动缴费-操作反馈
     */
    @POST("autoPayment/zhxt/feedBack")
    Observable<Result<Object>> toFeedBack(
            @Header("AccessToken") String access_token,
            @Body FeedBackBean feedBackBean);

    /**
     *开通自动缴费
     * /autoPayment/zhxt/openAutoPayment
     */
    @POST("autoPayment/zhxt/openAutoPayment")
    Observable<Result<Object>> toopenAutoPayment(
            @Header("AccessToken") String access_token,
            @Body OpenAutoPaymentBean openAutoPaymentBean);

    /**
     *
     * /autoPayment/zhxt/autoPayDetail //自动缴费-查询明细
     */
    @GET("autoPayment/zhxt/autoPayDetail")
    Observable<Result<AutoPayDetailBean>> toAutoPayDetail(
            @Header("AccessToken") String access_token,
            @Query("serialNo") String serialNo,
            @Query("type") String type
    );

    /**
     * /autoPayment/zhxt/autoPayInfo  自动缴费-查询信息
     */
    @GET("autoPayment/zhxt/autoPayInfo")
    Observable<Result<AutoPayInfoBean>> toAutoPayInfo(
            @Header("AccessToken") String access_token,
            @Query("serialNo") String serialNo,
            @Query("type") String type
    );

    /**
     * status
     * 自动缴费-缴费状态反馈
     * /autoPayment/zhxt/status
     */
    @GET("autoPayment/zhxt/status")
    Observable<Result<StatusBean>> tostatus(
            @Header("AccessToken") String access_token,
            @Query("code") String code
    );
    /**
     * logout
     * 用户退出
     */
    @POST("user/logout")
    Observable<Result<Object>> toLogout(
            @Header("AccessToken") String access_token

    );
    /**
     * /pay/wallet/payPreCheck
     */
    @POST("pay/wallet/payPreCheck")
    Observable<Result<Object>> topayPreCheck(
            @Header("AccessToken") String access_token,
            @Body PayPreCheckBean payPreCheckBean
    );

    /**
     * /home/appVersion
     */
    @GET("home/appVersion")
    Observable<Result<AppVersionSuccessBean>> toAppVersion(
            @Header("AccessToken") String access_token,
            @Query("type") String type,
            @Query("versionCode") String versionCode);

    /**
     * 修改任务
     * /rrb-web/civicaffairs/demands/modifyTask
     */
    @POST("civicaffairs/demands/modifyTask")
    Observable<Result<Object>> tomodifyTask(
            @Header("AccessToken") String access_token,
            @Body ModifyTaskBean modifyTaskBean);

    /**
     * 自动缴费-开通查询
     * 只需要要accesstoken
     *  /autoPayment/zhxt/autoPayPager
     */
    @GET("autoPayment/zhxt/autoPayPager")
    Observable<Result<Object>> toautoPayPager(
            @Header("AccessToken") String access_token,
            @Query("serialNo") String serialNo,//唯一识别码是oppenid
            @Query("type") String type,//缴费类型2代表燃气
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize

    );

     /**
     * 自动缴费-查询明细
     * 只需要要accesstoken
     * /autoPayment/zhxt/autoPayDetail
     */

    @GET("autoPayment/zhxt/autoPayDetail")
    Observable<Result<Object>> toautoPayDetail(
            @Header("AccessToken") String access_token,
            @Query("serialNo") String serialNo,//唯一识别码是oppenid
            @Query("type") String type//缴费类型2代表燃气
    );

    /**
     * 工号归属
     * /gyzc/gyzc
     */
    @GET("gyzc/gyzc")
    Observable<Result<String>> toGYZC(
            @Header("AccessToken") String access_token,
            @Query("idCard") String idCard,//身份证号
            @Query("phone") String phone//手机号
    );
    /**
     * 自动缴费-关闭
     */
    @POST("autoPayment/zhxt/closeAutoPay")
    Observable<Result<ToCloseAutoPayBean>> toCloseAutoPay(
            @Header("AccessToken") String access_token,
            @Body CloseAutoPayBean closeAutoPayBean
    );

    /**
     * 路线查询
     */
    @GET("service/bus/getLineList")
    Observable<ResultDataList<GetLineListBean>> togetLineList(
            @Header("AccessToken") String access_token,
            @Query("iDirection") int iDirection
            );

    /**
     * 查找线路详情
     */
    @GET("service/bus/getLineDetail")
    Observable<Result<GetLineDetailBean>> togetLineDetail(
            @Header("AccessToken") String access_token,
            @Query("chLineID") String chLineID,
            @Query("fLatitude") String fLatitude,
            @Query("fLongitude") String fLongitude,
            @Query("iDirection") String iDirection
    );

    /**
     * 查找到该线路的车
     */
    @GET("service/bus/getPassingLines")
    Observable<ResultDataList<GetPassingLinesBean>> togetPassingLines(
            @Header("AccessToken") String access_token,
            @Query("chStationName") String chStationName,
            @Query("fLatitude") String fLatitude,
            @Query("fLongitude") String fLongitude,
            @Query("iDirection") String iDirection
    );
/*
* caseInfo/addXtCaseInfo
* 提交投诉
*/
@POST("caseInfo/addXtCaseInfo")
Observable<Result<Object>> toaddXtCaseInfo(
        @Header("AccessToken") String access_token,
        @Body XtCaseInfoBean xtCaseInfoBean
);

    /**
     * Posts a ToCommentBean to moments/addComments and parses ToZandataBean, the same reply type
     * toZan uses. Adding a comment and adding an appraisal therefore return one shape. A change to
     * ToZandataBean affects both handlers.
     */
    @POST("moments/addComments")
    Observable<Result<ToZandataBean>> toComments(
            @Header("AccessToken") String access_token,
            @Body ToCommentBean toCommentBean
    );

    /**
     * Posts a ToZanBean to moments/addAppraise and parses ToZandataBean. Each subscription sends
     * the request again, so subscribing twice to the same Observable, for example once for the UI
     * and once for logging, sends two appraise requests.
     */
    @POST("moments/addAppraise")
    Observable<Result<ToZandataBean>> toZan(
            @Header("AccessToken") String access_token,
            @Body ToZanBean toZanBean
    );
/**

 * /civicaffairs/listPage        邻里天地列表
 */
    @GET("civicaffairs/listPage")
    Observable<Result<ToHelpListPageBean>> toHelplistPage(
            @Header("AccessToken") String access_token,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**

     * /odd-type/page
     */
    @GET("civicaffairs/odd-type/page")
    Observable<Result<OddTypeBean>> toOddType(
            @Header("AccessToken") String access_token
    );
    /**
     * /civicaffairs/odd-staff/list
     */
    @GET("civicaffairs/odd-staff/list")
    Observable<Result<UpOddStaffBean>> toOddStafflist(
            @Header("AccessToken") String access_token,
            @Query("typeId") String typeId,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );
    /**
     * /civicaffairs/odd-staff/like
     */
    @POST("civicaffairs/odd-staff/like")
    Observable<Result<UpOddStaffBean>> toOddStafflike(
            @Header("AccessToken") String access_token,
            @Body ToOddStafflikeBean toOddStafflikeBean
    );
    /**
     * /civicaffairs/odd-staff/page
     */
    @GET("civicaffairs/odd-staff/page")
    Observable<Result<UpOddStaffBean>> toOddStaff(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    /**
     * /odd-description/page 用户评价
     */
    @GET("civicaffairs/odd-description/page")
    Observable<Result<ToAddDescriptionBean>> toOddDescription(
            @Header("AccessToken") String access_token,
            @Query("supplier") String supplier,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    /**
     * 领取优惠券
     */
    @POST("activityCoupon/app/getCoupon")
    Observable<Result<UpGetCouponBean>> togetCoupon(
            @Header("AccessToken") String access_token,
            @Body GetCouponBean getCouponBean
    );

    /**
     *
     * odd-staff/detail
     */
    @GET("civicaffairs/odd-staff/detail")
    Observable<Result<ToAddStaffDetailBean>> toOddStaffDetail(
            @Header("AccessToken") String access_token,
            @Query("id") String supplier
    );


    /**
     *
     *
     * activityCoupon/app/getUserCouponPager
     */
    @GET("activityCoupon/app/getUserCouponPager")
    Observable<Result<UserCouponPagerBean>> toUserCouponPager(
            @Header("AccessToken") String access_token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("statusList") String statusList
    );
}
