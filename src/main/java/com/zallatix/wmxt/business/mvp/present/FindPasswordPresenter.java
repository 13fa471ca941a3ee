/*
 * Drives password recovery: it asks the server for a verification code, then submits a new
 * password together with that code, and reports each outcome to the injected view. Both methods
 * take the same path. Each builds a request bean, calls ApiService, runs the request on an IO
 * thread and handles the single Result on the Android main thread. An isOK() result calls that
 * method's own success callback, and any other result or thrown error calls getFailure. The view
 * and service are set once by the injected constructor and shared by both calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FindPasswordContract;
import com.zallatix.wmxt.model.ForgetPasswordBean;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPasswordPresenter implements FindPasswordContract.Presenter {

    FindPasswordContract.View mView;

    ApiService mService;

    @Inject
    FindPasswordPresenter(FindPasswordContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toVerycode(Context context, String phone, int codeType) {
        GetVerycodeRequestModel getVerycodeRequestModel = new GetVerycodeRequestModel();

        getVerycodeRequestModel.setAppId("001000");
        getVerycodeRequestModel.setCodeType(codeType);
        getVerycodeRequestModel.setPhone(phone);

        // This request sends no stored token, only empty strings for the first two service
        // arguments, unlike toforgetPassword, which reads user_token first.
        mService.getVerycode("", "", getVerycodeRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Transport or parsing errors give the view an empty message, while a non-OK
                // Result below passes the server's errtext.
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);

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
    public void toforgetPassword(Context context, String regPhone, String password, String verifyCode) {
        // Reads the saved login token, and the request is sent with whatever SpUtils returns for
        // that key.
        String token = SpUtils.getString(context, "user_token");
        ForgetPasswordBean forgetPasswordBean = new ForgetPasswordBean();
        forgetPasswordBean.setRegPhone(regPhone);
        forgetPasswordBean.setPassword(password);
        forgetPasswordBean.setVerifyCode(verifyCode);
        mService.toforgetPassword(token, forgetPasswordBean).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);
                if (data.isOK()) {
                    mView.upgetforgetSuccess();
                } else {
                    mView.getFailure(data.getErrtext());
                }
            }

            // All view updates happen in onNext and onError, and this override does nothing.
            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
