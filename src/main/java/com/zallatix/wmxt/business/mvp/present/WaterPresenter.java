/*
 * Loads two kinds of data for a view through ApiService and reports back to it. One is an entity
 * looked up for the current user; the other is a named configuration whose value is parsed into a
 * map. Both calls read the saved user token, run the request on an IO thread and deliver results
 * on the Android main thread. Result handling lives in the onNext overrides. They first let
 * BaseObserverHttp handle the Result, then use isOK() to choose the view's success or failure
 * callback, which is why each onSuccess body is empty.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.WaterContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.EntityByCodeBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaterPresenter implements WaterContract.Presenter {
    WaterContract.View mView;
    ApiService mService;

    @Inject
    WaterPresenter(WaterContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }


    @Override
    public void tobycodezls(Context context) {
        // The token is read from preferences under the key user_token on every call, so a token
        // saved later is picked up by the next request.
        String token = SpUtils.getString(context, "user_token");
        mService.tobycodezls(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<EntityByCodeBean>(context) {
                    @Override
                    public void onSuccess(EntityByCodeBean entityByCodeBean) {
                    }

                    @Override
                    public void onNext(Result<EntityByCodeBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upbycodezlsSuccess(response.getData());
                        } else {
                            // Codes 401 and 1003 are split out from the other codes, but both
                            // paths hand the view an empty string, the same as a transport error
                            // in onError.
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }
                });

    }

    @Override
    public void toConfig(Context context, String confignames) {
        String token = SpUtils.getString(context, "user_token");

        mService.toconfig(token, confignames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(context) {
                    @Override
                    public void onSuccess(ConfigBean response) {

                    }

                    @Override
                    public void onNext(Result<ConfigBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            Gson gson = new Gson();
                            // The config value arrives as a JSON string, and Gson turns an object
                            // such as {"a":1,"b":0} into a map holding a→1 and b→0 before the view
                            // gets it.
                            Map<String, Integer> map = gson.fromJson(response.getData().getValue(), new TypeToken<Map<String, Integer>>() {
                            }.getType());
                            mView.upgetConfigzlsSuccess(map);
                        } else {
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }
                });
    }
}
