/*
 * Sends three authenticated requests through the injected ApiService: a payment list for a pay
 * item, a named configuration entry, and a recharge order. Each method reads the token stored
 * under "user_token" via SpUtils, subscribes on the io scheduler and observes on the Android main
 * thread. Each result ends in one view call: a success method carrying the payload, or getFailure
 * with a message. The constructor sets the view and service fields once, all three calls share
 * them, and the calls need no particular order.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.ElectCardDetailContract;
import com.zallatix.wmxt.model.ECardRechargeBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.math.BigDecimal;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ElectCardDetailPresenter implements ElectCardDetailContract.Presenter {

    /**
     * Receives every success and failure callback from the three requests.
     */
    ElectCardDetailContract.View mView;
    ApiService mService;
    @Inject
    ElectCardDetailPresenter(ElectCardDetailContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toPaymentList(Context context, String payItem) {
        String token = SpUtils.getString(context, "user_token");
        // Subscribing starts the request. The io scheduler keeps the network work off the caller's
        // thread, and observeOn brings the callbacks back to the main thread, where the view can
        // update.
        mService.toPaymentList(token,payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PaymentListBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stream error carries no server message, so the view gets an empty
                        // string here.
                        mView.getFailure("");
                    }

                    // Left empty because dispatch happens in onNext, where the error code of the
                    // whole Result is still visible.
                    @Override
                    public void onSuccess(PaymentListBean paymentListBean) {

                    }

                    @Override
                    public void onNext(Result<PaymentListBean> result) {
                        // The base observer's handling runs first, then the result is routed by
                        // its code.
                        super.onNext(result);
                        // Only code 2711 forwards the server's errtext; 401, 1003 and every other
                        // failure pass an empty string. For example, errcode 2711 with errtext
                        // "limit" shows "limit", while errcode 500 shows nothing.
                        if (result.isOK()) {
                            mView.upPaymentListSuccess(result.getData());
                        }
                        else if(result.getErrcode()==401||result.getErrcode()==1003) {
                            mView.getFailure("");
                        }else if(result.getErrcode()==2711){
                            mView.getFailure(result.getErrtext());
                        }
                        else {
                            mView.getFailure("");
                        }
                    }

                });
    }

    @Override
    public void toInfo(Context context, String configName) {
        String token = SpUtils.getString(context, "user_token");
        mService.toInfo(token,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<InfoBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(InfoBean infoBean) {

                    }

                    @Override
                    public void onNext(Result<InfoBean> result) {
                        super.onNext(result);
                        // Uses the same mapping as the payment-list request: only 2711 passes
                        // errtext to the view.
                        if (result.isOK()) {
                            mView.upInfoSuccess(result.getData());
                        }
                        else if(result.getErrcode()==401||result.getErrcode()==1003) {
                            mView.getFailure("");
                        }else if(result.getErrcode()==2711){
                            mView.getFailure(result.getErrtext());
                        }
                        else {
                            mView.getFailure("");
                        }
                    }

                });
    }

    /**
     * Builds the request body as a bean whose usageType is always 1; the other fields come
     * straight from the arguments.
     */
    @Override
    public void torechargeMoney(Context context, String payItem, int paytype,BigDecimal counts,String extraInfo) {
        String token = SpUtils.getString(context, "user_token");
        ECardRechargeBean eCardRechargeBean = new ECardRechargeBean();
        eCardRechargeBean.setUsageType(1);
        eCardRechargeBean.setPayType(paytype);
        // Integer.parseInt throws NumberFormatException for an empty, non-numeric or
        // out-of-int-range payItem such as "" or "7a". This happens before any request is sent and
        // propagates to the caller.
        eCardRechargeBean.setPayItem(Integer.parseInt(payItem));
        eCardRechargeBean.setOrderAmount(counts);
        eCardRechargeBean.setExtraInfo(extraInfo);
        mService.toECrechargeMoney(token,eCardRechargeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(ECrechargeMoneyBean electricityAccountingBean) {

                    }

                    @Override
                    public void onNext(Result<ECrechargeMoneyBean> result) {
                        super.onNext(result);
                        // This request has no 2711 case, so every failure code, including 401 and
                        // 1003, gives getFailure an empty string.
                        if (result.isOK()) {
                            mView.uprechargeMoneySuccess(result.getData());
                        }else if(result.getErrcode()==401||result.getErrcode()==1003) {
                            mView.getFailure("");
                        }
                        else {
                            mView.getFailure("");
                        }
                    }

                });
    }
}
