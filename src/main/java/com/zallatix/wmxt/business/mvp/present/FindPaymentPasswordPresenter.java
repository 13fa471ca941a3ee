/*
 * Handles resetting the payment password: it requests a verification code by phone, then sends
 * that code with the new payment password, passing results to the injected view. Each call builds
 * a request bean and hands it to ApiService. The network work runs on an IO thread and the one
 * Result is handled on the main thread. isOK() picks the success callback, and every other result
 * and any error reach the view through getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FindPaymentPasswordContract;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SetPayInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPaymentPasswordPresenter implements FindPaymentPasswordContract.Presenter {

    FindPaymentPasswordContract.View mView;

    ApiService mService;

    @Inject
    FindPaymentPasswordPresenter(FindPaymentPasswordContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toVerycode(Context context, String phone, int codeType) {
        GetVerycodeRequestModel getVerycodeRequestModel = new GetVerycodeRequestModel();

        getVerycodeRequestModel.setAppId("001000");
        getVerycodeRequestModel.setCodeType(codeType);
        getVerycodeRequestModel.setPhone(phone);

        // Unlike tosetPayInfo, this request sends empty strings in place of a stored token.
        mService.getVerycode("", "", getVerycodeRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                mView.getFailure("");
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);

                // A non-OK Result forwards the server's errtext, whereas the error path below
                // gives the view an empty message.
                if (data.isOK()) {
                    mView.getVerycodeSuccess();
                } else {
                    mView.getFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    @Override
    public void tosetPayInfo(Context context,Integer actionType, String phone, String verifyCode, String payPassword) {
        // Only actionType, payPassword and verifyCode are copied into the bean, and the saved
        // user_token is sent alongside it.
        String token = SpUtils.getString(context, "user_token");
        SetPayInfoBean setPayInfoBean = new SetPayInfoBean();
        setPayInfoBean.setActionType(actionType);
        setPayInfoBean.setPayPassword(payPassword);
        setPayInfoBean.setVerifyCode(verifyCode);
        mService.tosetPayInfo(token, setPayInfoBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Here the error's toString() text is passed to the view, while the code-request
                // path passes an empty message.
                mView.getFailure(e.toString());
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);
                // Success carries no payload, so upSetPayInfoSuccess takes no arguments, and every
                // non-OK result ends in getFailure with the server's errtext.
                if (data.isOK()) {
                    mView.upSetPayInfoSuccess();
                } else if (data.getErrcode() == 401 || data.getErrcode() == 1003) {
                    mView.getFailure(data.getErrtext());
                } else {
                    mView.getFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
