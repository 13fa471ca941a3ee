/*
 * Requests one page of square case records for an area and passes the result to the injected view.
 * The stored token and the paging and area arguments go to the service on an IO thread, and the
 * callbacks run on the main thread. Success hands the data to upSquareXtCaseInfoSuccess, and any
 * error or failing code goes to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.SquareItemContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SquareXtCaseInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SquareItemPresenter implements SquareItemContract.Presenter {

    SquareItemContract.View mView;
    ApiService mService;

    @Inject
    SquareItemPresenter(SquareItemContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    /**
     * pageNum, pageSize and casebelongarea arrive as strings and are forwarded unchanged, with no
     * parsing or range check here.
     */
    @Override
    public void toSquareXtCaseInfo(Context context, String pageNum, String pageSize, String casebelongarea) {
        String token = SpUtils.getString(context, "user_token");

        // The token comes from SpUtils under user_token. The request is subscribed on the IO
        // scheduler and observed on the Android main thread, so the view methods below run on the
        // UI thread.
        mService.toSquareXtCaseInfo(token, pageNum, pageSize, casebelongarea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<SquareXtCaseInfoBean>(context) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A thrown error, such as a network failure, reaches the view with an empty
                // message after the base observer has handled it.
                mView.getFailure("");
            }

            @Override
            public void onSuccess(SquareXtCaseInfoBean bean) {

            }

            @Override
            public void onNext(Result<SquareXtCaseInfoBean> result) {
                // The base observer sees the result before the code is checked, and only one view
                // method is called per result.
                super.onNext(result);
                if (result.isOK()) {
                    mView.upSquareXtCaseInfoSuccess(result.getData());
                } else if (result.getErrcode() == 401||result.getErrcode() == 1003) {
                    // This branch is reached for errcodes 401 and 1003 and passes an empty string,
                    // so the view never receives the server text for those two codes.
                    mView.getFailure("");
                } else {
                    mView.getFailure(result.getErrtext());
                }

            }
        });
    }
}
