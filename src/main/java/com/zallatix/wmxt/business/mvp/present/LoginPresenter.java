/*
 * Runs phone and password login, two third-party login variants and a config lookup through
 * ApiService, and reports each outcome to the injected LoginContract.View. Every request runs on
 * the io scheduler and is observed on the main thread. An OK result with null data counts as a
 * failure and shows a fixed retry message. The third-party variants send the same request to the
 * same endpoint; they differ only in which View method gets a non-OK result. getYsxyInfo never
 * reports failure and falls back to a fixed JSON value instead.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.LoginContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.LoginRequestModel;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ThirdLoginBean;
import com.zallatix.wmxt.model.ThirdLoginRequestModel;
import com.zallatix.wmxt.model.UserLoginModel;
import com.zallatix.wmxt.net.ApiService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @info 登录
 */
public class LoginPresenter implements LoginContract.Presenter {

    LoginContract.View mView;
    ApiService mService;

    /**
     * Package-private; LoginPresenter_Factory supplies the View and ApiService.
     */
    @Inject
    LoginPresenter(LoginContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;

    }

    @Override
    public void login(Context context, String userName, String passWord) {
        LoginRequestModel requestModel = new LoginRequestModel();
        // The user name is sent in the regPhone field.
        requestModel.setRegPhone(userName);
        requestModel.setPassword(passWord);
        // No stored token is read here; the two leading arguments go out as empty strings.
        mService.login("", "", requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserLoginModel>(context) {
                    @Override
                    public void onNext(Result<UserLoginModel> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // An OK status alone isn't enough; without data the View receives the
                            // fixed retry message.
                            if (result.getData() != null) {
                                UserLoginModel data = result.getData();
                                mView.LoginSuccess(data);
                            } else {
                                mView.LoginFailure("登录失败，请稍后重试！");
                            }
                        } else {
                            // Code 1211 goes to LoginEnoughFailure with no text; every other
                            // failing code shows the server's errtext.
                            if (result.getErrcode() == 1211) {
                                mView.LoginEnoughFailure();
                            } else {
                                mView.LoginFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(UserLoginModel model) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport error shows an empty message, which differs from the fixed
                        // text used when data is missing.
                        mView.LoginFailure("");
                    }
                });
    }

    @Override
    public void thirdLogin(Context context, String thirdAccount, final int thirdType) {
        ThirdLoginRequestModel requestModel = new ThirdLoginRequestModel();
        requestModel.setThirdAccount(thirdAccount);
        requestModel.setType(thirdType);
        mService.thirdlogin(requestModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<ThirdLoginBean>(context) {
            @Override
            public void onSuccess(ThirdLoginBean model) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.LoginFailure("");
            }

            @Override
            public void onNext(Result<ThirdLoginBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    if (result.getData() != null) {
                        ThirdLoginBean data = result.getData();
                        mView.thirdloginSuccess(data);
                    } else {
                        mView.LoginFailure("登录失败，请稍后重试！");
                    }
                } else {
                    // The View gets the raw text, the code and the login type, so it picks its own
                    // reaction for each code.
                    mView.ThreeLoginFailure(result.getErrtext(), result.getErrcode(), thirdType);
                }
            }
        });
    }

    @Override
    public void weithirdLogin(Context context, String thirdAccount, final int thirdType) {
        ThirdLoginRequestModel requestModel = new ThirdLoginRequestModel();
        requestModel.setThirdAccount(thirdAccount);
        requestModel.setType(thirdType);
        // Same body and endpoint as thirdLogin; a successful result follows the same path.
        mService.thirdlogin(requestModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<ThirdLoginBean>(context) {
            @Override
            public void onSuccess(ThirdLoginBean model) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.LoginFailure("");
            }

            @Override
            public void onNext(Result<ThirdLoginBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    if (result.getData() != null) {
                        ThirdLoginBean data = result.getData();
                        mView.thirdloginSuccess(data);
                    } else {
                        mView.LoginFailure("登录失败，请稍后重试！");
                    }
                } else {
                    // A non-OK result is routed to weithirdloginSuccess with the same three values
                    // that thirdLogin passes to ThreeLoginFailure.
                    mView.weithirdloginSuccess(result.getErrtext(), result.getErrcode(), thirdType);
                }
            }
        });
    }

    @Override
    public void getYsxyInfo(Context context, String configName) {
        // The first argument is null, so no token goes with this lookup; configName picks the
        // entry.
        mService.toconfig(null, configName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(context) {
                    @Override
                    public void onSuccess(ConfigBean configBean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a transport error the View still gets a value, the JSON {"isShow":1}.
                        mView.ysxyResult("{\"isShow\":1}");
                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // Only null data is checked, not isOK, so a non-OK result that still
                        // carries data has its value used.
                        if (result.getData() != null) {
                            ConfigBean data = result.getData();
                            mView.ysxyResult(data.getValue());
                        } else {
                            mView.ysxyResult("{\"isShow\":1}");
                        }
                    }
                });
    }
}
