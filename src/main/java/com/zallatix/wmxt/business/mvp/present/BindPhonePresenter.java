/*
 * Handles phone binding: one call asks the server to send an SMS code for a phone and code type,
 * the other binds an account using the verification code together with area, nickname, phone,
 * icon, third-party account and type. Neither request carries the stored user token, unlike the
 * presenters above. Both run on the io scheduler with callbacks on the main thread; success goes
 * to a specific view method, any non-OK reply shows errtext, and transport errors show an empty
 * message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.BindPhoneContract;
import com.zallatix.wmxt.model.BindingAccountBean;
import com.zallatix.wmxt.model.GenerateSmsCodeBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToBindingAccountBean;
import com.zallatix.wmxt.net.ApiService;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhonePresenter implements BindPhoneContract.Presenter{
    ApiService mService;
    BindPhoneContract.View mView;

    @Inject
    BindPhonePresenter(BindPhoneContract.View view, ApiService service) {
        mService = service;
        mView = view;
    }


    /**
     * Builds a GenerateSmsCodeBean from phone and codeType and posts it; success has no payload,
     * so upGenerateSmsCodeSuccess takes no arguments.
     */
    @Override
    public void toGenerateSmsCode(Context context, String phone, int codeType) {
        GenerateSmsCodeBean generateSmsCodeBean=new GenerateSmsCodeBean();
        generateSmsCodeBean.setPhone(phone);
        generateSmsCodeBean.setCodeType(codeType);
        mService.toGenerateSmsCode(generateSmsCodeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An empty message is passed for transport failures, so the exception text
                        // never reaches the view.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> model) {
                        super.onNext(model);
                        // No errcode gets special handling; every non-OK reply, whatever its code,
                        // forwards errtext.
                        if (model.isOK()) {
                            mView.upGenerateSmsCodeSuccess();

                        }else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object model) {

                    }
                });
    }

    /**
     * All seven arguments after context are copied into one BindingAccountBean with no checks
     * here, and the verification code from toGenerateSmsCode is expected as verifyCode.
     */
    @Override
    public void toBindingAccount(Context context, String areaId, String nickname, String phone, String profileIcon, String thirdAccount, int type, String verifyCode) {
        BindingAccountBean bindingAccountBean=new BindingAccountBean();
        bindingAccountBean.setAreaId(areaId);
        bindingAccountBean.setNickname(nickname);
        bindingAccountBean.setPhone(phone);
        bindingAccountBean.setProfileIcon(profileIcon);
        bindingAccountBean.setThirdAccount(thirdAccount);
        bindingAccountBean.setType(type);
        bindingAccountBean.setVerifyCode(verifyCode);
            mService.toBindingAccount(bindingAccountBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToBindingAccountBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToBindingAccountBean> model) {
                        super.onNext(model);
                        if (model.isOK()) {
                            // The ToBindingAccountBean from the reply is passed unchanged to the
                            // view; any other outcome shows errtext.
                            mView.upBindingAccountSuccess(model.getData());

                        }else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ToBindingAccountBean model) {

                    }
                });
    }
}
