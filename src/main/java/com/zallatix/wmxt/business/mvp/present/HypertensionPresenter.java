/*
 * Fetches a patient's hypertension follow-up visit record by ID card number and hands it to the
 * view. tohypertensionFollowUpVisit reads the stored user_token through SpUtils, calls ApiService
 * on an IO thread and handles the result on the Android main thread, calling
 * uphypertensionFollowUpVisitSuccess or getFailure. The injected view and service are the only
 * state, and every call shares them.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.HypertensionContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.jkda.UpHypertensionFollowUpVisitBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HypertensionPresenter implements HypertensionContract.Presenter  {

    HypertensionContract.View mView;
    ApiService mService;

    @Inject
    HypertensionPresenter(HypertensionContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void tohypertensionFollowUpVisit(Context context, String idCard) {
        String user_token = SpUtils.getString(context,"user_token");
        // The request runs on the IO scheduler, and observeOn brings each callback back to the
        // main thread so the view can update the UI.
        mService.tohypertensionFollowUpVisit(user_token,idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpHypertensionFollowUpVisitBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base observer's own error handling, the view is told of the
                        // failure with an empty string.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpHypertensionFollowUpVisitBean> result) {
                        super.onNext(result);
                        // Only an OK result carries data to the view, and any other result
                        // forwards its errtext to getFailure.
                        if (result.isOK()) {
                            mView.uphypertensionFollowUpVisitSuccess(result.getData());
                        }else{
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UpHypertensionFollowUpVisitBean model) {

                    }
                });
    }
}
