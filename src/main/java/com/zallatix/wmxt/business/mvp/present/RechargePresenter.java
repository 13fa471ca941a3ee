/*
 * Handles the recharge screen's server calls. Each public method reads the stored "user_token"
 * through SpUtils and builds its request data. It then calls one ApiService endpoint on the io
 * scheduler and delivers the outcome to the injected view on the Android main thread. Responses
 * are handled in onNext overrides of BaseObserverHttp: each calls super.onNext first, then
 * branches on result.isOK() and the numeric errcode to choose a view callback or getFailure, while
 * transport errors arrive in onError. The presenter keeps no state beyond the view and service, so
 * values a later step needs, such as qcInitInfo and amountmoney in toNfcApplyWrite, are passed
 * back to the view in the success callback.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.RechargeContract;
import com.zallatix.wmxt.model.ApplyOrderBean;
import com.zallatix.wmxt.model.ApplyWalletBean;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.NfcApplyWriteBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.QueryOrderBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TOApplyOrederBean;
import com.zallatix.wmxt.model.WalletBean;
import com.zallatix.wmxt.model.WalletRechargeBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.math.BigDecimal;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter implements RechargeContract.Presenter{

    /**
     * Receives every callback from the requests below; it is set once in the constructor and never
     * reassigned.
     */
    RechargeContract.View mView;
    ApiService mService;

    /**
     * Package-private constructor used by Dagger through RechargePresenter_Factory, which supplies
     * the view and the ApiService.
     */
    @Inject
    RechargePresenter(RechargeContract.View view, ApiService service){
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toGetPhone(Context context, String configName) {
        // The token is read again on every call rather than cached, so a token stored after this
        // presenter was built is still used by the next request.
        String userToken = SpUtils.getString(context, "user_token");
        mService.togetInfo(userToken,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(context) {
                    // Left empty because all result handling for this request is done in onNext
                    // below.
                    @Override
                    public void onSuccess(GetInfoBean getInfoBean) {

                    }

                    @Override
                    public void onNext(Result<GetInfoBean> result) {
                        super.onNext(result);
                        // Any non-OK result, whatever its errcode, reaches upGetPhone as null
                        // instead of going through getFailure, so the view must accept a null
                        // argument.
                        if (result.isOK()){
                            mView.upGetPhone(result.getData());
                        }else {
                            //查询结果为null
                            mView.upGetPhone(null);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Unlike most methods here, this passes the throwable's text to the view
                        // instead of an empty message.
                        mView.getFailure(throwable.toString());
                    }

                });

    }

    @Override
    public void toQueryOrder(Context context, String cardId) {
        String userToken = SpUtils.getString(context, "user_token");
        mService.toQueryOrder(userToken,cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<QueryOrderBean>(context) {
                    @Override
                    public void onSuccess(QueryOrderBean queryOrderBean) {
                    }

                    @Override
                    public void onNext(Result<QueryOrderBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upQueryOrderSuccess(result.getData());
                        }else {
                            // Codes 401, 1003 and the default branch all end in getFailure with
                            // errtext. Only 201 is treated differently, through noQueryOrder,
                            // which lets the view tell this outcome apart from a failure.
                            if (result.getErrcode()==401||result.getErrcode()==1003){
                                mView.getFailure(result.getErrtext());
                            }else if (result.getErrcode()==201){
                                    mView.noQueryOrder();
                            }else {
                                mView.getFailure(result.getErrtext());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure(throwable.toString());
                    }

                });




    }

    @Override
    public void toPaymentList(Context context, String payItem) {

        String userToken = SpUtils.getString(context, "user_token");

        mService.toPaymentList(userToken,payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PaymentListBean>(context) {
                    @Override
                    public void onSuccess(PaymentListBean paymentListBean) {

                    }

                    @Override
                    public void onNext(Result<PaymentListBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upPaymentListSuccess(result.getData());
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else if (result.getErrcode()==2711){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Transport errors are reported with an empty message, so the view cannot
                        // tell them apart from a 401 or 1003 result.
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void toInfo(Context context, String configName) {
        // Uses the same token lookup and the same branch layout as toPaymentList, but calls the
        // toInfo endpoint and reports through upInfoSuccess.
        String userToken = SpUtils.getString(context, "user_token");
        mService.toInfo(userToken,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<InfoBean>(context) {
                    @Override
                    public void onSuccess(InfoBean bean) {

                    }

                    @Override
                    public void onNext(Result<InfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upInfoSuccess(result.getData());

                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else if (result.getErrcode()==2711){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });
    }

    @Override
    public void toNfcApplyWrite(Context context, String appFileInfo,String baseFileInfo,String plantOrderId, String qcInitInfo, int amountmoney) {
        String userToken = SpUtils.getString(context, "user_token");
        // Only the four file and order strings go into the request body. amountmoney is never sent
        // and is only echoed back to the view on success.
        NfcApplyWriteBean bean = new NfcApplyWriteBean();
        bean.setAppFileInfo(appFileInfo);
        bean.setBaseFileInfo(baseFileInfo);
        bean.setPlantOrderId(plantOrderId);
        bean.setQcInitInfo(qcInitInfo);
        mService.toNfcApplyWrite(userToken,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ApplyWalletBean>(context) {
                    @Override
                    public void onSuccess(ApplyWalletBean applyWalletBean) {

                    }

                    @Override
                    public void onNext(Result<ApplyWalletBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // qcInitInfo and amountmoney are captured from the method parameters,
                            // so the view gets back exactly the values it passed in along with the
                            // server data.
                            mView.upNfcApplyWriteSuccess(result.getData(),qcInitInfo,amountmoney);

                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else if (result.getErrcode()==9999){
                            mView.upNfcApplyWriteErrcode(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void toConfirmWalletRecharge(Context context, String cardId, String rechargeResult, String plantOrderId, String deviceNo , String sysId ,String tac) {
        String userToken = SpUtils.getString(context, "user_token");
        WalletBean bean = new WalletBean();
        bean.setCardId(cardId);
        bean.setRechargeResult(rechargeResult);
        bean.setPlantOrderId(plantOrderId);
        bean.setDeviceNo(deviceNo);
        bean.setSysId(sysId);
        bean.setTac(tac);
        // Every wallet confirmation carries the fixed app id "001000" regardless of the caller's
        // input.
        bean.setAppId("001000");
        mService.toConfirmWalletRecharge(userToken,bean)
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // Only an OK result or codes 401 and 1003 lead to a view callback. Any
                        // other non-OK errcode ends with no callback from this method.
                        if (result.isOK()){
                            mView.upConfirmWalletRechargeSuccess();
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });
    }

    /**
     * Builds the same WalletBean as toConfirmWalletRecharge and posts it to the same
     * toConfirmWalletRecharge endpoint. It differs only in reporting success through
     * upAbnormalWalletRechargeSuccess.
     */
    @Override
    public void toAbnormalWalletRecharge(Context context, String cardId, String rechargeResult, String plantOrderId, String deviceNo, String sysId, String tac) {
        String userToken = SpUtils.getString(context, "user_token");
        WalletBean bean = new WalletBean();
        bean.setCardId(cardId);
        bean.setRechargeResult(rechargeResult);
        bean.setPlantOrderId(plantOrderId);
        bean.setDeviceNo(deviceNo);
        bean.setSysId(sysId);
        bean.setTac(tac);
        bean.setAppId("001000");
        mService.toConfirmWalletRecharge(userToken,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // As in toConfirmWalletRecharge, non-OK codes other than 401 and 1003
                        // produce no view callback.
                        if (result.isOK()){
                            mView.upAbnormalWalletRechargeSuccess();
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure(result.getErrtext());
                    }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });
    }

    @Override
    public void toCheckOpenNfc(Context context, String currentOrderId) {
        String userToken = SpUtils.getString(context, "user_token");
        mService.toCheckOpenNfc(userToken,currentOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<CheckOpenNfcBean>(context) {
                    @Override
                    public void onSuccess(CheckOpenNfcBean checkOpenNfcBean) {

                    }

                    @Override
                    public void onNext(Result<CheckOpenNfcBean> result) {
                        super.onNext(result);
                        // An OK result delivers the check data; 401 or 1003 give an empty
                        // getFailure; 201 calls getNotServiceFailure. Any other code produces no
                        // callback.
                        if (result.isOK()){
                            mView.upCheckOpenNfcSuccess(result.getData());
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else if (result.getErrcode()==201){
                            mView.getNotServiceFailure();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });


    }

    @Override
    public void toApplyOrder(Context context, String cardId, int orderAmount) {
        String userToken = SpUtils.getString(context, "user_token");
        // The user id is read from the same preferences store as the token and sent in the body
        // together with the card and the amount.
        String userId = SpUtils.getString(context, "user_id");


        ApplyOrderBean bean = new ApplyOrderBean();
        bean.setCardId(cardId);
        bean.setOrderAmount(orderAmount);
        bean.setUserId(userId);

        mService.toApplyOrder(userToken,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<TOApplyOrederBean>(context) {
                    @Override
                    public void onSuccess(TOApplyOrederBean toApplyOrederBean) {

                    }

                    @Override
                    public void onNext(Result<TOApplyOrederBean> result) {
                        super.onNext(result);
                        // Every non-OK result, 401 and 1003 included, reaches the view as
                        // getFailure with an empty message, so no server text is shown for order
                        // creation.
                        if (result.isOK()){
                            mView.upApplyOrderSuccess(result.getData());
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void topayPreCheck(Context context, int payType, BigDecimal orderAmount) {
        String userToken = SpUtils.getString(context, "user_token");

        // The amount stays a BigDecimal in the bean, so fractional amounts are sent without being
        // converted to int.
        PayPreCheckBean bean = new PayPreCheckBean();
        bean.setPayType(payType);
        bean.setOrderAmount(orderAmount);

        mService.topayPreCheck(userToken,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.uppayPreCheckSuccess();
                        }else if (result.getErrcode()==2217){
                            mView.upPayNooff(2217);
                        }else if (result.getErrcode()==2216){
                            mView.upPayNooff(2216);
                        }else if (result.getErrcode()==22){
                            mView.upInputoff();
                        }else {
                            mView.getFailure(result.getErrtext());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });
    }

    @Override
    public void torechargeMoney(Context context, int payItem, int paytype, BigDecimal counts,String extraInfo,String payPassword) {
        String userToken = SpUtils.getString(context, "user_token");

        // This request body is assembled as raw JSON instead of a bean. usageType is always 1, and
        // orderAmount is put as the BigDecimal passed in.
        JSONObject json=new JSONObject();
        try {
            json.put("usageType",1);
            json.put("payType",paytype);
            json.put("payItem",payItem);
            json.put("orderAmount",counts);
            json.put("extraInfo",extraInfo);

            // The payPassword key is left out entirely when StringUtils.isEmpty reports the
            // password empty, so the body then has no such field rather than an empty one.
            if (!StringUtils.isEmpty(payPassword)){
                json.put("payPassword",payPassword);
            }


        } catch (JSONException e) {
            // A JSONException is only logged, and execution continues, so the request is still
            // sent with whatever keys were added before the failure.
            e.printStackTrace();
        }
        // The JSON text is wrapped with the application/json media type so that ApiService can
        // post it as the raw request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        mService.torechargeMoney(userToken,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(context) {
                    @Override
                    public void onSuccess(ECrechargeMoneyBean eCrechargeMoneyBean) {

                    }

                    @Override
                    public void onNext(Result<ECrechargeMoneyBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.uprechargeMoneySuccess(result.getData());
                        }else if (result.getErrcode()==901){
                            mView.upErroroff(901);
                        }else if (result.getErrcode()==902){
                            mView.upErroroff(902);
                        }else if (result.getErrcode()==905){
                            mView.upErroroff(905);
                        }else if (result.getErrcode()==913){
                            mView.upErroroff(913);
                        }else if (result.getErrcode()==2209){
                            mView.upErroroff(2209);
                        }else if (result.getErrcode()==2206){
                            mView.upErroroff(2206);
                        }else if (result.getErrcode()==2203){
                            mView.upErroroff(2203);
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });

    }


    @Override
    public void toOrderPager(Context context, String cardId, String pageNum, String pageSize,String plantOrderId  ) {
        String userToken = SpUtils.getString(context, "user_token");

        // pageNum, pageSize and plantOrderId are passed through unchanged as strings, and no
        // paging arithmetic is done here.
        mService.toOrderPager(userToken,cardId,pageNum,pageSize,plantOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<OrderPagerBean>(context) {
                    @Override
                    public void onSuccess(OrderPagerBean orderPagerBean) {

                    }

                    @Override
                    public void onNext(Result<OrderPagerBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upOrderPagerSuccess(result.getData());
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void toWalletRecharge(Context context, String cardId, String sysId, String tradeType, double counts,
                                 String rechargeAmount, String baseFileInfo, String appFileInfo, String moneyInfo,
                                 String lastTradeRecord, String lasttac) {


        String userToken = SpUtils.getString(context, "user_token");
        WalletRechargeBean bean = new WalletRechargeBean();
        bean.setCardId(cardId);//卡号
        bean.setSysId(sysId);
        bean.setTradeType(tradeType);
        // The int cast truncates toward zero. For example, counts 12.9 is sent as 12 and -3.7 as
        // -3, while rechargeAmount is passed separately as the caller's string.
        bean.setAmount((int) counts);
        bean.setRechargeAmount(rechargeAmount);
        bean.setBaseFileInfo(baseFileInfo);
        bean.setAppFileInfo(appFileInfo);
        bean.setMoneyInfo(moneyInfo);
        bean.setLastTradeRecord(lastTradeRecord);
        bean.setLastTac(lasttac);

        mService.toWalletRecharge(userToken,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // Success is reported through upAbnormalWalletRechargeSuccess, the
                            // same callback used by toAbnormalWalletRecharge, so the view handles
                            // both outcomes in one place.
                            mView.upAbnormalWalletRechargeSuccess();
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }

                });
    }

}
