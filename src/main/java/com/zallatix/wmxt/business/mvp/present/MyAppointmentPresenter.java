/*
 * Pages through a user's appointment orders and cancels appointments, reporting results to the
 * injected view. Each request reads the stored user token, runs on the Rx IO scheduler and calls
 * back on the Android main thread. Paging values are passed as strings. A cancel request is sent
 * as a CancelAppointmentBean body filled from the method arguments. Failures go to getFailure, as
 * an empty message for stream errors or as the server's errtext for rejections.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MyAppointmentContract;
import com.zallatix.wmxt.model.CancelAppointmentBean;
import com.zallatix.wmxt.model.OrderInfoPagerBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAppointmentPresenter implements MyAppointmentContract.Presenter {

    MyAppointmentContract.View mView;
    ApiService mService;

    /**
     * Both fields are set once here from injection and are then shared by both requests.
     */
    @Inject
    MyAppointmentPresenter(MyAppointmentContract.View view, ApiService apiService) {
        mView = view;
        mService = apiService;
    }

    @Override
    public void toOrderInfoPager(Context context, String healthId, String pageNo, String pageSize,String status) {
        String token = SpUtils.getString(context, "user_token");
        // healthId, pageNo and pageSize go to the service as strings, with no conversion or range
        // check here.
        mService.toOrderInfoPager(token, healthId, pageNo, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OrderInfoPagerBean>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(OrderInfoPagerBean orderPagerBean) {

            }

            @Override
            public void onNext(Result<OrderInfoPagerBean> paramResult) {
                super.onNext(paramResult);
                if (paramResult.isOK()) {
                    // The page data is passed as received, so the view handles any empty page.
                    mView.upOrderInfoPagerSuccess(paramResult.getData());
                } else {
                    mView.getFailure(paramResult.getErrtext());
                }
            }
        });
    }

    @Override
    public void toCancelAppointments(Context context, String healthId, String kid,int type) {
        String token = SpUtils.getString(context, "user_token");
        // The cancel request carries its inputs in a body object, not as separate arguments. The
        // type argument is copied into it as an int.
        CancelAppointmentBean bean = new CancelAppointmentBean();
        bean.setHealthId(healthId);
        bean.setKid(kid);
        bean.setType(type);
        // The observer is typed for OrderInfoPagerBean, but only the OK flag and errtext of the
        // response are read.
        mService.toCancelAppointments(token, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OrderInfoPagerBean>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(OrderInfoPagerBean orderPagerBean) {

            }

            @Override
            public void onNext(Result<OrderInfoPagerBean> paramResult) {
                super.onNext(paramResult);
                if (paramResult.isOK()) {
                    // Success is reported without data, so the view only learns that the cancel
                    // went through.
                    mView.upCancelAppointmentsSuccess();
                } else {
                    // Rejections forward errtext as they are, the same way as the paging request.
                    mView.getFailure(paramResult.getErrtext());
                }
            }
        });
    }
}
