/*
 * Changes the signed-in user's password by sending the old and new passwords as a JSON body with
 * the stored token. The reply is handled on the main thread. An OK Result calls View.findSuccess,
 * a non-OK Result calls findFailure with the server's errtext, and a stream error calls
 * findFailure with an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.UpdatePsdContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePsdPresenter implements UpdatePsdContract.Presenter {
    UpdatePsdContract.View mView;
    ApiService mService;

    @Inject
    UpdatePsdPresenter(UpdatePsdContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void updatePsd(Context context, String curPassWord, String passWord) {
        // The body is built by hand with JSONObject and sent as a raw RequestBody, using the field
        // names oldPassword and password.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPassword", curPassWord);
            jsonObject.put("password", passWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is wrapped with the media type application/json, so the server receives it
        // as a JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The token is read from SpUtils under user_token and passed as the second argument, after
        // a fixed empty string.
        mService.updatePsd("", SpUtils.getString(context, "user_token"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error text from the Throwable is not passed on; the View only learns
                        // that the change failed.
                        mView.findFailure("");
                    }

                    @Override
                    public void onSuccess(Object model) {

                    }

                    @Override
                    public void onNext(Result<Object> model) {
                        super.onNext(model);
                        // Unlike the task presenters, there is no errcode check here: any Result
                        // that is not OK goes straight to findFailure with errtext.
                        if (model.isOK()) {
                            mView.findSuccess();
                        } else {
                            mView.findFailure(model.getErrtext());
                        }
                    }


                });
    }
}
