/*
 * Loads one page of the signed-in user's bill records and hands it to the view. topageQuery
 * converts the page number and size to strings and adds a fixed fourth argument of "0". It sends
 * these with the stored token. The response is observed on the main thread and routed to
 * uppageQuerySuccess or getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.ScangRecordContract;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScangRecordPresenter implements ScangRecordContract.Presenter {

    ScangRecordContract.View mView;
    ApiService mService;

    @Inject
    ScangRecordPresenter(ScangRecordContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    /**
     * Page values are passed as given; for example, mPageNo 2 and mPageSize 10 become the strings
     * "2" and "10". No range check is made, so zero or negative values are sent unchanged.
     */
    @Override
    public void topageQuery(Context context, int mPageNo, int mPageSize) {
        String token = SpUtils.getString(context, "user_token");
        mService.topageQuery(token, String.valueOf(mPageNo), String.valueOf(mPageSize), "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BillPageQueryBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error gives the view an empty message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<BillPageQueryBean> mResult) {
                        super.onNext(mResult);

                        if (mResult.isOK()) {
                            mView.uppageQuerySuccess(mResult.getData());
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure(mResult.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(BillPageQueryBean mResult) {

                    }
                });
    }
}
