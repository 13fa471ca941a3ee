/*
 * Loads one page of the user's coupons and passes it to the view. The page number, page size and
 * status list go to ApiService as strings, together with the stored token. The call runs on the io
 * scheduler, and the reply is handled on the Android main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.CouponDetailContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserCouponPagerBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponDetailPresenter implements CouponDetailContract.Presenter {


    CouponDetailContract.View mView;
    ApiService mService;

    @Inject
    CouponDetailPresenter(CouponDetailContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toUserCouponPager(Context context, String pageno, String pagesize, String statuslist) {
        String token = SpUtils.getString(context, "user_token");
        // All three paging arguments are passed to the service as given; this presenter does not
        // parse or check them.
        mService.toUserCouponPager(token, pageno, pagesize, statuslist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserCouponPagerBean>(context) {
                    @Override
                    public void onSuccess(UserCouponPagerBean o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stream error sends an empty message rather than any server text.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UserCouponPagerBean> userCouponPagerBeanResult) {
                        super.onNext(userCouponPagerBeanResult);
                        // There is no 401/1003 branch here: every non-OK Result forwards its
                        // errtext to getFailure, whatever its errcode.
                        if (userCouponPagerBeanResult.isOK()) {
                            mView.upUserCouponPagerSuccess(userCouponPagerBeanResult.getData());
                        } else {
                            mView.getFailure(userCouponPagerBeanResult.getErrtext());
                        }
                    }

                });
    }
}
