/*
 * Runs the network steps of a card recharge screen: loading payment options and a configuration
 * entry, pre-checking a payment, submitting the recharge order and reading an order back. Each
 * method reads the stored "user_token" and sends one ApiService request on the IO scheduler. On
 * the main thread, each method turns the Result into a call on the view. Result codes pick the
 * callback: some codes are forwarded as numbers through upErroroff and upPayNooff so the view can
 * react case by case, and the rest become a failure message. The shown code sets no order between
 * the calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.OpenNfcRechargeContract;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.Result;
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

public class OpenNfcRechargePresenter implements OpenNfcRechargeContract.Presenter {
    OpenNfcRechargeContract.View mView;
    ApiService mService;

    @Inject
    OpenNfcRechargePresenter(OpenNfcRechargeContract.View view,ApiService service){
        mView = view;
        mService = service;
    }
    /**
     * payItem is passed straight to the service, and a successful reply goes to
     * upPaymentListSuccess.
     */
    @Override
    public void toPaymentList(Context context,String payItem) {
        String authorization = SpUtils.getString(context, "user_token");
        mService.toPaymentList(authorization,payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PaymentListBean>(context) {
                    @Override
                    public void onSuccess(PaymentListBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<PaymentListBean> result) {
                        super.onNext(result);
                        // Only code 2711 shows the server text. Codes 401, 1003 and every other
                        // failing code give an empty message. For example, errcode 2711 calls
                        // getFailure(errtext), and errcode 500 calls getFailure("").
                        if (result.isOK()){
                            mView.upPaymentListSuccess(result.getData());
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else if (result.getErrcode() == 2711){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure("");
                        }
                    }
                });
    }

    /**
     * Fetches the entry named by configName; failing codes are sorted exactly as in toPaymentList.
     */
    @Override
    public void toInfo(Context context, String configName) {
        String authorization = SpUtils.getString(context, "user_token");
        mService.toInfo(authorization,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<InfoBean>(context) {
                    @Override
                    public void onSuccess(InfoBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<InfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upInfoSuccess(result.getData());
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure("");
                        }else if (result.getErrcode() == 2711){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure("");
                        }
                    }
                });
    }

    /**
     * The body is a hand-built JSONObject, which lets payPassword be left out as a key when it is
     * empty.
     */
    @Override
    public void torechargeMoney(Context context, int payItem, int payType, BigDecimal orderAmount, String extraInfo, String payPassword) {
        String authorization = SpUtils.getString(context, "user_token");
        JSONObject object = new JSONObject();
        try {
            // usageType is always 1. The keys payType, payItem, orderAmount and extraInfo carry
            // the caller's values unchanged.
            object.put("usageType",1);
            object.put("payType",payType);
            object.put("payItem",payItem);
            object.put("orderAmount",orderAmount);
            object.put("extraInfo",extraInfo);
            // When StringUtils.isEmpty judges the password empty, the key is absent from the body,
            // not sent as an empty string.
            if (!StringUtils.isEmpty(payPassword))
            object.put("payPassword",payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the raw request body with content type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        mService.torechargeMoney(authorization,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(context) {
                    @Override
                    public void onSuccess(ECrechargeMoneyBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ECrechargeMoneyBean> result) {
                        super.onNext(result);
                        // Codes 901, 902, 905, 913, 2209, 2206 and 2203 go to upErroroff as the
                        // same number; for example, errcode 905 calls upErroroff(905). Any other
                        // failing code, including 401 and 1003, goes to getFailure with the server
                        // text.
                        if (result.isOK()){
                            mView.uprechargeMoneySuccess(result.getData());
                        } else if (result.getErrcode() == 901){
                            mView.upErroroff(901);
                        }else if (result.getErrcode() ==902){
                            mView.upErroroff(902);
                        }else if (result.getErrcode() ==905){
                            mView.upErroroff(905);
                        }else if (result.getErrcode() ==913){
                            mView.upErroroff(913);
                        }else if (result.getErrcode() == 2209){
                            mView.upErroroff(2209);
                        }else if (result.getErrcode() == 2206){
                            mView.upErroroff(2206);
                        }else if (result.getErrcode() == 2203){
                            mView.upErroroff(2203);
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });

    }

    /**
     * Sends payType and orderAmount for a check before paying. The reply's data is not used, so
     * success is reported with no argument.
     */
    @Override
    public void topayPreCheck(Context context, int payType, BigDecimal orderAmount) {
        String authorization = SpUtils.getString(context, "user_token");
        PayPreCheckBean payPreCheckBean = new PayPreCheckBean();
        payPreCheckBean.setPayType(payType);
        payPreCheckBean.setOrderAmount(orderAmount);
        mService.topayPreCheck(authorization,payPreCheckBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // Codes 2217 and 2216 are forwarded to upPayNooff as numbers, and code 22
                        // calls upInputoff with no argument; for example, errcode 22 calls
                        // upInputoff(). Anything else shows the server text.
                        if (result.isOK()){
                            mView.uppayPreCheckSuccess();
                        } else if (result.getErrcode() == 2217){
                            mView.upPayNooff(2217);
                        } else if (result.getErrcode() == 2216) {
                            mView.upPayNooff(2216);
                        } else if (result.getErrcode() == 22){
                            mView.upInputoff();
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    /**
     * Looks up one order by its id. Codes 401 and 1003 give an empty failure message, and any
     * other failing code gives the server text.
     */
    @Override
    public void toOrderInfo(Context context,String currentOrderId) {
        String authorization = SpUtils.getString(context, "user_token");
        mService.toOrderInfo(authorization,currentOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<OrderInfoBean>(context) {
                    @Override
                    public void onSuccess(OrderInfoBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<OrderInfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upOrderInfoSuccess(result.getData());
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure("");
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
