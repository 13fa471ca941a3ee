/*
 * Declares the remote HTTP endpoints the app calls, as a Retrofit service interface whose
 * implementation is generated at runtime, plus a nested factory that binds it to one of three base
 * addresses through HttpUtils. Each method maps an annotated path, headers, query values and body
 * to one request and returns an RxJava Observable that emits the decoded reply. Financing
 * endpoints mostly take the signed-in user id in a loginuserid header and a JSON RequestBody, and
 * most decode into HttpResponse. Order, payment and account endpoints send an AccessToken header
 * and decode into Result. Every built instance exposes every method, whatever base address it was
 * built with.
 */
package com.zallatix.wmxt.api;

import com.google.gson.JsonObject;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.model.DoPaymenModel;
import com.zallatix.wmxt.model.DoPaymentBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GroupBuyDetailBean;
import com.zallatix.wmxt.model.MallGoodsDetailBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.ResponseCreditUserBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.financial.ApplyDetailBean;
import com.zallatix.wmxt.model.financial.AreaBean;
import com.zallatix.wmxt.model.financial.BankListBean;
import com.zallatix.wmxt.model.financial.ChanpinBean;
import com.zallatix.wmxt.model.financial.ChanpinZqBean;
import com.zallatix.wmxt.model.financial.CityBean;
import com.zallatix.wmxt.model.financial.DBaoDetailBean;
import com.zallatix.wmxt.model.financial.DaiKuanListBean;
import com.zallatix.wmxt.model.financial.DanBaoDetailBean;
import com.zallatix.wmxt.model.financial.DanBaoListBean;
import com.zallatix.wmxt.model.financial.DanbaoBody;
import com.zallatix.wmxt.model.financial.DanbaoBody2;
import com.zallatix.wmxt.model.financial.DemandBean;
import com.zallatix.wmxt.model.financial.DkDetailBean;
import com.zallatix.wmxt.model.financial.DynListBean;
import com.zallatix.wmxt.model.financial.GrMySXInfoBean;
import com.zallatix.wmxt.model.financial.HmHZBean;
import com.zallatix.wmxt.model.financial.HmJRBean;
import com.zallatix.wmxt.model.financial.HmNewsBean;
import com.zallatix.wmxt.model.financial.InviterInfoBean;
import com.zallatix.wmxt.model.financial.JinDKBean;
import com.zallatix.wmxt.model.financial.JrJgDkBean;
import com.zallatix.wmxt.model.financial.JrjgNeedsBean;
import com.zallatix.wmxt.model.financial.JrjgProductBean;
import com.zallatix.wmxt.model.financial.JrjgSXBean;
import com.zallatix.wmxt.model.financial.MyApplyBean;
import com.zallatix.wmxt.model.financial.MyApplyDbBean;
import com.zallatix.wmxt.model.financial.MyCreditMsgBean;
import com.zallatix.wmxt.model.financial.MyOpenAccountBean;
import com.zallatix.wmxt.model.financial.MyQyDataBean;
import com.zallatix.wmxt.model.financial.NewsTabBean;
import com.zallatix.wmxt.model.financial.PiPeiBean;
import com.zallatix.wmxt.model.financial.QiyeTypeBean;
import com.zallatix.wmxt.model.financial.ResponseApplyRecordBean;
import com.zallatix.wmxt.model.financial.ThemeBean;
import com.zallatix.wmxt.model.financial.TongZhiBean;
import com.zallatix.wmxt.model.financial.VisDengjiBean;
import com.zallatix.wmxt.model.financial.VisitRegisterDetailBean;
import com.zallatix.wmxt.model.financial.XuqiuInfobean;
import com.zallatix.wmxt.model.financial.ZcNewsDetailBean;
import com.zallatix.wmxt.model.financial.ZfdjAddBean;
import com.zallatix.wmxt.model.financial.ZfdjUpdataBean;
import com.zallatix.wmxt.model.financial.ZhuLiBean;
import com.zallatix.wmxt.model.gjj.GjjUserIdCertifyBean;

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

public interface HttpClient {

    /**
     * Static helpers that hand out ready implementations of this interface. A class nested in an
     * interface is implicitly public and static, so callers write
     * HttpClient.Builder.getZLSOAServer() without any instance. All three helpers delegate to the
     * same HttpUtils method and change only the base address, so whatever setup that method
     * applies is shared by all of them.
     */
    class Builder {
        /**
         * Returns an implementation whose relative paths resolve against Constants.URL_ZLS_BASE.
         */
        public static HttpClient getZLSOAServer() {

            // The class literal tells the shared HttpUtils which service interface to implement.
            // Only the second argument, the base address, differs between the three factories,
            // even though the HttpUtils method name does not match this method's name.
            return HttpUtils.getInstance().getZJOAServer(HttpClient.class, Constants.URL_ZLS_BASE);
        }

        /**
         * Same interface bound to Constants.URL_YQ_BASE instead, so calls differ only in the host
         * and path prefix they are sent to.
         */
        public static HttpClient getYJOAServer() {
            return HttpUtils.getInstance().getZJOAServer(HttpClient.class, Constants.URL_YQ_BASE);
        }

        /**
         * Unlike the other two helpers, this one takes its base address from a string literal
         * rather than a Constants field, so changing it means editing this method.
         */
        public static HttpClient getZHXTServer() {
            // The address ends with a slash, which Retrofit requires so that relative paths are
            // appended under its last segment. Endpoint paths here that start with a slash would
            // drop that segment and keep only the host.
            return HttpUtils.getInstance().getZJOAServer(HttpClient.class,  "https://cluster.service.example/rrb-open-app-zhxt/");

        }
    }

    //获取政采资源列表
    @POST("financial/productSpecialArea/list")
    Observable<HttpResponse<List<ChanpinZqBean>>> getChanpinList(@Body RequestBody body);

    /***
     * 我的资料部分接口
     * **/

    //我的资料
    @POST("financial/enterprise/account/basic/info")
    Observable<HttpResponse<MyQyDataBean>> getMyQyData(@Header("loginuserid") String uid, @Body RequestBody body);

    //保存稳信通开号信息
    @POST("financial/enterprise/account/saveOpening")
    Observable<HttpResponse<MyOpenAccountBean>> openAccount(@Header("loginuserid") String uid, @Body RequestBody body);

    /***
     * 引荐列表
     * **/
    //查看引荐列表
    @POST("financial/companyOpenPool/queryAll")
    Observable<HttpResponse<ResponseApplyRecordBean>> getOpenPool(@Header("loginuserid") String uid, @Body RequestBody body);


    //处理引荐
    @POST("financial/companyOpenPool/toDock")
    Observable<HttpResponse<Boolean>> toDock(@Header("loginuserid") String uid, @Body RequestBody body);

    //对接或删除
    @POST("financial/companyOpenPool/confirm")
    Observable<HttpResponse<Integer>> confirmInviteInfo(@Header("loginuserid") String uid, @Body RequestBody body);

    //引荐详情
    @POST("financial/companyOpenPool/detail")
    Observable<HttpResponse<InviterInfoBean>> getInviterInfo(@Header("loginuserid") String uid, @Body RequestBody body);

    /***
     * 贷款推荐
     * **/
    //我的贷款中间列表 入口1
    @POST("financial/product/search")
    Observable<HttpResponse<DaiKuanListBean>> getDaiKuanList(@Body DanbaoBody body);

    //我的担保中间列表  入口2
    @POST("financial/guaranteeProducts/search")
    Observable<HttpResponse<DanBaoListBean>> getDanBaoList(@Body DanbaoBody2 body);

    //我的贷款中间详情  入口3
    @POST("financial/product/selectByIdDetails")
    Observable<HttpResponse<DkDetailBean>> getDaiKuanDetail(@Header("loginuserid") String uid, @Body RequestBody body);

    //我的担保中间详情  入口4
    @POST("financial/guaranteeProducts/selectGuaranteeProductsManageDetail")
    Observable<HttpResponse<DanBaoDetailBean>> getDanBaoDetail(@Header("loginuserid") String uid, @Body RequestBody body);

    /***
     * 福袋回复
     * **/
    //保险产品接口
    @POST("financial/bankBusiness/makeRightRecord")
    Observable<HttpResponse<JrJgDkBean>> toJGRongDKList(@Header("loginuserid") String uid, @Body RequestBody body);

    //保险投保记录
    @POST("financial/bankBusiness/loanRightRecord")
    Observable<HttpResponse<JrjgSXBean>> toJGRongSXList(@Header("loginuserid") String uid, @Body RequestBody body);

    /***
     *金融机构告示部分接口
     **/

    //一、获取头条列表
    @POST("financial/business/selAllRegulations")
    Observable<HttpResponse<NewsTabBean>> getNewsList(@Body RequestBody body);

    //二、获取头条详情
    @POST("financial/business/selectByPrimaryKey")
    Observable<HttpResponse<ZcNewsDetailBean>> getNewsDetail(@Body RequestBody body);

    /**
     * 首页展示部分
     **/
    //1、头部信息
    @GET("financial/product/recommend?r=0.7027212986146298")
    Observable<HttpResponse<List<HmJRBean>>> getHmJRData();

    //2、热门新闻数据
    @POST("financial/business/selectBusinessTopFive")
    Observable<HttpResponse<List<HmNewsBean>>> getHmNews(@Body RequestBody body);

    //3、合作机构数据
    @GET("financial//banklogo/findAllof")
    Observable<HttpResponse<List<HmHZBean>>> getHmHzjgData();

    /**
     * 个人贷款需求部分
     **/
    //检查是否可以申请产品
    @POST("financial/enterprise/account/product/canApply")
    Observable<JsonObject> toCheckApply(@Header("loginuserid") String uid, @Body RequestBody body);

    //信贷机构我的需求
    @POST("financial/enterprise/account/needs/list")
    Observable<JsonObject> getMyDemandListJ(@Header("loginuserid") String uid, @Body RequestBody body);

    //动态列表
    @POST("financial/sysDynamic/queryAll")
    Observable<HttpResponse<List<DynListBean>>> getDynList(@Body RequestBody body);

    //结构类型列表
    @POST("financial/sysDynamic/queryInstitutionType")
    Observable<HttpResponse<List<DynListBean>>> getJiGouList(@Body RequestBody body);

    //专题列表
    @POST("financial/theme/findThemesByType")
    Observable<HttpResponse<List<ThemeBean>>> getMyThemeList(@Header("loginuserid") String uid, @Body RequestBody body);

    //我的个人、政采贷款须求列表
    @POST("financial/enterprise/account/needs/list")
    Observable<HttpResponse<DemandBean>> getMyDemandList(@Header("loginuserid") String uid, @Body RequestBody body);

    //全国金融机构列表
    @POST("financial/product/searchNeeds")
    Observable<HttpResponse<JrjgNeedsBean>> getNeedsList(@Header("loginuserid") String uid, @Body RequestBody body);

    //需求审核列表
    @POST("financial/enterprise/account/needs/auditAll")
    Observable<HttpResponse<JrjgNeedsBean>> getAuditAll(@Header("loginuserid") String uid, @Body RequestBody body);

    //查看需求（记录查看）
    @POST("financial/product/viewNeed")
    Observable<HttpResponse<Object>> toXuqiu(@Header("loginuserid") String uid, @Body RequestBody body);

    //申请金融机构匹配
    @POST("financial/enterprise/account/product/apply")
    Observable<HttpResponse<Object>> toApplyMatching(@Header("loginuserid") String uid, @Body RequestBody body);

    //需求编辑 软删除需求（全商通）
    @POST("financial/enterprise/account/needs/update")
    Observable<HttpResponse<Object>> toDeleteNeedsAdd(@Header("loginuserid") String uid, @Body RequestBody body);

    //个人信贷机构需求编辑 获取需求详细信息（全商通）
    @POST("financial/enterprise/account/needs/get")
    Observable<HttpResponse<XuqiuInfobean>> toEditNeeds(@Header("loginuserid") String uid, @Body RequestBody body);

    //个人信贷机构需求编辑 编辑需求（全商通）
    @POST("financial/enterprise/account/needs/update")
    Observable<HttpResponse<Object>> toEditNeedsAdd(@Header("loginuserid") String uid, @Body RequestBody body);

    //个人信贷机构企业须求吸销提交接口
    @POST("financial/enterprise/account/needs/update")
    Observable<HttpResponse<Object>> toCexiaoPost(@Header("loginuserid") String uid, @Body RequestBody body);

    //列表查询需求产品
    @POST("financial/product/productByNeedId")
    Observable<HttpResponse<List<JrjgProductBean>>> toProductList(@Header("loginuserid") String uid, @Body RequestBody body);

    //需求匹配金融产品
    @POST("financial/enterprise/account/needs/match")
    Observable<HttpResponse<PiPeiBean>> toMatching(@Header("loginuserid") String uid, @Body RequestBody body);

    //对接金融产品
    @POST("financial/product/dockingNeed")
    Observable<HttpResponse<String>> dockingNeed(@Header("loginuserid") String uid, @Body RequestBody body);

    //新增或保存个人、政采须求
    @POST("financial/enterprise/account/needs/add")
    Observable<HttpResponse<Object>> toDaiKuanApply(@Header("loginuserid") String uid, @Body RequestBody body);

    //添加或编辑须求信息
    @POST("financial/enterprise/account/needs/add")
    Observable<HttpResponse<Object>> toAddNeeds(@Header("loginuserid") String uid, @Body RequestBody body);


    /*
     * 获取机构注册接口
     */
    @POST("financial/enterprise/account/getFinancialuser")
    Observable<HttpResponse<List<BankListBean>>> getBankList(@Header("loginuserid") String uid);

    /*
     * 获取区域接口
     */
    @POST("financial/product/queryProvinceAndCityIdEdit")
    Observable<HttpResponse<AreaBean>> getMyAreaList(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 文件上传接口
     */
    @Multipart
     @POST("financial/enterprise/account/upload/file")
    Observable<JsonObject> uploadImage(@Header("loginuserid") String uid, @Part MultipartBody.Part multipartFile);

    /*
    * 个人须知的信贷须求申请详情
    */
    @POST("/financial/enterprise/account/apply/detail")
    Observable<HttpResponse<ApplyDetailBean>> getMyApplyDetail(@Header("loginuserid") String uid, @Body RequestBody body);
    /*
     * 申请记录页展示资质详情
     */
    @POST("/financial/enterprise/apply/guarantee")
    Observable<HttpResponse<DBaoDetailBean>> getMyApplyDbDetail(@Header("loginuserid") String uid, @Query("id") String id );
    /*
    * 消息通知接口
    */
    @POST("/financial/financialUserInfo/financingDocking?r=0.644890941616234")
    Observable<HttpResponse<List<TongZhiBean>>> getTongZhi(@Header("loginuserid") String uid);
    /*
    * 获取个人的须知申请列表id
    */
    @POST("financial/enterprise/account/apply/list")
    Observable<HttpResponse<MyApplyBean>> getMyApplyList(@Header("loginuserid") String uid, @Body RequestBody body);
    /*
     * 获取担保须知申请列表id
     */
    @POST("financial/enterprise/apply/guarantees")
    Observable<HttpResponse<MyApplyDbBean>> getMyApplyDbList(@Header("loginuserid") String uid, @Body RequestBody body);
    /*
    * 获取企业类型接口
    */
    @POST("financial/companyInformation/getEnterpriseType")
    Observable<HttpResponse<List<QiyeTypeBean>>> getQiYeTypeList(@Header("loginuserid") String uid);
    /*
    * 获取产品接口
    */
    @POST("financial/enterprise/account/getFinancialProduct")
    Observable<HttpResponse<List<ChanpinBean>>> getChanPinList(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 获取城市接口
     */
    @POST("financial/enterprise/account/getCity")
    Observable<HttpResponse<List<CityBean>>> getCity(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 个人信贷我的消息（贷款）列表
     */
    @POST("financial/enterprise/account/message/list")
    Observable<HttpResponse<MyCreditMsgBean>> getMyDKLMessage(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 政采贷我的消息（担保贷）列表
     */
    @POST("financial/enterprise/message/list")
    Observable<HttpResponse<MyCreditMsgBean>> getMyDBLMessage(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 机构人获取个人详情
     */
    @POST("financial/appUser/getUserDetail")
    Observable<HttpResponse<ResponseCreditUserBean>> getUserDetail(@Body RequestBody body);



    /*
     * 信贷机构认证接口
     */
    @POST("financial/enterprise/account/user/auth")
    Observable<HttpResponse<Object>> toRenZhen(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 我的企业撮合保单列表
     */
    @POST("financial/enterprise/account/credit/extension/list")
    Observable<HttpResponse<GrMySXInfoBean>> toRongSXList(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 我的借款记录
     */
    @POST("financial/enterprise/account/loan/list")
    Observable<HttpResponse<JinDKBean>> toRongDKList(@Header("loginuserid") String uid, @Body RequestBody body);


    /*
     * zhulitable列表(产品专区)
     */
    @GET("/financial/productSpecialArea/list?status=2")
    Observable<HttpResponse<List<ZhuLiBean>>> getZhuli(@Header("loginuserid") String uid);

    /*
     * zhuli产品列表数据(产品专区)
     */
    @POST("/financial/product/search")
    Observable<HttpResponse<DaiKuanListBean>> getZhuliProducts(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 拜访登记
     */
    @POST("financial/institution/visit/list")
    Observable<HttpResponse<VisDengjiBean>> getMyVisitRegister(@Header("loginuserid") String uid, @Body RequestBody body);

    /*
     * 上传图片地址，点击保存添加拜访登记
     */
    /**
     * 拜访登记图片上传
     *
     * @param uid  用户id
     * @param body 参数
     */
    @POST("financial/institution/visit/upload")
    Observable<HttpResponse<Object>> toUpImg(@Header("loginuserid") String uid, @Body RequestBody body);

    /**
     * 添加，更新走访登记（不包含图片）
     */
    @POST("financial/institution/visit/createOrUpdate")
    Observable<HttpResponse<Object>> toSubmitZFdj(@Header("loginuserid") String uid, @Body ZfdjUpdataBean body);

    /**
     * Posts to the same createOrUpdate path as toSubmitZFdj above but serialises a ZfdjAddBean
     * body. The two requests differ only in the body type, so changing the path of one without the
     * other would send the add and update forms to different server actions.
     */
    @POST("financial/institution/visit/createOrUpdate")
    Observable<HttpResponse<Object>> toSubmitAddZFdj(@Header("loginuserid") String uid, @Body ZfdjAddBean body);

    /*
     * 拜访登记详情
     */
    @POST("financial/institution/visit/detail")
    Observable<HttpResponse<VisitRegisterDetailBean>> getMyVisitDetail(@Header("loginuserid") String uid, @Body RequestBody body);

    /**
     * Multipart upload with a single part and no loginuserid header, unlike uploadImage, on a path
     * outside the financial prefix. Its reply is decoded as a raw Gson JsonObject, so callers read
     * fields by name instead of through a typed wrapper. The part name and filename come from how
     * the caller built the MultipartBody.Part.
     */
    @Multipart
    @POST("ehb/xt_tap_water/uploadFile")
    Observable<JsonObject> uploadFile(@Part MultipartBody.Part file);


    /*
     * 删除拜访登记图片
     */
    @POST("financial/institution/visit/delete")
    Observable<HttpResponse<Object>> toDeleteImg(@Header("loginuserid") String uid, @Body RequestBody body);


    @GET("gyzc/gyzc")
    Observable<Result<String>> toGYZC(@Header("AccessToken") String accessToken, @Query("idCard") String idCard, @Query("phone") String code);

    /*
     * 生成业务单
     **/
    @GET("order/getOrderInfo")
    Observable<Result<OrderInfoBean>> toOrderInfo(@Header("AccessToken") String accessToken, @Query("billId") String billId);

    /* 支付时的预校验  判断是否支持余额支付，是否可以支付的下的需要在线支付的钱 **/
    @POST("pay/wallet/payPreCheck")
    Observable<Result<Object>> topayPreCheck(@Header("AccessToken") String accessToken, @Body PayPreCheckBean body);

    /*
     * 支付接口
     */
    @POST("pay/dj/doPayment")
    Observable<Result<DoPaymentBean>> toDoPayment(@Body DoPaymenModel model);

    /*
     * 给账户充值
     */
    @POST("pay/payment/recharge")
    Observable<Result<ECrechargeMoneyBean>> torechargeMoney(
            @Header("AccessToken") String accessToken, @Body RequestBody body);

    /*
     * 我的团购详情
     */
    @GET("localLife/group/getGroupOrderDetails")
    Observable<Result<GroupBuyDetailBean>> toGroupOrderInfo(@Header("AccessToken") String accessToken
            , @Query("realOrderId") String partnerOrderId);


    /*
     * 我的商品订单详情
     */
    @GET("localLife/mall/getMallOrderDetail")
    Observable<Result<MallGoodsDetailBean>> toMallOrderInfo(@Header("AccessToken") String accessToken
            , @Query("orderNo") String orderId);

    /*
     * 获取商城订单金额
     */
    @GET("localLife/mall/getMallOrderMoney")
    Observable<Result<String>> getMallOrderMoney(@Header("AccessToken") String accessToken
            , @Query("orderNo") String orderNo);

    /*
     * 用户实名认证信息
     */
    @GET("user/getUserIdCertify")
    Observable<Result<GjjUserIdCertifyBean>> toUserIdCertify(@Header("AccessToken") String accessToken);


    /*
     * 微信支付后的回调
     */
    @POST("pay/dj/payment/callback/wx")
    Observable<Result<Object>> toWxPayment(@Header("AccessToken") String accessToken);

    /*
     * 支付宝支付后的回调
     */
    @POST("pay/dj/payment/callback/ali")
    Observable<Result<Object>> toAliPayment(@Header("AccessToken") String accessToken);
}
