/*
 * Runs the registration screen's network calls: creating an account, requesting a verification
 * code, fetching inviter data and loading a config value by key. Each method builds its request,
 * runs it on an IO thread and observes the result on the Android main thread. It then reports back
 * through the injected view. None of these calls sends a stored token: register and getVerycode
 * pass empty strings as the first two service arguments, and getYsxyInfo passes null.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.RegisterContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.GetInviterBean;
import com.zallatix.wmxt.model.GetVerycodeRequestModel;
import com.zallatix.wmxt.model.RegisterRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.StringUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.Presenter {

    RegisterContract.View mView;
    ApiService mService;

    @Inject
    RegisterPresenter(RegisterContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    /**
     * yqPhone is optional. The invited phone is set only when StringUtils reports it non-empty, so
     * a blank value leaves that field unset on the request bean.
     */
    @Override
    public void register(Context context, String username, String password, String vCode, String areaId, String yqPhone) {
        RegisterRequestModel mBean = new RegisterRequestModel();
        mBean.setRegPhone(username);
        mBean.setPassword(password);
        mBean.setVerifyCode(vCode);
        mBean.setAreaId(areaId);
        if (!StringUtils.isEmpty(yqPhone)) {
            mBean.setInvitedPhone(yqPhone);
        }
        mService.register("", "", mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserLoginModel>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error sends an empty message, while server-side errors below
                        // forward errtext.
                        mView.registerFailure("");
                    }

                    @Override
                    public void onNext(Result<UserLoginModel> mResult) {
                        super.onNext(mResult);

                        // A success code alone is not enough. When the data payload is null,
                        // registerFailure is called with a fixed message. So registerSuccess only
                        // ever receives a non-null UserLoginModel.
                        if (mResult.isOK()) {
                            if (mResult.getData() != null) {
                                UserLoginModel mBean = mResult.getData();
                                mView.registerSuccess(mBean);
                            } else {
                                mView.registerFailure("登录失败，请稍后重试！");
                            }
                        } else {
                            mView.registerFailure(mResult.getErrtext());
                        }

                    }

                    @Override
                    public void onSuccess(UserLoginModel mResult) {

                    }
                });
    }

    /**
     * type is passed straight through as the code type. The app id is the same fixed value on
     * every request, whatever the phone or type.
     */
    @Override
    public void getVerycode(Context context, String username, int type) {
        GetVerycodeRequestModel mBean = new GetVerycodeRequestModel();
        mBean.setAppId("001000");
        mBean.setCodeType(type);
        mBean.setPhone(username);
        mService.getVerycode("", "", mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getVerycodeFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> mResult) {
                        super.onNext(mResult);

                        if (mResult.isOK()) {
                            mView.getVerycodeSuccess();
                        } else {
                            mView.getVerycodeFailure(mResult.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object mResult) {

                    }
                });
    }

    /**
     * Failures here reuse getVerycodeFailure instead of a separate callback. A transport error
     * forwards the throwable's toString text, unlike register and getVerycode, which send an empty
     * string.
     */
    @Override
    public void toGetInviter(Context context) {
        mService.toGetInviter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInviterBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getVerycodeFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<GetInviterBean> mResult) {
                        super.onNext(mResult);

                        if (mResult.isOK()) {
                            mView.upGetInviterSuccess(mResult.getData());
                        } else {
                            mView.getVerycodeFailure(mResult.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(GetInviterBean mResult) {

                    }
                });
    }

    /**
     * isOK is not checked here: any non-null data is used whatever the result code. When the data
     * is null, and also when the request fails, the view receives the fixed JSON string
     * {"isShow":1}. Both the onNext and onError paths therefore call ysxyResult with some value.
     */
    @Override
    public void getYsxyInfo(Context context, String cfgKey) {
        mService.toconfig(null, cfgKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(context) {

                    @Override
                    public void onNext(Result<ConfigBean> mResult) {
                        super.onNext(mResult);
                        if (mResult.getData() != null) {
                            ConfigBean mBean = mResult.getData();
                            mView.ysxyResult(mBean.getValue());
                        } else {
                            mView.ysxyResult("{\"isShow\":1}");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.ysxyResult("{\"isShow\":1}");
                    }

                    @Override
                    public void onSuccess(ConfigBean mResult) {

                    }
                });
    }
}
