/*
 * Loads two lists through the injected ApiService: every scene, and the demands matching an app id
 * and scene name. Both calls read the token under "user_token", run on the io scheduler and
 * observe on the Android main thread. Each reports either a success callback with the payload or
 * getFailure. Apart from the injected view and service, they share no state and need no call
 * order.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FastReleaseContract;
import com.zallatix.wmxt.model.DemandsFindBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpScenesAllBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FastReleasePresenter implements FastReleaseContract.Presenter {
    FastReleaseContract.View mView;
    ApiService mService;

    @Inject
    FastReleasePresenter(FastReleaseContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    /**
     * Needs only the token; the scene list comes back as one UpScenesAllBean.
     */
    @Override
    public void toScenesAll(Context context) {
        String token = SpUtils.getString(context, "user_token");
        mService.toScenesAll(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpScenesAllBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stream errors reach the view with an empty message.
                        mView.getFailure("");
                    }

                    // Left empty because routing happens in onNext with the full Result.
                    @Override
                    public void onSuccess(UpScenesAllBean bean) {

                    }

                    @Override
                    public void onNext(Result<UpScenesAllBean> result) {
                        super.onNext(result);
                        // OK passes the data on, and 401 and 1003 give an empty message. The
                        // unbraced else sends every other code's errtext.
                        if (result.isOK()) {
                            mView.upScenesAllSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else
                            mView.getFailure(result.getErrtext());
                    }

                });
    }

    /**
     * appId and sceneName go to the service as given, with no check here for null or empty values.
     */
    @Override
    public void todemandsFind(Context context, String appId, String sceneName) {
        String token = SpUtils.getString(context, "user_token");
        mService.todemandsFind(token, appId, sceneName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<DemandsFindBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(DemandsFindBean bean) {

                    }

                    @Override
                    public void onNext(Result<DemandsFindBean> result) {
                        super.onNext(result);
                        // Uses the same code mapping as the scene request.
                        if (result.isOK()) {
                            mView.updemandsFindSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else
                            mView.getFailure(result.getErrtext());
                    }

                });
    }
}
