/*
 * Loads one case by its case serial and reports the outcome to the injected view. The stored user
 * token and the serial go to the service on an IO thread, and the callbacks run on the Android
 * main thread. A successful result's data goes to upXtCaseInfoByCaseSerialSuccess, and every other
 * outcome goes to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.SquareDetailContract;
import com.zallatix.wmxt.model.CaseInfoByCaseSerialBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SquareDetailPresenter implements SquareDetailContract.Presenter {


    /**
     * Receives every outcome of the request and is set only by the injected constructor.
     */
    SquareDetailContract.View mView;
    ApiService mService;

    @Inject
    SquareDetailPresenter(SquareDetailContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toXtCaseInfoByCaseSerial(Context context, String caseserial) {
        String token = SpUtils.getString(context, "user_token");

        // The token read from SpUtils under the key user_token is sent with the serial.
        // subscribeOn runs the network call on an IO thread, and observeOn moves the callbacks
        // below onto the main thread, so the view is only touched from the UI thread.
        mService.toXtCaseInfoByCaseSerial(token, caseserial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<CaseInfoByCaseSerialBean>(context) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Transport or parsing errors reach the view with an empty message, after the base
                // observer has seen the throwable.
                mView.getFailure("");
            }

            @Override
            public void onSuccess(CaseInfoByCaseSerialBean bean) {

            }

            @Override
            public void onNext(Result<CaseInfoByCaseSerialBean> result) {
                // Base handling runs first, and then the result code picks exactly one view
                // callback.
                super.onNext(result);
                if (result.isOK()) {
                    mView.upXtCaseInfoByCaseSerialSuccess(result.getData());
                } else if (result.getErrcode() == 401||result.getErrcode() == 1003) {
                    // Codes 401 and 1003 get an empty message instead of the server errtext, which
                    // only the remaining failure codes forward.
                    mView.getFailure("");
                } else {
                    mView.getFailure(result.getErrtext());
                }

            }
        });
    }

}
