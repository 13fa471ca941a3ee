/*
 * Fetches one page of notices of a given type and forwards the result to the injected view. The
 * stored token, the notice type and the paging values go to the service on an IO thread, and the
 * callbacks run on the main thread. Success reaches upNoticeByPageSuccess, and every other outcome
 * reaches getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.StopListContract;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StopListPresenter implements StopListContract.Presenter {

    StopListContract.View mView;
    ApiService mService;

    @Inject
    StopListPresenter(StopListContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }


    @Override
    public void toNoticeByPage(Context context, String noticetype, String pageNum, String pageSize) {
        String token = SpUtils.getString(context, "user_token");

        // String.valueOf on a String argument returns its text, but a null pageNum or pageSize
        // becomes the text null. The call is subscribed on IO and observed on the main thread.
        mService.toNoticeByPage(token, noticetype,String.valueOf(pageNum),String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<NoticeByPage>(context) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Thrown errors reach the view with an empty message after the base observer
                // handles them.
                mView.getFailure("");
            }

            @Override
            public void onSuccess(NoticeByPage bean) {

            }

            @Override
            public void onNext(Result<NoticeByPage> result) {
                // Base handling runs before exactly one view callback is chosen from the result
                // code.
                super.onNext(result);
                if (result.isOK()) {
                    mView.upNoticeByPageSuccess(result.getData());
                } else if (result.getErrcode() == 401||result.getErrcode() == 1003) {
                    // Codes 401 and 1003 get an empty message, and other failing codes forward the
                    // server errtext.
                    mView.getFailure("");
                } else {
                    mView.getFailure(result.getErrtext());
                }

            }
        });
    }

}
