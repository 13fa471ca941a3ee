/*
 * Loads a health record for a card code: the saved "user_token" is read from SpUtils,
 * ApiService.tohealthRecord runs on the io scheduler, and the reply is handled on the main thread.
 * A successful reply's UpHealthRecordBean goes to uphealthRecordSuccess; any other errcode shows
 * errtext through getFailure, and transport errors give an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.BasicArchivesContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpHealthRecordBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasicArchivesPresenter implements BasicArchivesContract.Presenter {
    ApiService mService;
    BasicArchivesContract.View mView;

    @Inject
    BasicArchivesPresenter(BasicArchivesContract.View view, ApiService service) {
        mService = service;
        mView = view;
    }

    @Override
    public void tohealthRecord(Context context, String cardCode) {
        final String token = SpUtils.getString(context, "user_token");
        mService.tohealthRecord(token, cardCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpHealthRecordBean>(context) {
                    // The exception text is dropped; after the base onError the view only gets an
                    // empty string.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpHealthRecordBean> model) {
                        super.onNext(model);
                        // No errcode is treated specially, so codes such as 401 or 1003, which
                        // BalancePresenter hides, still show their errtext here.
                        if (model.isOK()) {
                            mView.uphealthRecordSuccess(model.getData());

                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(UpHealthRecordBean model) {

                    }
                });
    }
}
