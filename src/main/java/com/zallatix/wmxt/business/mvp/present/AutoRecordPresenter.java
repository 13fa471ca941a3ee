/*
 * Fetches one page of auto-pay records for the view. The presenter reads the saved user token,
 * calls ApiService off the main thread and hands the outcome back on the main thread. An OK result
 * passes its page data to upAutoPayPagerSuccess. A transport error, or a non-OK result with code
 * 401 or 1003, ends in getFailure with an empty message; any other code forwards the server's
 * error text.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AutoRecordContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToAutoPayPagerBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoRecordPresenter implements AutoRecordContract.Presenter {
    AutoRecordContract.View mView;
    ApiService mService;

    @Inject
    AutoRecordPresenter(AutoRecordContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toAutoPayPager(Context context, String serialNo, String type, String pageNum, String pageSize) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.toAutoPayPager(user_token, serialNo, type, String.valueOf(pageNum), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToAutoPayPagerBean>(context) {
                    @Override
                    public void onSuccess(ToAutoPayPagerBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // super.onError runs first, so the base observer's own error handling
                        // always precedes the view callback.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToAutoPayPagerBean> result) {
                        super.onNext(result);

                        if (result.isOK()) {

                            mView.upAutoPayPagerSuccess(result.getData());
                        } else {
                            // For example, code 401 calls getFailure(""), while code 500 with
                            // errtext X calls getFailure("X").
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003) {

                                mView.getFailure("");
                            } else {
                                mView.getFailure(result.getErrtext());
                            }

                        }
                    }
                });
    }
}
