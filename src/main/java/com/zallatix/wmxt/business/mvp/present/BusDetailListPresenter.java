/*
 * Fetches two things for a bus line, its detail and the list of buses on it, and passes each
 * result to a BusDetailListContract view. Both methods follow the same path. Each reads the stored
 * user token and takes the current position from GPSService, or from DefaultGPSService when
 * GPSService returns null. It then sends the request through ApiService and handles the reply on
 * the Android main thread. Successful data goes to the matching up...Success callback, and every
 * failure goes to the shared getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.BusDetailListContract;
import com.zallatix.wmxt.model.GetLineBusListBean;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.net.DefaultGPSService;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusDetailListPresenter implements BusDetailListContract.Presenter {
    /**
     * Both fields are set once by the injected constructor. The anonymous observers below reach
     * them through the enclosing presenter, so a pending request keeps the presenter and its view
     * referenced until the request ends.
     */
    BusDetailListContract.View mView;
    ApiService mService;

    @Inject
    BusDetailListPresenter(BusDetailListContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void togetLineDetail(final Context context, String LineID, String direction) {

        String user_token = SpUtils.getString(context, "user_token");

        // Coordinates become strings through Double.toString concatenation, so a latitude of 30.0
        // is sent as "30.0" and 120.153 as "120.153". Both branches overwrite the empty initial
        // values.
        AMapLocation mCurrentLoctionMsg= GPSService.getInstance().getCurrentLoctionMsg();
        String lat="";
        String ing="";
        if (mCurrentLoctionMsg != null) {
            lat= mCurrentLoctionMsg.getLatitude() + "";
            ing=mCurrentLoctionMsg.getLongitude() + "";
        } else {
            lat= DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude() + "";
            ing=DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude() + "";
        }
        // The arguments go in the order token, line ID, latitude, longitude, direction. Swapping
        // lat and ing here would send the wrong position without any error.
        mService.togetLineDetail(user_token, LineID,lat+"",ing+"", direction)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserverHttp<GetLineDetailBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<GetLineDetailBean> getLineDetailBean) {
                        super.onNext(getLineDetailBean);
                        if (getLineDetailBean.isOK()) {
                            mView.upgetLineDetailSuccess(getLineDetailBean.getData());
                        } else if (getLineDetailBean.getErrcode() == 401 || getLineDetailBean.getErrcode() == 1003) {//需要登录
                            mView.getFailure("");
                        } else {
                            mView.getFailure(getLineDetailBean.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(GetLineDetailBean getLineDetailBean) {

                    }
                });
    }

    @Override
    public void togetLineBusList(final Context context, String LineID, String Direction,  String WaitingStationName) {

        String user_token = SpUtils.getString(context, "user_token");


        AMapLocation mCurrentLoctionMsg= GPSService.getInstance().getCurrentLoctionMsg();
        String lat="";
        String ing="";
        if (mCurrentLoctionMsg != null) {
            lat= mCurrentLoctionMsg.getLatitude() + "";
            ing=mCurrentLoctionMsg.getLongitude() + "";
        } else {
            lat= DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude() + "";
            ing=DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude() + "";
        }
        mService.togetLineBusList(user_token, LineID,lat+"",ing+"", Direction, WaitingStationName)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserverHttpDataList<GetLineBusListBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<GetLineBusListBean> getLineBusListBean) {
                        super.onNext(getLineBusListBean);
                        if (getLineBusListBean.isOK()) {
                            mView.upgetLineBusListSuccess(getLineBusListBean.getData());
                        } else if (getLineBusListBean.getErrcode() == 401 || getLineBusListBean.getErrcode() == 1003) {//需要登录
                            mView.getFailure("");
                        } else {
                            mView.getFailure(getLineBusListBean.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<GetLineBusListBean> getLineBusListBean) {

                    }
                });
    }

}
