/*
 * Fetches one page of usage records for an area and a date range and hands it to the view. The
 * request uses the saved user token, runs on an IO thread and reports on the main thread. onNext
 * lets BaseObserverHttp see the Result first. It then calls the view's success method when isOK()
 * holds and getFailure otherwise.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.WaterRechageListContract;
import com.zallatix.wmxt.model.QueryUserSFUsageInfoByZlsnoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaterRechageListPresenter implements WaterRechageListContract.Presenter {
    WaterRechageListContract.View mView;
    ApiService mService;

    @Inject
    WaterRechageListPresenter(WaterRechageListContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }


    @Override
    public void toqueryUserSFUsageInfoByZlsno(final Context context, String area, String bgnDate, String endDate, String page, String pageSize) {
        String token = SpUtils.getString(context, "user_token");
        mService.toqueryUserSFUsageInfoByZlsno(token, area, bgnDate, endDate, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<QueryUserSFUsageInfoByZlsnoBean>(context) {
                    @Override
                    public void onSuccess(QueryUserSFUsageInfoByZlsnoBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<QueryUserSFUsageInfoByZlsnoBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upqueryUserSFUsageInfoByZlsnoSuccess(response.getData());
                        } else {
                            // Codes 401 and 1003 and every other error code end in getFailure with
                            // an empty string, the same as a transport error in onError.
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
