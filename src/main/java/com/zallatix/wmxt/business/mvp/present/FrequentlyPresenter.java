/*
 * Loads the list of bound health cards for the logged-in user and passes it to the injected view.
 * It reads the saved token and calls ApiService with it and the request serial number on an IO
 * thread. The Result is handled on the main thread: isOK() delivers the BindingHealthCardListBean
 * to the view, and anything else calls getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FrequentlyContract;
import com.zallatix.wmxt.model.BindingHealthCardListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FrequentlyPresenter implements FrequentlyContract.Presenter {

    FrequentlyContract.View mView;

    ApiService mService;
    @Inject
    FrequentlyPresenter(FrequentlyContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toBindingHealthCardList(Context context, String reqSerialNum, Integer pageNum, Integer pageSize) {
        String token = SpUtils.getString(context, "user_token");
        // The request carries only the saved token and reqSerialNum.
        mService.toBindingHealthCardList(token, reqSerialNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<BindingHealthCardListBean>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A thrown error reaches the view with an empty message, and a failed Result
                // reaches it with the server's errtext.
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<BindingHealthCardListBean> data) {
                super.onNext(data);
                if (data.isOK()) {
                    mView.getBindingHealthCardListSuccess(data.getData());
                } else {
                    mView.getFailure(data.getErrtext());
                }
            }

            @Override
            public void onSuccess(BindingHealthCardListBean data) {

            }
        });
    }
}
