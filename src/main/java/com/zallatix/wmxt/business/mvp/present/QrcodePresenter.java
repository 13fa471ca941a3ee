/*
 * Fetches a code payload through two ApiService calls, togenQecode and toQrcodeZXing, and a named
 * configuration entry through togetInfo. Every request carries the stored user token, runs on an
 * IO thread and is observed on the main thread. Both code requests route answers the same way:
 * success goes to upgenQecodeSuccess, errcode 2224 goes to getQecodeFailure, and every other
 * failure goes to getFailure with the server's text. Thrown errors reach getFailure as the
 * exception's toString rather than as an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.QrcodeContract;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.QecodeBeean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrcodePresenter implements QrcodeContract.Presenter {

    QrcodeContract.View mView;
    ApiService mService;
    @Inject
    QrcodePresenter (QrcodeContract.View view, ApiService service){
        mView = view;
        mService = service;
    }

    @Override
    public void togenQecode(Context context) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.togenQecode(user_token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<QecodeBeean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // toString gives the exception's class name followed by its message, so
                        // the view receives a non-empty string even when the message is null.
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<QecodeBeean> result) {
                        super.onNext(result);
                         if (result.isOK()){
                            mView.upgenQecodeSuccess(result.getData());
                        }else if (result.getErrcode() == 401 || result.getErrcode() == 1003 ||
                                 result.getErrcode() == -1 ) {
                             // Codes 401, 1003 and -1 pass errtext to getFailure.
                             mView.getFailure(result.getErrtext());
                         }else if (result.getErrcode() == 2224) {
                             // For example, a not-OK result with errcode 2224 calls
                             // getQecodeFailure with no text at all, and its errtext is not passed
                             // on.
                             mView.getQecodeFailure();
                         }else {
                             mView.getFailure(result.getErrtext());
                         }
                    }

                    @Override
                    public void onSuccess(QecodeBeean homeNewsBean) {

                    }
                });
    }

    @Override
    public void toQrcodeZXing(Context context) {
        String user_token = SpUtils.getString(context, "user_token");
        // Token handling and result routing match togenQecode, and both requests feed
        // upgenQecodeSuccess, so the view cannot tell from the callback which request answered.
        mService.toQrcodeZXing(user_token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<QecodeBeean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<QecodeBeean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upgenQecodeSuccess(result.getData());
                        }else if (result.getErrcode() == 401 || result.getErrcode() == 1003 ||
                                result.getErrcode() == -1 ) {
                            mView.getFailure(result.getErrtext());
                        }else if (result.getErrcode() == 2224) {
                            mView.getQecodeFailure();
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(QecodeBeean homeNewsBean) {

                    }
                });
    }

    @Override
    public void togetInfo(Context context,String configName) {
        String user_token = SpUtils.getString(context, "user_token");
        // configName is passed straight to the service. Unlike the code requests, every not-OK
        // answer here goes to getFailure with errtext.
        mService.togetInfo(user_token,configName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<GetInfoBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // An OK result hands its GetInfoBean to upInfoSuccess.
                            mView.upInfoSuccess(result.getData());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(GetInfoBean homeNewsBean) {

                    }
                });
    }
}
