/*
 * Runs the bus search for its view. Each call reads the saved user token and sends it to the API
 * with the caller's search flag, keyword and paging strings. The request runs on an IO thread and
 * the outcome is handled on the main thread. An OK result hands its data to the view. Every other
 * error code, and any thrown error, goes to the view's getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.BusSearchContract;
import com.zallatix.wmxt.model.BusSearchBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusSearchPresenter implements BusSearchContract.Presenter {
    BusSearchContract.View mView;
    ApiService mService;

    @Inject
    BusSearchPresenter(BusSearchContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toBussearch(Context context, String isOnlyStation, String keyword, String pageNum, String pageSize) {
        // The token is read on every call rather than stored in a field, so a token saved after
        // this presenter was built is still the one sent.
        String token = SpUtils.getString(context, "user_token");
        mService.toBussearch(token, isOnlyStation, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BusSearchBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error passes the throwable's text to the view, while the non-OK
                        // results below pass an empty string.
                        mView.getFailure(t.toString());
                    }

                    @Override
                    public void onNext(Result<BusSearchBean> result) {
                        // The base observer's own handling runs first, before the view hears of
                        // the result.
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upBussearchSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(BusSearchBean money) {
                    }
                });
    }
}
