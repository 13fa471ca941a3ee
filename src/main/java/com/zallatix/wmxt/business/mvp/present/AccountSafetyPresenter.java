/*
 * Runs one payment pre-check for the account screen. It sends the stored token and an empty
 * PayPreCheckBean through ApiService, subscribing on the io scheduler and observing on the main
 * thread, and reports the result to the injected view. A thrown error gives getFailure with an
 * empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AccountSafetyContract;
import com.zallatix.wmxt.model.AccountSafetypayPreCheckBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSafetyPresenter implements AccountSafetyContract.Presenter {
    AccountSafetyContract.View mView;
    ApiService mService;

    @Inject
    AccountSafetyPresenter(AccountSafetyContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }
    @Override
    public void toAccountSafetypayPreCheck(Context activity) {
        String token = SpUtils.getString(activity, "user_token");
        // The request body is a newly constructed bean with no setters called.
        PayPreCheckBean bean=new PayPreCheckBean();
        mService.toAccountSafetypayPreCheck(token,bean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<AccountSafetypayPreCheckBean>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<AccountSafetypayPreCheckBean> accountSafetypayPreCheckBeanResult) {
                        super.onNext(accountSafetypayPreCheckBeanResult);
                        if (accountSafetypayPreCheckBeanResult.isOK()) {
                            // On success the returned AccountSafetypayPreCheckBean goes straight
                            // to the view.
                            mView.uppayPreCheckSuccess(accountSafetypayPreCheckBeanResult.getData());
                        } else {
                            // Errcode 2217 goes to upPayNooff with the code itself. Every other
                            // failure code, 401 and 1003 included, shows the server's errtext,
                            // unlike AMapRoutePresenter, which blanks those two.
                            if (accountSafetypayPreCheckBeanResult.getErrcode() == 2217) {
                                mView.upPayNooff(accountSafetypayPreCheckBeanResult.getErrcode());
                            } else {
                                mView.getFailure(accountSafetypayPreCheckBeanResult.getErrtext());
                            }

                        }
                    }

                    // onNext makes all view updates, so this override is empty.
                    @Override
                    public void onSuccess(AccountSafetypayPreCheckBean bean) {

                    }
                });
    }
}
