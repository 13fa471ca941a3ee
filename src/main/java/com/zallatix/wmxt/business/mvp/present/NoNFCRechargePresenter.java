/*
 * Sends the requests behind a recharge flow that works without NFC: payment channels, a named
 * setting, an ID card photo upload, an account recharge, order details and paging, an NFC-service
 * check, an order request and a payment pre-check. Every method reads the access token from
 * SpUtils under the key user_token and calls one ApiService endpoint on the io scheduler. It
 * handles the response on the Android main thread in a BaseObserverHttp subclass. Each onNext
 * calls super first, then hands OK data to a method-specific View success callback, and each
 * onError ends in getFailure with an empty message. The only shared state is the injected View and
 * ApiService, and no method here depends on another having run first.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.NoNFCRechargeContract;
import com.zallatix.wmxt.model.ApplyOrderBean;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.IdscanBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TOApplyOrederBean;
import com.zallatix.wmxt.model.UpIdScanBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.BitmapUtil;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  无nfc充值的present
 */
public class NoNFCRechargePresenter implements NoNFCRechargeContract.Presenter{

    /**
     * Endpoint interface used by every request method; it is set once by the injected constructor
     * and never reassigned.
     */
    ApiService mService;

    /**
     * Target of every success and failure callback, always invoked on the main thread because each
     * chain uses observeOn(AndroidSchedulers.mainThread()).
     */
    NoNFCRechargeContract.View mView;

    @Inject
    NoNFCRechargePresenter(NoNFCRechargeContract.View view, ApiService apiService){
        mView = view;
        mService = apiService;
    }


    /**
     * 获取支付渠道
     */
    @Override
    public void toPaymentList(Context mContext, String payItem) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        String payItem1 = payItem;
        // payItem is sent unchanged as the second argument, after the token.
        Observable<Result<PaymentListBean>> observable = mService.toPaymentList(accessToken, payItem1);
        // Network work runs on the io scheduler and callbacks run on the main thread, so the View
        // methods called below may update UI directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<PaymentListBean>(mContext) {
            // Any error emitted by the observable first goes through super.onError, then the View
            // gets an empty failure message.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            // Left empty; result handling for this request happens in the onNext override below.
            @Override
            public void onSuccess(PaymentListBean paymentListBean) {

            }

            @Override
            public void onNext(Result<PaymentListBean> paymentListBeanResult) {
                super.onNext(paymentListBeanResult);
                // A 401 or 1003 errcode gives getFailure(""), while 2711 and every other code pass
                // the server errtext; for example, errcode 2711 with errtext "x" calls
                // getFailure("x").
                if (paymentListBeanResult.isOK()){
                    mView.upPaymentListSuccess(paymentListBeanResult.getData());
                }else if (paymentListBeanResult.getErrcode() == 401 || paymentListBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else if (paymentListBeanResult.getErrcode() == 2711){
                    mView.getFailure(paymentListBeanResult.getErrtext());
                }else {
                    mView.getFailure(paymentListBeanResult.getErrtext());
                }
            }
        });

    }

    @Override
    public void toInfo(Context mContext, String configName) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        String paramName = configName;
        // configName is sent as the setting name; the returned InfoBean goes to upInfoSuccess,
        // with the same errcode routing as toPaymentList.
        Observable<Result<InfoBean>> observable = mService.toInfo(accessToken, paramName);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<InfoBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(InfoBean infoBean) {

            }

            @Override
            public void onNext(Result<InfoBean> infoBeanResult) {
                super.onNext(infoBeanResult);
                if (infoBeanResult.isOK()){
                    mView.upInfoSuccess(infoBeanResult.getData());
                }else if (infoBeanResult.getErrcode() == 401 || infoBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else if (infoBeanResult.getErrcode() == 2711){
                    mView.getFailure(infoBeanResult.getErrtext());
                }else {
                    mView.getFailure(infoBeanResult.getErrtext());
                }
            }
        });
    }

    /**
     * 上传拍照身份证
     */
    @Override
    public void toidscan(Context mContext, Bitmap fileContent, int ocrType) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        IdscanBean idscanBean = new IdscanBean();
        // The file name is the current time in milliseconds plus ".jpg", for example
        // 123456789.jpg.
        idscanBean.setFileName(System.currentTimeMillis() + ".jpg");
        idscanBean.setOcrType(ocrType);
        Bitmap bit = fileContent;
        // The photo first passes through BitmapUtil.compressImagePhoto, and the JPEG encode below
        // uses quality 100, so any shrinking comes from that util rather than from compress.
        Bitmap bitmap = BitmapUtil.compressImagePhoto(bit);

        byte[] imageByte = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            Bitmap bitmap2 = bitmap;
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            imageByte = outputStream.toByteArray();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JPEG bytes travel inside the request bean as Base64 text; Base64.DEFAULT breaks its
        // output into lines, and the replace removes every newline so the content is one unbroken
        // string.
        idscanBean.setContent(new String(Base64.encode(imageByte, Base64.DEFAULT)).replace("\n", ""));

        // Category and file type are fixed for every upload; only the file name, ocrType and image
        // content vary per call.
        idscanBean.setFileCategory("UploadOcrIcan");
        idscanBean.setFileType("img");
        Observable<Result<UpIdScanBean>> observable = mService.toidscan(accessToken, idscanBean);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UpIdScanBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(UpIdScanBean upIdScanBean) {

            }

            @Override
            public void onNext(Result<UpIdScanBean> idScanBeanResult) {
                super.onNext(idScanBeanResult);
                if (idScanBeanResult.isOK()){
                    // The upload result goes to upidscanSuccess; failures follow the same
                    // 401/1003/2711 routing as toPaymentList.
                    mView.upidscanSuccess(idScanBeanResult.getData());
                }else if (idScanBeanResult.getErrcode() == 401 || idScanBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else if (idScanBeanResult.getErrcode() == 2711){
                    mView.getFailure(idScanBeanResult.getErrtext());
                }else {
                    mView.getFailure(idScanBeanResult.getErrtext());
                }
            }

        });
    }

    /**
     * 电子账户充值
     */
    @Override
    public void torechargeMoney(Context mContext, int payItem, int payType, BigDecimal orderAmount, String extraInfo, String payPwd) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        // The body is built as raw JSON rather than as a bean, so the payPassword key can be left
        // out completely when no password is given.
        JSONObject jsonObject = new JSONObject();
        try {
            // usageType is always 1 for this request; payType, payItem, orderAmount and extraInfo
            // come straight from the caller.
            jsonObject.put("usageType", 1);
            jsonObject.put("payType", payType);
            jsonObject.put("payItem", payItem);
            jsonObject.put("orderAmount", orderAmount);
            jsonObject.put("extraInfo", extraInfo);
            // payPassword is added only when StringUtils.isEmpty reports payPwd as non-empty.
            if (!StringUtils.isEmpty(payPwd)){
                jsonObject.put("payPassword", payPwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The type names no charset, so OkHttp encodes the JSON string as UTF-8 when creating the
        // body.
        MediaType JSON = MediaType.parse("application/json");
        RequestBody content = RequestBody.create(JSON, jsonObject.toString());
        Observable<Result<ECrechargeMoneyBean>> observable = mService.torechargeMoney(accessToken, content);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(ECrechargeMoneyBean eCrechargeMoneyBean) {

            }

            @Override
            public void onNext(Result<ECrechargeMoneyBean> eCrechargeMoneyBeanResult) {
                super.onNext(eCrechargeMoneyBeanResult);
                // Recharge failures use their own routing: codes 901, 902, 905, 913, 2203, 2206
                // and 2209 each call upErroroff with that same code, so the View can branch on it.
                // Any other code, 401 and 1003 included, passes errtext to getFailure.
                if (eCrechargeMoneyBeanResult.isOK()){
                    mView.uprechargeMoneySuccess(eCrechargeMoneyBeanResult.getData());
                }else if(eCrechargeMoneyBeanResult.getErrcode() == 901){
                    mView.upErroroff(901);
                }else if(eCrechargeMoneyBeanResult.getErrcode() == 902){
                    mView.upErroroff(902);
                }
                else if(eCrechargeMoneyBeanResult.getErrcode() == 905){
                    mView.upErroroff(905);
                }
            else if(eCrechargeMoneyBeanResult.getErrcode() == 913){
                mView.upErroroff(913);
            }
            else if(eCrechargeMoneyBeanResult.getErrcode() == 2209){
                mView.upErroroff(2209);
            }
            else if(eCrechargeMoneyBeanResult.getErrcode() == 2206){
                mView.upErroroff(2206);
            }
            else if(eCrechargeMoneyBeanResult.getErrcode() == 2203){
                mView.upErroroff(2203);
            }
            else {
                    mView.getFailure(eCrechargeMoneyBeanResult.getErrtext());
                }
            }
        });
    }



    /**
     * 无nfc订单详情接口
     *
     */
    @Override
    public void toOrderInfo(Context mContext, String currentOrderId) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        String mCurrentOrderId = currentOrderId;
        // The order id is sent unchanged with the token; the OrderInfoBean data goes to
        // upOrderInfoSuccess.
        Observable<Result<OrderInfoBean>> observable = mService.toOrderInfo(accessToken, mCurrentOrderId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OrderInfoBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {

            }

            @Override
            public void onNext(Result<OrderInfoBean> orderInfoBeanResult) {
                super.onNext(orderInfoBeanResult);
                // Unlike toPaymentList there is no 2711 branch: 401 and 1003 give an empty
                // message, and every other failure passes errtext.
                if (orderInfoBeanResult.isOK()){
                    mView.upOrderInfoSuccess(orderInfoBeanResult.getData());
                }else if (orderInfoBeanResult.getErrcode() == 401 || orderInfoBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else {
                    mView.getFailure(orderInfoBeanResult.getErrtext());
                }
            }
        });
    }

    /**
     * 检测是否开通nfc业务
     */
    @Override
    public void toCheckOpenNfc(Context mContext, String idCardNo) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        String userId = SpUtils.getString(mContext, "user_id");
        // Only the token and idCardNo are sent to this endpoint.
        Observable<Result<CheckOpenNfcBean>> observable = mService.toCheckOpenNfc(accessToken, idCardNo);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<CheckOpenNfcBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(CheckOpenNfcBean checkOpenNfcBean) {

            }

            @Override
            public void onNext(Result<CheckOpenNfcBean> checkOpenNfcBeanResult) {
                super.onNext(checkOpenNfcBeanResult);
                // errcode 201 calls getNotServiceFailure, which takes no message; 401 and 1003
                // give an empty message, and any other code passes errtext.
                if (checkOpenNfcBeanResult.isOK()){
                    mView.upCheckOpenNfcSuccess(checkOpenNfcBeanResult.getData());
                }else if (checkOpenNfcBeanResult.getErrcode() == 401 || checkOpenNfcBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }
                else if (checkOpenNfcBeanResult.getErrcode() == 201){
                    mView.getNotServiceFailure();
                }else {
                    mView.getFailure(checkOpenNfcBeanResult.getErrtext());
                }
            }
        });
    }

    /**
     * 向服务器申请对现有卡现金账户充值的订单的接口
     *
     */
    @Override
    public void toApplyOrder(Context mContext, String CardId, int orderAmount) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        String userId = SpUtils.getString(mContext, "user_id");
        // The request bean carries the card id, the amount as an int and the user id read from
        // SpUtils under the key user_id.
        ApplyOrderBean applyOrderBean = new ApplyOrderBean();
        applyOrderBean.setCardId(CardId);
        applyOrderBean.setOrderAmount(orderAmount);
        applyOrderBean.setUserId(userId);
        Observable<Result<TOApplyOrederBean>> observable = mService.toApplyOrder(accessToken, applyOrderBean);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<TOApplyOrederBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(TOApplyOrederBean toApplyOrederBean) {

            }

            @Override
            public void onNext(Result<TOApplyOrederBean> toApplyOrederBeanResult) {
                super.onNext(toApplyOrederBeanResult);
                // Routed like toCheckOpenNfc, including errcode 201 going to getNotServiceFailure.
                if (toApplyOrederBeanResult.isOK()){
                    mView.upApplyOrderSuccess(toApplyOrederBeanResult.getData());
                }else if (toApplyOrederBeanResult.getErrcode() == 401 || toApplyOrederBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }
                else if (toApplyOrederBeanResult.getErrcode() == 201){
                    mView.getNotServiceFailure();
                }else {
                    mView.getFailure(toApplyOrederBeanResult.getErrtext());
                }
            }
        });

    }

    /**
     * 支付前校验接口
     *
     */
    @Override
    public void topayPreCheck(Context mContext, int payType, BigDecimal orderAmount) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        PayPreCheckBean payPreCheckBean = new PayPreCheckBean();
        payPreCheckBean.setPayType(payType);
        payPreCheckBean.setOrderAmount(orderAmount);
        // The data type is Object because only success or the errcode is used;
        // uppayPreCheckSuccess takes no argument.
        Observable<Result<Object>> observable = mService.topayPreCheck(accessToken, payPreCheckBean);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onNext(Result<Object> objectResult) {
                super.onNext(objectResult);
                // On failure, 2217 and 2216 call upPayNooff with that code and 22 calls
                // upInputoff. Every other code, 401 and 1003 included, passes errtext to
                // getFailure.
                if (objectResult.isOK()){
                    mView.uppayPreCheckSuccess();
                }
                else {
                    if (objectResult.getErrcode() == 2217){
                        mView.upPayNooff(2217);
                    }
                    else if (objectResult.getErrcode() == 2216){
                        mView.upPayNooff(2216);
                    }
                    else if (objectResult.getErrcode() == 22){
                        mView.upInputoff();
                    }
                    else {
                        mView.getFailure(objectResult.getErrtext());
                    }
                }
            }
        });
    }

    /**
     * 无nfc订单分页查询接口
     */
    @Override
    public void toOrderPager(Context mContext, String idCardNo, String pageNo, String pageSize, String currentOrderId) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        // idCardNo, pageNo, pageSize and currentOrderId are passed as strings without any parsing
        // or range check.
        Observable<Result<OrderPagerBean>> observable = mService.toOrderPager(accessToken, idCardNo, pageNo, pageSize, currentOrderId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OrderPagerBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(OrderPagerBean orderPagerBean) {

            }

            @Override
            public void onNext(Result<OrderPagerBean> orderPagerBeanResult) {
                super.onNext(orderPagerBeanResult);
                // Routed like toOrderInfo: 401 and 1003 give an empty message, and other failures
                // pass errtext.
                if (orderPagerBeanResult.isOK()){
                    mView.upOrderPagerSuccess(orderPagerBeanResult.getData());
                }else if (orderPagerBeanResult.getErrcode() == 401 || orderPagerBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else {
                    mView.getFailure(orderPagerBeanResult.getErrtext());
                }
            }
        });
    }
}
