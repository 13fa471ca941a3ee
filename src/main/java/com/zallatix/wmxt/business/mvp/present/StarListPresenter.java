/*
 * Backs a favorites list with two service calls that share the stored user token. toMyfavorite
 * fetches a page of favorites for the view. todateFavorite sends a favorite change for one task,
 * and on success it hands the sent flag and the list position back so the view can update that
 * row. Both calls run on an IO thread and deliver callbacks on the main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.StarListContract;
import com.zallatix.wmxt.model.MyfavoriteBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StarListPresenter implements StarListContract.Presenter {

    StarListContract.View mView;
    ApiService mService;

    @Inject
    StarListPresenter(StarListContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toMyfavorite(Context context, int pageNum, int pageSize) {
        String token = SpUtils.getString(context, "user_token");

        // The int page arguments become decimal strings for the service. For example, pageNum 2
        // and pageSize 20 are sent as 2 and 20 in text form.
        mService.toMfavorite(token, String.valueOf(pageNum), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<MyfavoriteBean>(context) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Errors from the list request reach the view with an empty message after base
                // handling.
                mView.getFailure("");
            }

            @Override
            public void onSuccess(MyfavoriteBean bean) {

            }

            @Override
            public void onNext(Result<MyfavoriteBean> result) {
                // Success gives the page data to upMyfavoriteSuccess, and failing codes go to
                // getFailure.
                super.onNext(result);
                if (result.isOK()) {
                    mView.upMyfavoriteSuccess(result.getData());
                } else if (result.getErrcode() == 401||result.getErrcode() == 1003) {
                    // Codes 401 and 1003 send an empty message, and the other failing codes
                    // forward errtext.
                    mView.getFailure("");
                } else {
                    mView.getFailure(result.getErrtext());
                }

            }
        });
    }

    /**
     * ifado is stored as favoritecancelled and id as taskid in the request body. po is never sent
     * and is only carried into the success callback to identify the row.
     */
    @Override
    public void todateFavorite(Context context, int ifado, String id, int po) {
        String token = SpUtils.getString(context, "user_token");

        // The anonymous observer below captures this bean, so onNext reads back exactly the flag
        // that was sent rather than anything from the response.
        TODateFavoriteBean bean = new TODateFavoriteBean();
        bean.setFavoritecancelled(ifado);
        bean.setTaskid(id);

        mService.todateFavorite(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Unlike the list request, this path shows the throwable's toString text to the
                // view.
                mView.getFailure(throwable.toString());
            }

            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onNext(Result<Object> result) {
                super.onNext(result);
                if (result.isOK()) {
                    // The response data is not used here. For example, ifado 1 with po 3 leads to
                    // updateFavoriteSuccess(1, 3).
                    mView.updateFavoriteSuccess(bean.getFavoritecancelled(), po);
                } else if (result.getErrcode() == 401||result.getErrcode() == 1003) {
                    // For this request, codes 401 and 1003 also forward errtext, so both failure
                    // branches give the view the same message.
                    mView.getFailure(result.getErrtext());
                } else {
                    mView.getFailure(result.getErrtext());
                }

            }
        });
    }

}
