/*
 * Loads two paged lists for one card through the API service: its enterprise bindings and its
 * driving records. Both methods take the same path. They read the saved user token, turn the int
 * page number and page size into strings, send the request on an IO thread and handle the answer
 * on the main thread. An OK result goes to a callback specific to each method. Every failure,
 * whether a thrown error or a non-OK code, reaches the view's getFailure with an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.CardDefaultContract;
import com.zallatix.wmxt.model.DrivingRecordBean;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardDefaultPresenter implements CardDefaultContract.Presenter {
    CardDefaultContract.View mView;
    ApiService mService;

    @Inject
    CardDefaultPresenter(CardDefaultContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toEntBindingInfo(Context context, String cardId, int pageNum, int size) {
        String token = SpUtils.getString(context, "user_token");
        // String.valueOf turns, say, pageNum 2 and size 20 into "2" and "20" before they are
        // passed to the service.
        mService.toEntBindingInfo(token, cardId,String.valueOf(pageNum),String.valueOf(size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<EntBindingInfoBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<EntBindingInfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // Bindings go to upEntBindingInfoSuccess; driving records use a
                            // separate callback in toDrivingRecord.
                            mView.upEntBindingInfoSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(EntBindingInfoBean money) {
                    }
                });
    }

    @Override
    public void toDrivingRecord(Context context, String cardId, int pageNum, int pageSize) {
        String token = SpUtils.getString(context, "user_token");
        // Concatenating with "" yields the same text as String.valueOf above, e.g. pageNum 1
        // becomes "1".
        mService.toDrivingRecord(token, cardId,""+pageNum, ""+pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<DrivingRecordBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A thrown error from the request stream also ends in getFailure with no
                        // text, just as the non-OK codes below do.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<DrivingRecordBean> result) {
                        super.onNext(result);
                        // As in toEntBindingInfo, the base observer's onNext runs before this
                        // check, and the view gets data only when isOK holds.
                        if (result.isOK()) {
                            mView.upDrivingRecordSuccess(result.getData());
                        } else if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(DrivingRecordBean money) {
                    }
                });
    }
}
