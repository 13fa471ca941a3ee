/*
 * Sets or changes the user's payment password. toSetPayInfo packs the action type, new password,
 * old password and verification code into a PayInfoBean. It posts the bean with the stored token
 * and tells the view on the main thread whether the change succeeded.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.SetPayPsdContract;
import com.zallatix.wmxt.model.PayInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPsdPresenter implements SetPayPsdContract.Presenter {

    SetPayPsdContract.View mView;
    ApiService mService;

    @Inject
    SetPayPsdPresenter(SetPayPsdContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toSetPayInfo(Context context, int type, String pwd, String oldPwd, String vCode) {
        String token = SpUtils.getString(context, "user_token");
        PayInfoBean mBean = new PayInfoBean();
        mBean.setActionType(type);
        mBean.setPayPassword(pwd);
        mBean.setOldPayPassword(oldPwd);
        mBean.setVerifyCode(vCode);
        mService.toSetPayInfo(token, mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error forwards the throwable's toString text rather than an
                        // empty string, so the view receives exception details.
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<Object> mResult) {
                        super.onNext(mResult);

                        // Every non-OK result, codes 401 and 1003 included, ends in getFailure
                        // with the server's errtext; both error branches make the same call.
                        if (mResult.isOK()) {
                            mView.upSetPayInfoSuccess();
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            mView.getFailure(mResult.getErrtext());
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
