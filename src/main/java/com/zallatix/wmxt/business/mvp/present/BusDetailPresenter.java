/*
 * Requests a bus line's detail and its current buses for a BusDetailContract view. Each call reads
 * the saved user token and takes coordinates from GPSService, falling back to DefaultGPSService
 * when GPSService returns null. It then subscribes to the ApiService observable, so the network
 * call runs on the io scheduler and results reach the view on the main thread. The view hears back
 * through upgetLineDetailSuccess, upgetLineBusListSuccess or getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.BusDetailContract;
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

public class BusDetailPresenter implements BusDetailContract.Presenter {
    /**
     * Both fields have package access and are written only in the constructor, which
     * BusDetailPresenter_Factory calls.
     */
    BusDetailContract.View mView;
    ApiService mService;

    @Inject
    BusDetailPresenter(BusDetailContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    @Override
    public void togetLineDetail(final Context context, String LineID, String direction) {

        String user_token = SpUtils.getString(context, "user_token");
        // Coordinates become text by string concatenation, so latitude 31.5 and longitude 121.0
        // become "31.5" and "121.0". Both branches overwrite the empty initial values before the
        // request.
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
        mService.togetLineDetail(user_token, LineID,lat+"",ing+"", direction)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserverHttp<GetLineDetailBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request stream arrive here instead of onNext. The view
                        // gets an empty message after the base class has handled the throwable.
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<GetLineDetailBean> getLineDetailBean) {
                        super.onNext(getLineDetailBean);
                        if (getLineDetailBean.isOK()) {
                            mView.upgetLineDetailSuccess(getLineDetailBean.getData());
                        } else if (getLineDetailBean.getErrcode() == 401||getLineDetailBean.getErrcode()==1003) {//需要登录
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

        String user_token = SpUtils.getString(context,"user_token");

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
