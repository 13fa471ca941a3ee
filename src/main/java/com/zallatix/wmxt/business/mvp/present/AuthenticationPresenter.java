/*
 * Submits identity details for checking, including two picture strings and the account to bind,
 * and reports the reply to the injected view. The request carries the stored user token, runs on
 * the io scheduler and is observed on the main thread. An OK reply goes to the success callback,
 * and code 2405 also goes there.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AuthenticationContract;
import com.zallatix.wmxt.model.CheckUserBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToCheckUserBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationPresenter implements AuthenticationContract.Presenter {
    AuthenticationContract.View mView;

    ApiService mService;

    @Inject
    AuthenticationPresenter(AuthenticationContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    /**
     * The six string arguments are copied into the request bean unchanged, and the picture
     * arguments are sent as the strings given.
     */
    @Override
    public void tocheckUser(Context context, String backSidePic, String bindingAccount, String frontSidePic, String idCard, String mobile, String name) {
        String user_token = SpUtils.getString(context, "user_token");
        CheckUserBean bean = new CheckUserBean();
        bean.setBackSidePic(backSidePic);
        bean.setBindingAccount(bindingAccount);
        bean.setFrontSidePic(frontSidePic);
        bean.setIdCard(idCard);
        bean.setMobile(mobile);
        bean.setName(name);
        mService.tocheckUser(user_token,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToCheckUserBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Base error handling runs first, and then the view gets an empty failure
                        // message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToCheckUserBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upcheckUserSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (result.getErrcode() == 2405) {
                            mView.upcheckUserSuccess(result.getData());
                        }  else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ToCheckUserBean bean) {

                    }

                });
    }
}
