/*
 * Fetches a named config value and the user's invite info, sending the token stored under
 * "user_token" with both requests. Each method subscribes to the ApiService observable off the
 * main thread and handles the Result on the main thread. When isOK holds, onNext forwards getData
 * to the matching view method; otherwise it passes errtext to getFailure. onError sends getFailure
 * an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.ShareFriendsContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.GetUserInviteInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareFriendsPresenter implements ShareFriendsContract.Presenter {

    ApiService mService;
    ShareFriendsContract.View mView;

    @Inject
    ShareFriendsPresenter(ShareFriendsContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toconfig(Context mContext, String configName) {
        String token = SpUtils.getString(mContext, "user_token");
        // Unlike the lookups in SettingPresenter and SplashPresenter, this config request sends
        // the stored token.
        mService.toconfig(token, configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(mContext) {
                    @Override
                    public void onSuccess(ConfigBean bean) {
                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // No errcode is special-cased; every failed Result reaches getFailure with
                        // the server's errtext.
                        if(result.isOK())
                            mView.upconfigSuccess(result.getData());
                        else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that produce no Result reach the view through the same
                        // getFailure, but with an empty message.
                        super.onError(e);
                        mView.getFailure("");
                    }

                });
    }

    @Override
    public void toGetUserInviteInfo(Context mContext) {
        String token = SpUtils.getString(mContext, "user_token");
        mService.toGetUserInviteInfo(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetUserInviteInfoBean>(mContext) {
                    @Override
                    public void onSuccess(GetUserInviteInfoBean bean) {
                    }

                    @Override
                    public void onNext(Result<GetUserInviteInfoBean> result) {
                        super.onNext(result);
                        // Success hands the unwrapped invite data to the view; onSuccess above
                        // stays empty because all handling happens here.
                        if(result.isOK())
                            mView.upGetUserInviteInfoSuccess(result.getData());
                        else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                });
    }
}
