/*
 * Requests office information for a hospital code and hands the reply to the view. The code is
 * wrapped in an OfficeInfoBean and sent with the stored token on the io scheduler. The Result is
 * handled on the Android main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.DepartmentContract;
import com.zallatix.wmxt.model.OfficeInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToOfficeInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepartmentPresenter implements DepartmentContract.Presenter {

    DepartmentContract.View mView;
    ApiService mService;

    @Inject
    DepartmentPresenter(DepartmentContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toOfficeInfo(Context context, String hospitalcode) {
        String token = SpUtils.getString(context, "user_token");
        // The hospital code is sent inside an OfficeInfoBean request body, not as a plain
        // argument.
        OfficeInfoBean officeInfoBean = new OfficeInfoBean();
        officeInfoBean.setHospitalcode(hospitalcode);
        mService.toOfficeInfo(token, officeInfoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToOfficeInfoBean>(context) {
                    @Override
                    public void onSuccess(ToOfficeInfoBean o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a stream error reaches the view as an empty message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToOfficeInfoBean> toOfficeInfoBeanResult) {
                        super.onNext(toOfficeInfoBeanResult);
                        // Any non-OK reply, including errcodes 401 and 1003, forwards the server's
                        // errtext; for example errcode 401 shows its errtext here, where the
                        // auto-pay presenter would send an empty string.
                        if (toOfficeInfoBeanResult.isOK()) {
                            mView.upOfficeInfoSuccess(toOfficeInfoBeanResult.getData());
                        } else {
                            mView.getFailure(toOfficeInfoBeanResult.getErrtext());
                        }
                    }
                });
    }
}
