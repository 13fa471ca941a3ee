/*
 * Loads one page of typed demands for the signed-in user and hands it to the injected View.
 * toDemands reads the stored token and calls ApiService.toDemand2 on an io thread. The reply is
 * handled on the main thread: an OK Result goes to upDemand2Success with the caller's type, and
 * any other outcome goes to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailList2Contract;
import com.zallatix.wmxt.model.DemandsTypeBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailList2Presenter implements TaskDetailList2Contract.Presenter {
    TaskDetailList2Contract.View mView;
    ApiService mService;

    @Inject
    TaskDetailList2Presenter(TaskDetailList2Contract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toDemands(final Context context, final int currentPage, int pageSize, final int type) {
        String token = SpUtils.getString(context, "user_token");
        // Unlike the other task-list presenters this one calls toDemand2 and parses the reply as
        // DemandsTypeBean; page values are sent as strings, e.g. page 1 of size 20 becomes "1" and
        // "20".
        mService.toDemand2(token, currentPage + "", pageSize + "", type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<DemandsTypeBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(DemandsTypeBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<DemandsTypeBean> demandBeanResult) {
                        // After the base handling, every Result that is not OK ends in getFailure
                        // with errtext, including errcode 401 or 1003.
                        super.onNext(demandBeanResult);
                        if (demandBeanResult.isOK()) {
                            DemandsTypeBean data = demandBeanResult.getData();
                            mView.upDemand2Success(data, type);
                        } else if (demandBeanResult.getErrcode() == 401 || demandBeanResult.getErrcode() == 1003) {
                            mView.getFailure(demandBeanResult.getErrtext());
                        } else {
                            mView.getFailure(demandBeanResult.getErrtext());
                        }
                    }


                });
    }
}
