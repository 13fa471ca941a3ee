/*
 * Fetches a patient's diabetes follow-up visit record by ID card number and reports it to the
 * view. todiabetesFollowUpVisit reads the saved token, calls ApiService on an IO thread and
 * delivers the reply on the Android main thread to either updiabetesFollowUpVisitSuccess or
 * getFailure. The view and service are set once by the injected constructor and shared by every
 * call.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.GlycuresisContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpDiabetesFollowUpVisitBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GlycuresisPresenter implements GlycuresisContract.Presenter  {

    GlycuresisContract.View mView;
    ApiService mService;

    @Inject
    GlycuresisPresenter(GlycuresisContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void todiabetesFollowUpVisit(Context context, String idCard) {
        String user_token = SpUtils.getString(context,"user_token");
        // subscribeOn puts the request on the IO scheduler, and observeOn moves every callback
        // below to the main thread, where the view methods can touch the UI.
        mService.todiabetesFollowUpVisit(user_token,idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpDiabetesFollowUpVisitBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then the view gets getFailure
                        // with an empty string.
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpDiabetesFollowUpVisitBean> result) {
                        super.onNext(result);
                        // A reply that arrives but is not OK has its own errtext, which goes to
                        // the view instead.
                        if (result.isOK()) {
                            mView.updiabetesFollowUpVisitSuccess(result.getData());
                        }else{
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UpDiabetesFollowUpVisitBean model) {

                    }
                });
    }
}
