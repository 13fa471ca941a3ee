/*
 * Sends the stored user token and an id card value to ApiService.tohealthCheckUp and reports the
 * outcome to the view. The request runs on an IO thread and the answer is observed on the Android
 * main thread, so the view's methods are called on the UI thread. An OK result hands its data to
 * uphealthCheckUpSuccess, while a not-OK result or a thrown error goes to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.PhysicalContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.jkda.UpHealthCheckUpBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhysicalPresenter implements PhysicalContract.Presenter {
     PhysicalContract.View mView;
     ApiService mService;
    @Inject
    PhysicalPresenter (PhysicalContract.View view, ApiService service){
        mView = view;
        mService = service;
    }

    @Override
    public void tohealthCheckUp(Context context,String idCard) {
        // The token is read through SpUtils under user_token on every call, so a token stored
        // after this presenter was built is used by the next request.
        String user_token = SpUtils.getString(context, "user_token");
        mService.tohealthCheckUp(user_token,idCard).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpHealthCheckUpBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors thrown by the request reach the view with an empty message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpHealthCheckUpBean> result) {
                        super.onNext(result);
                        // isOK alone picks the branch, and a not-OK result passes the server's
                        // errtext on to the view.
                        if (result.isOK()){
                            mView.uphealthCheckUpSuccess(result.getData());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                    @Override
                    public void onSuccess(UpHealthCheckUpBean upHealthCheckUpBean) {

                    }
                });
    }
}
