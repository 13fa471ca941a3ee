/*
 * Handles the profile screen's requests: loading user info, logging out and fetching a
 * configuration entry. Each method runs an ApiService call on the io scheduler and observes on the
 * main thread. onNext turns the Result into a call on the injected MeContract.View, and onError
 * reports a failure. getUserInfo and toLogout send the stored user_token, and getUserInfo also
 * sends the stored user_id. Logout errors reuse getUserInfoFailure, so the view receives both
 * kinds through one callback.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MeContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresenter implements MeContract.Presenter {
    /**
     * Both fields are set once by the injected constructor and read by every request method.
     */
    ApiService mService;
    MeContract.View mView;

    @Inject
    MePresenter(MeContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }


    /*
     * 获取用户相关信息
     * */
    @Override
    public void getUserInfo(Context context) {
        String token = SpUtils.getString(context, "user_token");
        String id = SpUtils.getString(context, "user_id");
        // The stored token and user id are sent with an empty first argument and the fixed
        // "001000", which are passed as they are.
        mService.getUserInfo("", token,"001000",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserInfoBean>(context) {
                    @Override
                    public void onNext(Result<UserInfoBean> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        if (homeNewsBean.isOK()) {
                            // An OK result is forwarded with no null check on its data, so
                            // getUserInfoSuccess may receive null.
                            UserInfoBean model = homeNewsBean.getData();
                            mView.getUserInfoSuccess(model);
                        } else if (homeNewsBean.getErrcode() == 401||homeNewsBean.getErrcode() == 1003) {
                            mView.getUserInfoFailure("");
                        } else {
                            mView.getUserInfoFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getUserInfoFailure("");
                    }

                    @Override
                    public void onSuccess(UserInfoBean bean) {

                    }
                });
    }

    @Override
    public void toLogout(Context context) {
        String token = SpUtils.getString(context, "user_token");
        mService.toLogout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onNext(Result<Object> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        if (homeNewsBean.isOK()) {
                            mView.upLogoutSuccess();
                        } else {
                            // Logout has no failure callback of its own. A non-OK result sends
                            // errtext to getUserInfoFailure, and onError sends an empty string.
                            mView.getUserInfoFailure(homeNewsBean.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getUserInfoFailure("");
                    }

                    @Override
                    public void onSuccess(Object bean) {

                    }
                });
    }

    @Override
    public void getVerifiedInfo(Context context, String configName) {
        // No token is sent here; null is passed in its place. isOK is never checked: any result
        // with non-null data counts as success. updateVerifiedFailure takes no message, so the
        // cause is not passed on.
        mService.toconfig(null, configName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(context) {
                    @Override
                    public void onNext(Result<ConfigBean> homeNewsBean) {
                        super.onNext(homeNewsBean);
                        if (homeNewsBean.getData() != null) {
                            ConfigBean model = homeNewsBean.getData();
                            mView.updateVerifiedSuccess(model);
                        } else {
                            mView.updateVerifiedFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateVerifiedFailure();
                    }

                    @Override
                    public void onSuccess(ConfigBean configBean) {

                    }
                });
    }
}
