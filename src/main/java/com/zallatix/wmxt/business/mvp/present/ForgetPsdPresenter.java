/*
 * Runs the forgotten-password flow with two independent calls: getVerycode asks the server to send
 * a code to a phone, and find submits the phone, the new password and that code. Neither call
 * reads a stored token. Each sends its request on an IO thread and handles the Result on the main
 * thread. Each reports to the view through its own success and failure callbacks, so findFailure
 * and getVerycodeFailure never mix.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.ForgetPsdContract;
import com.zallatix.wmxt.model.FindPsdRequestModel;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPsdPresenter implements ForgetPsdContract.Presenter {

    ForgetPsdContract.View mView;

    ApiService mService;

    @Inject
    ForgetPsdPresenter(ForgetPsdContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void find(Context context, String username, String password, String verycode) {
        FindPsdRequestModel findPsdRequestModel = new FindPsdRequestModel();

        // The username argument is sent as the registered phone number.
        findPsdRequestModel.setRegPhone(username);
        findPsdRequestModel.setPassword(password);
        findPsdRequestModel.setVerifyCode(verycode);

        // Empty strings are passed in place of the first two service arguments.
        mService.find("", "", findPsdRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Transport errors give an empty message, while a non-OK Result below passes the
                // server's errtext.
                mView.findFailure("");
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);

                if (data.isOK()) {
                    mView.findSuccess();
                } else {
                    mView.findFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    @Override
    public void getVerycode(Context context, String phone, int codeType) {
        GetVerycodeRequestModel getVerycodeRequestModel = new GetVerycodeRequestModel();

        // The code request uses the same fixed appId literal as the other presenters in this
        // package, and codeType is passed through unchanged.
        getVerycodeRequestModel.setAppId("001000");
        getVerycodeRequestModel.setCodeType(codeType);
        getVerycodeRequestModel.setPhone(phone);

        mService.getVerycode("", "", getVerycodeRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                mView.getVerycodeFailure("");
            }

            @Override
            public void onNext(Result<Object> data) {
                super.onNext(data);

                if (data.isOK()) {
                    mView.getVerycodeSuccess();
                } else {
                    mView.getVerycodeFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
