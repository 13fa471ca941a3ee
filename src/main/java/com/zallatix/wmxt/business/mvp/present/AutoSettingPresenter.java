/*
 * Loads the auto-pay settings for one serial number and type and hands them to the view. The
 * stored user token goes with the request, which runs on the io scheduler, and the results are
 * delivered on the main thread. An OK result passes its AutoPayInfoBean to upAutoPayInfoSuccess. A
 * transport error or any non-OK code, 401 and 1003 included, ends in getFailure with an empty
 * message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingContract;
import com.zallatix.wmxt.model.AutoPayInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoSettingPresenter implements AutoSettingContract.Presenter {
    AutoSettingContract.View mView;
    ApiService mService;
    @Inject
    AutoSettingPresenter(AutoSettingContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }
    @Override
    public void toAutoPayInfo(Context context,String serialNo,String type) {
        String user_token= SpUtils.getString(context,"user_token");
        mService.toAutoPayInfo(user_token,serialNo,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<AutoPayInfoBean>(context) {
                    @Override
                    public void onSuccess(AutoPayInfoBean bean) {

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Called after super.onError, so the base observer's error handling always
                        // runs first.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<AutoPayInfoBean> result) {
                        super.onNext(result);

                        if (result.isOK()){

                            mView.upAutoPayInfoSuccess(result.getData());
                        }else{
                            if (result.getErrcode()==401||result.getErrcode()==1003 )
                            {

                                mView.getFailure("");
                            }else{
                                mView.getFailure("");
                            }

                        }
                    }
                });
    }
}
