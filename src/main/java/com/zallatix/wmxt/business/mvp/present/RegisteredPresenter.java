/*
 * Books a doctor registration appointment for the signed-in user. toRegAppointments copies its
 * fourteen string arguments one-to-one into a RegAppointmentBean. It attaches the stored token and
 * posts the bean through the service's toFindDoctorPlan call. On the main thread, the view then
 * receives either the returned UpRegAppointmentsBean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.RegisteredContract;
import com.zallatix.wmxt.model.RegAppointmentBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpRegAppointmentsBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisteredPresenter implements RegisteredContract.Presenter {

    RegisteredContract.View mView;
    ApiService mService;

    @Inject
    RegisteredPresenter(RegisteredContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    /**
     * No argument is validated or trimmed here. Null or empty strings are set on the bean
     * unchanged, so any input checks belong to the caller.
     */
    @Override
    public void toRegAppointments(Context context, String DeviceId, String docCode, String docJobName, String docJobType, String docName, String price, String registerDate, String registerTime, String registerType, String hospitalCode, String officeCode, String healthId, String hospitalName, String officeName) {
        RegAppointmentBean mBean = new RegAppointmentBean();
        mBean.setDeviceId(DeviceId);
        mBean.setDocCode(docCode);
        mBean.setDocJobName(docJobName);
        mBean.setDocJobType(docJobType);
        mBean.setDocName(docName);
        mBean.setPrice(price);
        mBean.setRegisterDate(registerDate);
        mBean.setRegisterTime(registerTime);
        mBean.setRegisterType(registerType);
        mBean.setHospitalCode(hospitalCode);
        mBean.setOfficeCode(officeCode);
        mBean.setHealthId(healthId);
        mBean.setHospitalName(hospitalName);
        mBean.setOfficeName(officeName);
        mBean.toString();
        // The token is read on each call, so a value stored after the presenter was built is still
        // picked up.
        String token = SpUtils.getString(context, "user_token");
        mService.toFindDoctorPlan(token, mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpRegAppointmentsBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error reports an empty message, while a non-OK server result
                        // forwards errtext.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpRegAppointmentsBean> mResult) {
                        super.onNext(mResult);

                        // On success the server's data goes straight to upRegAppointmentSuccess;
                        // no null check is made before the view receives it.
                        if (mResult.isOK()) {
                            mView.upRegAppointmentSuccess(mResult.getData());
                        } else {
                            mView.getFailure(mResult.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UpRegAppointmentsBean mResult) {

                    }
                });
    }
}
