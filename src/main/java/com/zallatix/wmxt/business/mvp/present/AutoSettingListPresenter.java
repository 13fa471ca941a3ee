/*
 * Backs the auto-setting list screen with two server calls that share one pattern. Each reads the
 * stored user token, runs its ApiService request on the io scheduler and reports back to the view
 * on the main thread. tostatus passes the returned StatusBean to upstatusSuccess. toautoPayPager
 * reports success without data through upautoPayPagerSuccess. In both calls a transport error or
 * any non-OK result, whatever its code, leads to getFailure with an empty message, so this
 * presenter never hands server error text to the view.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingListContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.StatusBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoSettingListPresenter implements AutoSettingListContract.Presenter {
    AutoSettingListContract.View mView;
    ApiService mService;

    @Inject
    AutoSettingListPresenter(AutoSettingListContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void tostatus(Context context, String zlsNO) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.tostatus(user_token, zlsNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<StatusBean>(context) {
                    @Override
                    public void onSuccess(StatusBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<StatusBean> result) {
                        // super.onNext runs before the branching, so whatever BaseObserverHttp
                        // does with the Result happens before the view hears of it.
                        super.onNext(result);

                        if (result.isOK()) {

                            mView.upstatusSuccess(result.getData());
                        } else {
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003) {

                                mView.getFailure("");
                            } else {
                                mView.getFailure("");
                            }

                        }
                    }
                });
    }

    @Override
    public void toautoPayPager(Context context, String serialNo, String type, int pageNum, int pageSize) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.toautoPayPager(user_token, serialNo, type, String.valueOf(pageNum), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);

                        if (result.isOK()) {

                            mView.upautoPayPagerSuccess();
                        } else {
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003) {

                                mView.getFailure("");
                            } else {
                                mView.getFailure("");
                            }

                        }
                    }
                });
    }
}
