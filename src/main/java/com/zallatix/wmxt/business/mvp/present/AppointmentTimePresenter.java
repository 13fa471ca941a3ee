/*
 * Fetches a doctor's schedule by doctor, hospital and office code and hands it to the injected
 * view as an org.json JSONObject. The reply data arrives as a Gson JsonObject, and its text form
 * is parsed again so the view receives the org.json type. The request carries the stored user
 * token, runs on the io scheduler and reports on the main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AppointmentTimeContract;
import com.zallatix.wmxt.model.FindDoctorPlanBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointmentTimePresenter implements AppointmentTimeContract.Presenter {
    AppointmentTimeContract.View mView;
    ApiService mService;

    @Inject
    AppointmentTimePresenter(AppointmentTimeContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    @Override
    public void toFindDoctorPlan(Context context, String doccode, String hospitalcode, String officecode) {
        String user_token = SpUtils.getString(context, "user_token");
        FindDoctorPlanBean bean = new FindDoctorPlanBean();
        bean.setDoccode(doccode);
        bean.setHospitalcode(hospitalcode);
        bean.setOfficecode(officecode);
        mService.toFindDoctorPlan(user_token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<JsonObject>(context) {

                    @Override
                    public void onCompleted() {

                    }

                    // Reports failure with an empty message and does not call super.onError, so
                    // the base observer's own error handling does not run here.
                    @Override
                    public void onError(Throwable t) {
                        mView.getFailure("");
                    }

                    // Unlike the other presenters shown, this does not call super.onNext before
                    // handling the reply.
                    @Override
                    public void onNext(Result<JsonObject> result) {
                        // A non-OK result reports the server's error text. The data of an OK
                        // result is reported as failure when its text is not valid JSON.
                        if (!result.isOK()) {
                            mView.getFailure(result.getErrtext());
                            return;
                        }
                        try {
                            // Gson's toString yields the JSON text, which org.json parses into a
                            // new object; for example, data {"a":1} becomes a JSONObject with key
                            // a and value 1.
                            JSONObject jsonObject = new JSONObject(result.getData().toString());
                            mView.upFindDoctorPlanSuccess(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.getFailure(result.getErrtext());
                        }


                    }

                    @Override
                    public void onSuccess(JsonObject o) {

                    }
                });

    }
}
