/*
 * Loads the fixed list for the more-apps screen. toMoreFixedList sends the stored user_token and
 * the fixed argument "1" to ApiService on the io scheduler and handles the Result on the main
 * thread. An OK result goes to upMoreFixedListSuccess, even when its data is null. Errcodes 401
 * and 1003 report an empty message, other errors report errtext, and a thrown error reports an
 * empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MoreAppContract;
import com.zallatix.wmxt.model.MoreFixedListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreAppPresenter implements MoreAppContract.Presenter {
    ApiService mService;
    MoreAppContract.View mView;

    @Inject
    MoreAppPresenter(MoreAppContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }


    @Override
    public void toMoreFixedList(Context context) {
        String token = SpUtils.getString(context, "user_token");

        // "1" is sent as given on every call. The caller cannot choose another value.
        mService.toMoreFixedList(token,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<MoreFixedListBean>(context) {
            @Override
            public void onNext(Result<MoreFixedListBean> homeNewsBean) {
                super.onNext(homeNewsBean);
                if (homeNewsBean.isOK()) {
                    mView.upMoreFixedListSuccess(homeNewsBean.getData());
                } else {
                    // The same 401 and 1003 pair gets an empty message in MePresenter and
                    // MainPresenter's banner call, so the view sees those codes without server
                    // text.
                    if (homeNewsBean.getErrcode()==401||homeNewsBean.getErrcode()==1003){
                        mView.getFailure("");
                    }else {
                        mView.getFailure(homeNewsBean.getErrtext());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(MoreFixedListBean bean) {

            }
        });
    }
}
