/*
 * Loads one page of demands for the signed-in user and hands it to the injected View. toDemands
 * reads the stored token and calls ApiService.toDemands on an io thread, with the same request and
 * reply type as TaskDetailList0Presenter. Handled on the main thread, an OK Result goes to
 * upDemand1Success with the caller's type, and any other outcome goes to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailListContract;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailListPresenter implements TaskDetailListContract.Presenter {
    TaskDetailListContract.View mView;
    ApiService mService;

    @Inject
    TaskDetailListPresenter(TaskDetailListContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toDemands(final Context context, final int currentPage, int pageSize, final int type) {
        String token = SpUtils.getString(context, "user_token");
        // Page number, page size and type are turned into decimal strings before the call, e.g. 3,
        // 15 and 1 become "3", "15" and "1".
        mService.toDemands(token, currentPage + "", pageSize + "", type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<DemandsBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(DemandsBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<DemandsBean> demandBeanResult) {
                        super.onNext(demandBeanResult);
                        if (demandBeanResult.isOK()) {
                            DemandsBean data = demandBeanResult.getData();
                            // This differs from TaskDetailList0Presenter only in the View method
                            // it reports to: upDemand1Success rather than upDemand0Success.
                            mView.upDemand1Success(data, type);
                        } else if (demandBeanResult.getErrcode() == 401 || demandBeanResult.getErrcode() == 1003) {
                            mView.getFailure(demandBeanResult.getErrtext());
                        } else {
                            mView.getFailure(demandBeanResult.getErrtext());
                        }
                    }


                });
    }
}
