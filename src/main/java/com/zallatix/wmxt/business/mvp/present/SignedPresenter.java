/*
 * Sends four signing and payment requests to ApiService: a message send, a sign with a grant
 * phone, a confirm with a message code and a pre-check of a payment type and amount. Each method
 * reads the token stored under "user_token", wraps any inputs in a request bean, subscribes on the
 * io scheduler and handles the Result on the main thread. Success calls a matching view method. In
 * the first three methods, errcodes 401 and 1003 give getFailure an empty message. Codes 2404 and
 * 2217 each go to their own view method, and all other errors pass errtext on. The methods share
 * only the view and service fields.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.SignedContract;
import com.zallatix.wmxt.model.AgentSendMessageBena;
import com.zallatix.wmxt.model.AgentSignBean;
import com.zallatix.wmxt.model.AgentconfirmBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToAgentSignBean;
import com.zallatix.wmxt.model.ToAgentconfirmBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.math.BigDecimal;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignedPresenter implements SignedContract.Presenter {

    ApiService mService;
    SignedContract.View mView;

    @Inject
    SignedPresenter(SignedContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toAgentSendMessage(Context mContext) {
        String token = SpUtils.getString(mContext, "user_token");
        mService.toAgentSendMessage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<AgentSendMessageBena>(mContext) {
                    @Override
                    public void onSuccess(AgentSendMessageBena bean) {
                    }

                    @Override
                    public void onNext(Result<AgentSendMessageBena> result) {
                        super.onNext(result);
                        // On success the whole data object is passed to upAgentSendMessageSuccess
                        // unchanged.
                        if(result.isOK())
                            mView.upAgentSendMessageSuccess(result.getData());
                        else {
                            // Errcodes 401 and 1003 send an empty message instead of the server's
                            // text. Errcode 2404 alone goes to getAgentSendErrcode with its
                            // errtext, which gives the view a separate callback for that case.
                            if(result.getErrcode() == 401 || result.getErrcode() == 1003) {
                                mView.getFailure("");
                            }else if(result.getErrcode() == 2404){
                                mView.getAgentSendErrcode(result.getErrtext());
                            }else {
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that produce no Result always end in getFailure with an empty
                        // message, whatever the cause.
                        super.onError(e);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void toAgentSign(Context mContext, String grantPhone) {
        String token = SpUtils.getString(mContext, "user_token");
        // The grant phone goes to the service inside an AgentSignBean body rather than as a bare
        // string argument.
        AgentSignBean mBean = new AgentSignBean();
        mBean.setGrantPhone(grantPhone);
        mService.toAgentSign(token,mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToAgentSignBean>(mContext) {
                    @Override
                    public void onSuccess(ToAgentSignBean bean) {
                    }

                    @Override
                    public void onNext(Result<ToAgentSignBean> result) {
                        super.onNext(result);
                        if(result.isOK())
                            mView.upAgentSignSuccess(result.getData());
                        else {
                            // This method uses the same rule for 401 and 1003 as
                            // toAgentSendMessage but has no 2404 branch.
                            if(result.getErrcode() == 401 || result.getErrcode() == 1003) {
                                mView.getFailure("");
                            }else {
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void toAgentconfirm(Context mContext, String msgVerNum) {
        String token = SpUtils.getString(mContext, "user_token");
        // The message code entered by the user is wrapped in an AgentconfirmBean before the
        // request.
        AgentconfirmBean mBean = new AgentconfirmBean();
        mBean.setMsgVerNum(msgVerNum);
        mService.toAgentconfirm(token,mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToAgentconfirmBean>(mContext) {
                    @Override
                    public void onSuccess(ToAgentconfirmBean bean) {
                    }

                    @Override
                    public void onNext(Result<ToAgentconfirmBean> result) {
                        super.onNext(result);
                        if(result.isOK())
                            mView.toAgentconfirmSuccess(result.getData());
                        else {
                            // 401 and 1003 give an empty message; every other failure shows
                            // errtext.
                            if(result.getErrcode() == 401 || result.getErrcode() == 1003) {
                                mView.getFailure("");
                            }else {
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                });

    }

    @Override
    public void topayPreCheck(Context mContext, int payType, BigDecimal orderAmount) {
        String token = SpUtils.getString(mContext, "user_token");
        // The amount stays a BigDecimal from the caller into the bean, so no float or double
        // conversion happens here.
        PayPreCheckBean mBean = new PayPreCheckBean();
        mBean.setPayType(payType);
        mBean.setOrderAmount(orderAmount);
        mService.topayPreCheck(token,mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(mContext) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // Success carries no data: the view is only told that the pre-check
                        // passed.
                        if(result.isOK())
                            mView.uppayPreCheckSuccess();
                        else {
                            // Errcode 2217 calls upPayNooff with no message. Here 401 and 1003 are
                            // not special-cased and reach getFailure with their errtext.
                            if(result.getErrcode() == 2217){
                                mView.upPayNooff();
                            }else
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
