/*
 * Drives a water-fee payment screen: it looks up a water rate by serial number, lists payment
 * entries, submits a recharge order, queries an order, pre-checks a payment, loads activity info
 * and reads a named config. Every method reads the token from SpUtils, runs its ApiService call on
 * the io scheduler and handles the result on the main thread. Specific error codes are turned into
 * dedicated view callbacks: recharge codes go to upErroroff, pre-check codes go to upPayNooff or
 * upInputoff, and 401 or 1003 in three lookups become an empty failure message. toGetConfig calls
 * the view only on success.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpArray;
import com.zallatix.wmxt.business.mvp.contract.WaterCollectMoneyContract;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultArray;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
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

public class WaterCollectMoneyPresenter implements WaterCollectMoneyContract.Presenter {
    WaterCollectMoneyContract.View mView;
    ApiService mService;

    /**
     * The view and service are fixed at construction and shared by every request method.
     */
    @Inject
    WaterCollectMoneyPresenter(WaterCollectMoneyContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toUserWaterRateByZlsno(Context context, String type, String serialNo) {


        String token = SpUtils.getString(context, "user_token");


        // The service takes serialNo before type, the reverse of this method's parameter order.
        mService.toUserWaterRateByZlsno(token, serialNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserWaterRateByZlsnoBean>(context) {
                    @Override
                    public void onSuccess(UserWaterRateByZlsnoBean bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Transport errors reach the view as an empty failure message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UserWaterRateByZlsnoBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upUserWaterRateByZlsnoSuccess(response.getData());
                        } else {
                            // For errcodes 401 and 1003 the server's text is dropped and the view
                            // gets an empty string. Errcode 2711, like any other non-OK code,
                            // passes errtext through.
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else if (response.getErrcode() == 2711) {
                                mView.getFailure(response.getErrtext());
                            } else {
                                mView.getFailure(response.getErrtext());
                            }
                        }
                    }
                });
    }

    @Override
    public void toPaymentList(Context context, String payItem) {

        String token = SpUtils.getString(context, "user_token");


        // payItem is passed to the service as a string, alongside the token.
        mService.toPaymentList(token, payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PaymentListBean>(context) {
                    @Override
                    public void onSuccess(PaymentListBean bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<PaymentListBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upPaymentListSuccess(response.getData());
                        } else {
                            // This uses the same mapping as the rate lookup: 401 and 1003 give an
                            // empty message, and every other code passes the server's errtext.
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else if (response.getErrcode() == 2711) {
                                mView.getFailure(response.getErrtext());
                            } else {
                                mView.getFailure(response.getErrtext());
                            }
                        }
                    }
                });
    }

    @Override
    public void torechargeMoney(Context context, int payItem, int payType, BigDecimal orderAmount, String extraInfo, String payPassword, String activityId) {

        String token = SpUtils.getString(context, "user_token");


        JSONObject object = new JSONObject();
        try {
            // usageType is always sent as 1, whatever the caller passes.
            object.put("usageType", 1);
            object.put("payType", payType);
            object.put("payItem", payItem);
            // org.json's put with a null value removes the key, so a null orderAmount or extraInfo
            // is left out of the body rather than sent as null.
            object.put("orderAmount", orderAmount);
            object.put("extraInfo", extraInfo);

            // activityId and payPassword are added only when non-empty, so the body carries no
            // empty string for either.
            if (!StringUtils.isEmpty(activityId)){
                object.put("activityId", activityId);
            }

            if (!StringUtils.isEmpty(payPassword)){
                object.put("payPassword", payPassword);
            }

        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly built object is still sent.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());


        // The JSON string is sent as the request body with the token.
        mService.torechargeMoney(token, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(context) {
                    @Override
                    public void onSuccess(ECrechargeMoneyBean bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ECrechargeMoneyBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            // The order data returned by the server goes to the view on success.
                            mView.uprechargeMoneySuccess(response.getData());
                        } else {

                            // Seven errcodes are passed as numbers to upErroroff so the view can
                            // react per code. For example, errcode 905 calls upErroroff(905),
                            // while errcode 900 falls through to getFailure with the server text.
                            if (response.getErrcode() == 901) {
                                mView.upErroroff(901);
                            } else if (response.getErrcode() == 902) {
                                mView.upErroroff(902);
                            } else if (response.getErrcode() == 905) {
                                mView.upErroroff(905);
                            } else if (response.getErrcode() == 913) {
                                mView.upErroroff(913);
                            } else if (response.getErrcode() == 2209) {
                                mView.upErroroff(2209);
                            } else if (response.getErrcode() == 2206) {
                                mView.upErroroff(2206);
                            } else if (response.getErrcode() == 2203) {
                                mView.upErroroff(2203);
                            } else {
                                mView.getFailure(response.getErrtext());
                            }
                        }
                    }
                });
    }




    @Override
    public void toOrderInfo(Context context, String currentOrderId) {

        String token = SpUtils.getString(context, "user_token");

        // The order is requested by the id the caller passes.
        mService.toOrderInfo(token, currentOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<OrderInfoBean>(context) {
                    @Override
                    public void onSuccess(OrderInfoBean bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<OrderInfoBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upOrderInfoSuccess(response.getData());
                        } else {
                            // This matches the lookup mapping: 401 and 1003 give an empty message,
                            // and other codes give errtext.
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure(response.getErrtext());
                            }
                        }
                    }
                });
    }

    @Override
    public void topayPreCheck(Context context, int payType, BigDecimal orderAmount) {

        String token = SpUtils.getString(context, "user_token");

        // Unlike the recharge request, this body is a bean object holding only payType and
        // orderAmount, passed to the service without building a RequestBody here.
        PayPreCheckBean bean = new PayPreCheckBean();
        bean.setPayType(payType);
        bean.setOrderAmount(orderAmount);

        mService.topayPreCheck(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            // A passed pre-check carries no data, and the view is told only that
                            // it succeeded.
                            mView.uppayPreCheckSuccess();
                        } else {
                            // Errcodes 2217 and 2216 go to upPayNooff with the code, errcode 22
                            // goes to upInputoff with no argument, and anything else shows the
                            // server text.
                            if (response.getErrcode() == 2217) {
                                mView.upPayNooff(2217);
                            } else if (response.getErrcode() == 2216) {
                                mView.upPayNooff(2216);
                            } else if (response.getErrcode() == 22) {
                                mView.upInputoff();
                            } else {
                                mView.getFailure(response.getErrtext());
                            }
                        }
                    }
                });
    }

    @Override
    public void toGetActivityUserInfo(Context context, int payItem) {

        String token = SpUtils.getString(context, "user_token");

        // The activity endpoint returns a list, so the array variant of the observer and
        // ResultArray are used. Its onSuccess takes no argument.
        mService.togetUserActivityInfo(token, payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpArray<UserActivityInfoBean>(context) {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultArray<UserActivityInfoBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.toUserActivityInfoSuccess(response.getData());
                        } else {
                            // A non-OK activity response reports an empty message and drops the
                            // server's errtext.
                            mView.getFailure("");
                        }
                    }
                });
    }

    @Override
    public void toGetConfig(Context context, String configName) {
        String token = SpUtils.getString(context, "user_token");

        // The config entry is requested by configName with the token.
        mService.togetInfo(token, configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(context) {

                    @Override
                    public void onNext(Result<GetInfoBean> response) {
                        super.onNext(response);
                        // A non-OK result makes no view call, and onError only runs the base
                        // handling, so the view hears nothing when the config fetch fails.
                        if (response.isOK()) {
                            GetInfoBean bean = response.getData();
                            mView.toActivityUrlSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onSuccess(GetInfoBean getInfoBean) {

                    }
                });
    }


}
