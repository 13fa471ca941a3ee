/*
 * Requests one page of files for a given number and passes the result to the view. The call reads
 * the saved user token, runs on an IO thread and answers on the main thread. onNext lets
 * BaseObserverHttp handle the Result before choosing the view's success or failure callback.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.WaterReportContract;
import com.zallatix.wmxt.model.EntFileByPageBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaterReportPresenter implements WaterReportContract.Presenter {
    WaterReportContract.View mView;
    ApiService mService;

    @Inject
    WaterReportPresenter(WaterReportContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }


    @Override
    public void toEntFileByPage(Context context, String no, String currentPage, String pageSize) {
        String token = SpUtils.getString(context, "user_token");
        // currentPage and pageSize are already strings, so String.valueOf passes them on
        // unchanged; a null one becomes the text "null" instead of throwing.
        mService.toEntFileByPage(token, no, String.valueOf(currentPage), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<EntFileByPageBean>(context) {
                    @Override
                    public void onSuccess(EntFileByPageBean entFileByPageBean) {
                    }

                    @Override
                    public void onNext(Result<EntFileByPageBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.upEntFileByPageSuccess(response.getData());
                        } else {
                            // Codes 401 and 1003 give the view an empty string, while any other
                            // failing code forwards getErrtext(); for example, errcode 500 shows
                            // the server's text.
                            if (response.getErrcode() == 401 || response.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure(response.getErrtext());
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
