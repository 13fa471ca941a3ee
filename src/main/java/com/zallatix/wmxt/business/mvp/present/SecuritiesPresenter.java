/*
 * Fetches one page of the signed-in user's coupons. toCouponPager forwards the page number and
 * size with the stored token and a fixed "0" argument. On the main thread, it then reports either
 * the parsed CouponPagerBean or a failure to the view.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.SecuritiesContract;
import com.zallatix.wmxt.model.CouponPagerBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecuritiesPresenter implements SecuritiesContract.Presenter {

    SecuritiesContract.View mView;
    ApiService mService;

    @Inject
    SecuritiesPresenter(SecuritiesContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    /**
     * pageNo and pageSize arrive as strings and are sent without parsing, so non-numeric input is
     * not caught here. No error code gets its own branch: every non-OK result forwards errtext.
     */
    @Override
    public void toCouponPager(Context context, String pageNo, String pageSize) {
        String token = SpUtils.getString(context, "user_token");
        mService.toCouponPager(token, pageNo, pageSize, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<CouponPagerBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error reports an empty message instead of the throwable's
                        // text.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<CouponPagerBean> mResult) {
                        super.onNext(mResult);

                        if (mResult.isOK()) {
                            mView.toCouponPagerSuccess(mResult.getData());
                        } else {
                            mView.getFailure(mResult.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(CouponPagerBean mResult) {

                    }
                });
    }
}
