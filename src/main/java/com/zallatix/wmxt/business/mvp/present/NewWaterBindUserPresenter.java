/*
 * Sends three binding-related requests for the current user and reports each outcome to the
 * injected view. Each method reads the token stored under "user_token", builds an ApiService call,
 * runs it on the IO scheduler and receives the Result on the main thread. There, onNext picks a
 * view callback from isOK and errcode. Only the view and service given at construction are kept,
 * so the three calls share no other state and may be made in any order.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.NewWaterBindUserContract;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpdateBindingBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewWaterBindUserPresenter implements NewWaterBindUserContract.Presenter {
    ApiService mService;
    NewWaterBindUserContract.View mView;

    @Inject
    NewWaterBindUserPresenter(NewWaterBindUserContract.View view, ApiService service) {
        this.mService = service;
        this.mView = view;
    }

    /**
     * Builds an UpdateBindingBean from code and serialno. id must not be null, because equals is
     * called on it. With a non-empty id, e.g. "7", the bean also carries that id and isDeleted 1.
     * With "", neither field is set, so only code and serialno are sent.
     */
    @Override
    public void toupdateBinding(Context context, String code, String serialno, String id) {
        String userToken = SpUtils.getString(context, "user_token");
        UpdateBindingBean updateBindingBean = new UpdateBindingBean();
        if (!id.equals("")) {
            updateBindingBean.setId(id);
            updateBindingBean.setIsDeleted(1);
        }
        updateBindingBean.setCode(code);
        updateBindingBean.setSerialno(serialno);
        // subscribeOn moves the network call to the IO scheduler, and observeOn brings the
        // callbacks back to the main thread, so mView can be used from them.
        mService.toupdateBinding(userToken, updateBindingBean).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>(context) {
            @Override
            public void onSuccess(Object homeNewsBean) {

            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first. The view then gets the same empty
                // message that a rejected request produces.
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<Object> o) {
                // Base handling of the Result runs before the view is chosen. Only isOK leads to
                // updateBindingSuccess, which gets no data. The token branch and every other
                // errcode both end in an empty getFailure.
                super.onNext(o);

                if (o.isOK()) {//请求成功
                    mView.updateBindingSuccess();
                } else if (o.getErrcode() == 401 || o.getErrcode() == 1003) {//token失效
                    mView.getFailure("");
                } else {
                    mView.getFailure("");
                }
            }
        });
    }

    @Override
    public void toEntBindingInfo(Context context, String code, int pageNumber, int pageSize) {
        String userToken = SpUtils.getString(context, "user_token");
        // The int paging values are sent as decimal text, e.g. pageNumber 1 and pageSize 20 become
        // "1" and "20".
        mService.toEntBindingInfo(userToken, code, pageNumber + "", pageSize + "").subscribeOn(Schedulers.io
                ()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<EntBindingInfoBean>
                (context) {


            @Override
            public void onSuccess(EntBindingInfoBean homeNewsBean) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<EntBindingInfoBean> entBindingInfoBeanResult) {
                super.onNext(entBindingInfoBeanResult);
                if (entBindingInfoBeanResult.isOK()) {//请求成功
                    EntBindingInfoBean data = entBindingInfoBeanResult.getData();
                    mView.upEntBindingInfoSuccess(data);
                } else if (entBindingInfoBeanResult.getErrcode() == 401 || entBindingInfoBeanResult.getErrcode()
                        == 1003) {//token失效
                    mView.getFailure("");
                } else {

                    mView.getFailure("");
                }
            }
        });
    }


    @Override
    public void toUserWaterRateByZlsno(Context context, String code, String serialno) {
        String userToken = SpUtils.getString(context, "user_token");
        mService.toUserWaterRateByZlsno(userToken, code, serialno).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UserWaterRateByZlsnoBean>(context) {
            @Override
            public void onSuccess(UserWaterRateByZlsnoBean rateByZlsnoBean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UserWaterRateByZlsnoBean> rateByZlsnoBeanResult) {
                super.onNext(rateByZlsnoBeanResult);
                if (rateByZlsnoBeanResult.isOK()) {//请求成功
                    UserWaterRateByZlsnoBean userWaterRateByZlsnoBean = rateByZlsnoBeanResult.getData();
                    // The caller's code is handed back to the view together with the data.
                    mView.upUserWaterRateByZlsnoSuccess(userWaterRateByZlsnoBean, code);
                } else if (rateByZlsnoBeanResult.getErrcode() == 401 || rateByZlsnoBeanResult.getErrcode() ==
                        1003) {//token失效
                    mView.getFailure("");
                } else {

                    // Here, unlike the token and transport cases, any other errcode reaches
                    // getErrcodeFailure with the server's errtext instead of getFailure.
                    mView.getErrcodeFailure(rateByZlsnoBeanResult.getErrtext());
                }
            }
        });

    }
}
