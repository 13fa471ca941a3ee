/*
 * Fetches hospital information for the appointment screen and passes the reply to the injected
 * view. The request carries the stored user token and a fixed area code. It runs on the io
 * scheduler, and its reply is observed on the main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AppointmentContract;
import com.zallatix.wmxt.model.HospitalInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToHospitalInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointmentPresenter implements AppointmentContract.Presenter{
    AppointmentContract.View mView;

    ApiService mService;

    @Inject
    AppointmentPresenter(AppointmentContract.View View, ApiService service) {
        mView = View;
        mService = service;
    }
    @Override
    public void toHospitalInfo(Context conter) {
        String user_token = SpUtils.getString(conter, "user_token");
        HospitalInfoBean  bean =new HospitalInfoBean();
        // The area code is a fixed literal, so every call asks for the same area whatever the
        // calling screen.
        bean.setAreacode("429004");
        mService.toHospitalInfo(user_token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToHospitalInfoBean>(conter) {
                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs before the view receives an empty failure
                        // message.
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToHospitalInfoBean> result) {
                        super.onNext(result);
                        // An OK reply goes to upHospitalInfoSuccess. Every other code, with no
                        // special cases, shows the server's error text.
                        if (result.isOK()) {
                            mView.upHospitalInfoSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ToHospitalInfoBean o) {

                    }

                });

    }
}
