/*
 * Loads one page of suppliers of a numbered type for the injected view and picks the success
 * callback by that same type. The stored user token and the three numeric arguments go to the
 * service on an IO thread, with callbacks on the main thread. Errors and failing codes end in
 * getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.TaskDetail2ListContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SuppliersBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetail2ListPresenter implements TaskDetail2ListContract.Presenter {

    TaskDetail2ListContract.View mView;
    ApiService mService;

    @Inject
    TaskDetail2ListPresenter(TaskDetail2ListContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }


    /**
     * pageNum, pageSize and mType become decimal strings for the service. For example, 1, 10 and 2
     * are sent as 1, 10 and 2 in text form.
     */
    @Override
    public void toSuppliers(Context context, int pageNum, int pageSize, int mType) {
        String token = SpUtils.getString(context, "user_token");

        mService.toSuppliers(token, String.valueOf(pageNum),String.valueOf(pageSize),String.valueOf(mType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<SuppliersBean>(context) {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A thrown error reaches the view as the throwable's toString text after
                        // base handling.
                        mView.getFailure(throwable.toString());
                    }

                    @Override
                    public void onSuccess(SuppliersBean bean) {

                    }

                    @Override
                    public void onNext(Result<SuppliersBean> result) {
                        // Base handling runs first, and the view is then chosen from the code and
                        // from mType.
                        super.onNext(result);
                        if (result.isOK()) {
                            SuppliersBean mBean = result.getData();
                            // Only types 1 and 2 are routed, to upSuppliersSuccess and
                            // upSuppliers2Success. Any other mType leaves a successful response
                            // unreported to the view.
                            if(mType == 1) {
                                mView.upSuppliersSuccess(mBean);
                            }else if(mType == 2){
                                mView.upSuppliers2Success(mBean);
                            }
                        } else if (result.getErrcode() == 401||result.getErrcode() == 1003) {
                            // Codes 401 and 1003 pass errtext, which matches the general failure
                            // branch below.
                            mView.getFailure(result.getErrtext());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }

                    }
                });
    }

}
