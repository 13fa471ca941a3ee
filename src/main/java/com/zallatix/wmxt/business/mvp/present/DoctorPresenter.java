/*
 * Asks the server for doctors matching a hospital code and an office code, then hands the reply to
 * the view. Both codes go into a FindDoctorBean that is sent with the stored token on the io
 * scheduler. The reply is handled on the Android main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.DoctorContract;
import com.zallatix.wmxt.model.FindDoctorBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToFindDoctorBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorPresenter implements DoctorContract.Presenter {

    DoctorContract.View mView;
    ApiService mService;

    @Inject
    DoctorPresenter(DoctorContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toFindDoctor(Context context, String hospitalcode, String officecode) {
        String token = SpUtils.getString(context, "user_token");
        FindDoctorBean findDoctorBean = new FindDoctorBean();
        // Both codes are set on one request bean, so the search is sent as a single body.
        findDoctorBean.setHospitalcode(hospitalcode);
        findDoctorBean.setOfficecode(officecode);
        mService.toFindDoctor(token, findDoctorBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToFindDoctorBean>(context) {
                    @Override
                    public void onSuccess(ToFindDoctorBean o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stream error sends an empty message to the view.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToFindDoctorBean> toFindDoctorBeanResult) {
                        super.onNext(toFindDoctorBeanResult);
                        // OK passes the ToFindDoctorBean data on; every other Result forwards
                        // errtext, with no special case for 401 or 1003.
                        if (toFindDoctorBeanResult.isOK()) {
                            mView.upFindDoctorSuccess(toFindDoctorBeanResult.getData());
                        } else {
                            mView.getFailure(toFindDoctorBeanResult.getErrtext());
                        }
                    }
                });
    }
}
