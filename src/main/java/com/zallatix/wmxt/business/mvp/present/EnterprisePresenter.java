/*
 * Drives a payment flow through the injected ApiService: fetching payment options for a pay item,
 * pre-checking a pay type and amount, submitting a recharge order, and loading an order by id.
 * Every call reads the token stored under "user_token", runs on the io scheduler and reports on
 * the Android main thread. Results are routed by error code to dedicated view callbacks, with
 * getFailure as the fallback; stream errors always become getFailure with an empty string. The
 * methods share only the view and service fields and impose no call order.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.EnterpriseContract;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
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

public class EnterprisePresenter implements EnterpriseContract.Presenter {
    /**
     * Target of all callbacks; set once by the constructor.
     */
    EnterpriseContract.View mView;
    ApiService mService;

    @Inject
    EnterprisePresenter(EnterpriseContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toPaymentList(Context context, String payItem) {
        String token = SpUtils.getString(context, "user_token");
        mService.toPaymentList(token, payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PaymentListBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // A stream error carries no server text, so the message is empty.
                        super.onError(e);
                        mView.getFailure("");
                    }

                    // Left empty because the presenter dispatches from onNext, where the full
                    // Result with its code is available.
                    @Override
                    public void onSuccess(PaymentListBean paymentListBean) {

                    }

                    @Override
                    public void onNext(Result<PaymentListBean> result) {
                        super.onNext(result);
                        // Codes 401 and 1003 yield an empty message, while 2711 and every other
                        // failure forward the server's errtext.
                        if (result.isOK()) {
                            mView.upPaymentListSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (result.getErrcode() == 2711) {
                            mView.getFailure(result.getErrtext());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }

    /**
     * Asks the server whether the given pay type and amount may proceed. The Result payload is
     * typed as Object and ignored; only the code decides the callback.
     */
    @Override
    public void topayPreCheck(Context context, int payType, BigDecimal orderAmount) {
        String token = SpUtils.getString(context, "user_token");
        PayPreCheckBean payPreCheckBean = new PayPreCheckBean();
        payPreCheckBean.setPayType(payType);
        payPreCheckBean.setOrderAmount(orderAmount);
        mService.topayPreCheck(token, payPreCheckBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // OK calls uppayPreCheckSuccess without data; 2217 and 2216 are passed to
                        // upPayNooff as their own values, and 22 calls upInputoff. Any other code,
                        // 401 and 1003 included, forwards errtext. For example, errcode 2216 calls
                        // upPayNooff(2216).
                        if (result.isOK()) {
                            mView.uppayPreCheckSuccess();
                        } else if (result.getErrcode() == 2217) {
                            mView.upPayNooff(2217);
                        } else if (result.getErrcode() == 2216) {
                            mView.upPayNooff(2216);
                        } else if (result.getErrcode() == 22) {
                            mView.upInputoff();
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }

    /**
     * Sends the recharge as a hand-built JSON body rather than a bean, which lets payPassword be
     * left out of the body entirely.
     */
    @Override
    public void torechargeMoney(Context context, int payItem, int paytype, BigDecimal counts, String extraInfo, String payPassword) {
        String token = SpUtils.getString(context, "user_token");
        JSONObject params = new JSONObject();
        try {
            // usageType is fixed at 1. payItem arrives here already as an int, so no parsing
            // happens.
            params.put("usageType", 1);
            params.put("payType", paytype);
            params.put("payItem", payItem);
            params.put("orderAmount", counts);
            params.put("extraInfo", extraInfo);
            // payPassword is added only when StringUtils.isEmpty returns false; otherwise the key
            // is absent rather than sent as an empty value.
            if (!StringUtils.isEmpty(payPassword)) {
                params.put("payPassword", payPassword);
            }

        } catch (JSONException e) {
            // If any put throws, the trace is printed and the request still goes out with the keys
            // added before the failure.
            e.printStackTrace();
        }
        // The body is the JSON text with an application/json media type. With no password, it
        // holds exactly usageType, payType, payItem, orderAmount and extraInfo.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        mService.torechargeMoney(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(ECrechargeMoneyBean bean) {

                    }

                    @Override
                    public void onNext(Result<ECrechargeMoneyBean> result) {
                        super.onNext(result);
                        // Seven codes (901, 902, 905, 913, 2209, 2206 and 2203) each reach
                        // upErroroff with their own value. Anything else forwards errtext,
                        // including 401 and 1003, since there is no branch for them. For example,
                        // errcode 913 calls upErroroff(913), while errcode 904 calls getFailure
                        // with the server text.
                        if (result.isOK()) {
                            mView.uprechargeMoneySuccess(result.getData());
                        } else if (result.getErrcode() == 901) {
                            mView.upErroroff(901);
                        } else if (result.getErrcode() == 902) {
                            mView.upErroroff(902);
                        } else if (result.getErrcode() == 905) {
                            mView.upErroroff(905);
                        } else if (result.getErrcode() == 913) {
                            mView.upErroroff(913);
                        } else if (result.getErrcode() == 2209) {
                            mView.upErroroff(2209);
                        } else if (result.getErrcode() == 2206) {
                            mView.upErroroff(2206);
                        } else if (result.getErrcode() == 2203) {
                            mView.upErroroff(2203);
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }

    /**
     * Loads one order by its id string. Codes 401 and 1003 give an empty message, and every other
     * failure forwards errtext.
     */
    @Override
    public void toOrderInfo(Context context, String currentOrderId) {
        String token = SpUtils.getString(context, "user_token");
        mService.toOrderInfo(token,currentOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<OrderInfoBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(OrderInfoBean orderInfoBean) {

                    }

                    @Override
                    public void onNext(Result<OrderInfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upOrderInfoSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }
}
