/*
 * Drives a coupon purchase against ApiService. toCouponLimitPayType fetches a list for a coupon
 * id, topayPreCheck checks a pay type against an order amount, and togetCoupon submits the
 * purchase with count, amount, password and pay type. Each method reads the user token, runs its
 * request on an IO thread and hands the answer to the view on the main thread. The methods share
 * no state here, so the order of calls is up to the view, and each error and each not-OK answer
 * ends in a view callback.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.PurchaseContract;
import com.zallatix.wmxt.model.CouponLimitPayTypeBean;
import com.zallatix.wmxt.model.GetCouponBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.model.UpGetCouponBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchasePresenter implements PurchaseContract.Presenter {
    PurchaseContract.View mView;
    ApiService mService;
    @Inject
    PurchasePresenter (PurchaseContract.View view, ApiService service){
        mView = view;
        mService = service;
    }
    @Override
    public void toCouponLimitPayType(Context context, String couponId) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.toCouponLimitPayType(user_token,couponId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<CouponLimitPayTypeBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Thrown errors reach the view with an empty message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<CouponLimitPayTypeBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The whole list is passed in a single callback.
                            mView.upCouponLimitPayTypeSuccess(result.getData());
                        }else{
                            mView.getFailure(result.getErrtext());
                        }

                    }

                    @Override
                    public void onSuccess(ArrayList<CouponLimitPayTypeBean> couponLimitPayTypeBeens) {

                    }
                });
    }

    @Override
    public void topayPreCheck(Context context,int payType, BigDecimal orderAmount) {
        String user_token = SpUtils.getString(context, "user_token");
        // Pay type and amount go into the bean as given, with no conversion or rounding here.
        PayPreCheckBean bean = new PayPreCheckBean();
        bean.setPayType(payType);
        bean.setOrderAmount(orderAmount);
        mService.topayPreCheck(user_token,bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // The response body is ignored on success, and isOK alone triggers
                            // uppayPreCheckSuccess.
                            mView.uppayPreCheckSuccess();
                        }else {
                            // A result matches at most one of 2217, 2216 and 22, so at most one
                            // callback fires. 2217 and 2216 pass their own code to upPayNooff, and
                            // 22 calls upInputoff. Any other failure code goes to getFailure.
                            if (result.getErrcode() == 2217){
                                mView.upPayNooff(2217);
                            }
                            else if (result.getErrcode() == 2216){
                                mView.upPayNooff(2216);
                            }else if (result.getErrcode() == 22){
                                mView.upInputoff();
                            }else {
                                // For example, a not-OK result with errcode 2215 lands here and
                                // passes its errtext on.
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    @Override
    public void togetCoupon(Context context,String couponId, int getCouponCount, BigDecimal payAmount, String payPassword, int payType) {
        String user_token = SpUtils.getString(context, "user_token");
        // Count, amount, password and pay type are copied into the bean unchecked, so any
        // validation must happen in the view or on the server.
        GetCouponBean bean = new GetCouponBean();
        bean.setCouponId(couponId);
        bean.setGetCouponCount(getCouponCount);
        bean.setPayAmount(payAmount);
        bean.setPayPassword(payPassword);
        bean.setPayType(payType);
        mService.togetCoupon(user_token,bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpGetCouponBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpGetCouponBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // Unlike topayPreCheck, this method gives no failure code its own
                            // callback: every not-OK answer goes to getFailure with errtext.
                            mView.upgetCouponSuccess(result.getData());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UpGetCouponBean upGetCouponBean) {

                    }
                });
    }
}
