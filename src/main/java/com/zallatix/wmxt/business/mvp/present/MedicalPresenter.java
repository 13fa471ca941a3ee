/*
 * Fetches organisation data for the medical screen. toOrg sends the stored user_token to
 * ApiService.toOrg on the io scheduler and reports on the main thread. An OK result goes to
 * upOrgSuccess with its data, even if that data is null. A non-OK result passes errtext to
 * getFailure, and a thrown error sends an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MedicalContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.jkda.UpOrgBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MedicalPresenter implements MedicalContract.Presenter {
    ApiService mService;
    MedicalContract.View mView;

    @Inject
    MedicalPresenter(MedicalContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toOrg(Context context) {
        String token = SpUtils.getString(context, "user_token");
        // The token is read from preferences on every call, so a token saved later is picked up
        // without rebuilding the presenter.
        mService.toOrg(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UpOrgBean>(context) {
            @Override
            public void onNext(Result<UpOrgBean> homeNewsBean) {
                super.onNext(homeNewsBean);
                if (homeNewsBean.isOK()) {
                    mView.upOrgSuccess(homeNewsBean.getData());
                } else {
                    // No error codes are singled out here, unlike MoreAppPresenter, so a 401 or
                    // 1003 reaches the view with its errtext.
                    mView.getFailure(homeNewsBean.getErrtext());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(UpOrgBean bean) {

            }
        });
    }
}
