/*
 * Submits an order refund for the signed-in user and reports the outcome to the injected view. The
 * injector supplies the view and API service once. toOrderRefund reads the stored token and sends
 * it with the refund bean. The request runs on an IO thread and its callbacks run on the Android
 * main thread, where the result code decides which view method is called.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.RefundContract;
import com.zallatix.wmxt.model.RefundBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundPresenter implements RefundContract.Presenter {

    RefundContract.View mView;
    ApiService mService;

    @Inject
    RefundPresenter(RefundContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toOrderRefund(final Context context, final RefundBean refundBean) {
        String token = SpUtils.getString(context, "user_token");
        mService.toOrderRefund(token, refundBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first. The view then gets an empty
                        // message instead of the throwable's text.
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> mResult) {
                        super.onNext(mResult);

                        // Codes are checked in order: success first, then 401 or 1003 give an
                        // empty failure message. Codes 2232 and 2240 both go to
                        // getOrderRefundFailure, and any other code passes the server's errtext to
                        // getFailure. Example: errcode 2240 calls getOrderRefundFailure, while
                        // errcode 500 calls getFailure with errtext.
                        if (mResult.isOK()) {
                            mView.upOrderRefundSuccess();
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (mResult.getErrcode() == 2232) {
                            mView.getOrderRefundFailure();
                        } else if (mResult.getErrcode() == 2240) {
                            mView.getOrderRefundFailure();
                        } else {
                            mView.getFailure(mResult.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object mResult) {

                    }
                });
    }
}
