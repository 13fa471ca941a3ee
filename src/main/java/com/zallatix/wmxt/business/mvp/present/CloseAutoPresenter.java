/*
 * Drives three server calls for an auto-pay screen: fetching an auto-pay record's details, closing
 * it, and sending feedback. Each method reads the stored user token and hands the request to
 * ApiService. The call runs on RxJava's io scheduler and the reply is delivered on the Android
 * main thread, so every View callback happens on the UI thread. An OK Result goes to the matching
 * success callback on the View; anything else goes to getFailure. The View and the service are
 * supplied once through the constructor, and all three methods share them.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.CloseAutoContract;
import com.zallatix.wmxt.model.AutoPayDetailBean;
import com.zallatix.wmxt.model.CloseAutoPayBean;
import com.zallatix.wmxt.model.FeedBackBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToCloseAutoPayBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloseAutoPresenter implements CloseAutoContract.Presenter {

    /**
     * Set only by the injected constructor; every response callback below reports through this
     * reference.
     */
    CloseAutoContract.View mView;
    ApiService mService;

    @Inject
    CloseAutoPresenter(CloseAutoContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toAutoPayDetail(Context context, String serialNo, String type) {
        // The token is read again on every call, so a token stored after an earlier request is
        // used by the next one.
        String token = SpUtils.getString(context, "user_token");
        // serialNo and type go to the service as separate arguments, unlike toCloseAutoPay, which
        // wraps them in a request bean.
        mService.toAutoPayDetail(token, serialNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<AutoPayDetailBean>(context) {
                    // The view is updated from onNext below, which sees the whole Result and its
                    // error code; this body adds nothing.
                    @Override
                    public void onSuccess(AutoPayDetailBean o) {

                    }

                    // Any error raised in the Rx stream lands here; the base handler runs first,
                    // then the view gets the same empty message as for errcodes 401 and 1003.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<AutoPayDetailBean> autoPayDetailBeanResult) {
                        // The base class's onNext runs before the view is touched.
                        super.onNext(autoPayDetailBeanResult);
                        // A non-OK result other than errcode 401 and 1003 passes the server's text.
                        if (autoPayDetailBeanResult.isOK()) {
                            mView.upAutoPayDetailSuccess(autoPayDetailBeanResult.getData());
                        } else if (autoPayDetailBeanResult.getErrcode() != 401 && autoPayDetailBeanResult.getErrcode() != 1003) {
                            mView.getFailure(autoPayDetailBeanResult.getErrtext());
                        } else {
                            // Example: errcode 401 or 1003 lands here, and the view gets an empty
                            // string instead of the server's text.
                            mView.getFailure("");
                        }
                    }
                });
    }


    @Override
    public void toCloseAutoPay(Context context, String serialNo, String type) {
        String token = SpUtils.getString(context, "user_token");

        // The close request sends serialNo and type inside a CloseAutoPayBean body, while
        // toAutoPayDetail passes them as plain arguments.
        CloseAutoPayBean closeAutoPayBean = new CloseAutoPayBean();
        closeAutoPayBean.setSerialNo(serialNo);
        closeAutoPayBean.setType(type);
        mService.toCloseAutoPay(token, closeAutoPayBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToCloseAutoPayBean>(context) {
                    @Override
                    public void onSuccess(ToCloseAutoPayBean o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToCloseAutoPayBean> toCloseAutoPayBeanResult) {
                        super.onNext(toCloseAutoPayBeanResult);
                        // Same three-way split as toAutoPayDetail: OK passes the data on, an
                        // errcode such as 500 forwards its errtext, and 401 or 1003 gives an empty
                        // message.
                        if (toCloseAutoPayBeanResult.isOK()) {
                            mView.upCloseAutoPaySuccess(toCloseAutoPayBeanResult.getData());
                        } else if (toCloseAutoPayBeanResult.getErrcode() != 401 && toCloseAutoPayBeanResult.getErrcode() != 1003) {
                            mView.getFailure(toCloseAutoPayBeanResult.getErrtext());
                        } else {
                            mView.getFailure("");
                        }
                    }
                });
    }

    @Override
    public void toFeedBack(Context context, FeedBackBean feedBackBean) {
        // The caller builds the FeedBackBean; this method passes it to the service without
        // changing it.
        String token = SpUtils.getString(context, "user_token");
        mService.toFeedBack(token, feedBackBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        // The reply's data is typed Object and is not read; the view is only told
                        // that the call succeeded, with no payload.
                        if (objectResult.isOK()) {
                            mView.upFeedBackSuccess();
                        } else if (objectResult.getErrcode() != 401 && objectResult.getErrcode() != 1003) {
                            mView.getFailure(objectResult.getErrtext());
                        } else {
                            mView.getFailure("");
                        }
                    }
                });
    }
}
