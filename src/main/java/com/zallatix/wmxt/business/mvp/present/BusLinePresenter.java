/*
 * Drives a BusLineContract view with two requests. getNearZhandianList sends the current position
 * to ApiService and receives a list of NearZhandianListBean. toOrUpdateUsrFavorite sends a request
 * carrying only the user token. Both read the saved token, run the ApiService call on the io
 * scheduler and observe on the main thread. Failures of either call go to
 * getNearZhandianListFailure, so the view has one failure callback for both requests.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.BusLineContract;
import com.zallatix.wmxt.model.NearZhandianListBean;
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

public class BusLinePresenter implements BusLineContract.Presenter {
    BusLineContract.View mView;
    ApiService mService;

    @Inject
    BusLinePresenter(BusLineContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    @Override
    public void getNearZhandianList(final Context context) {
        String user_token = SpUtils.getString(context,"user_token");
        // GPSService's location is used when it is not null; otherwise DefaultGPSService supplies
        // the coordinates. For example, a latitude of 22.54 is sent as "22.54".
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

        // Besides the token and coordinates, the call always passes false and "500" as fixed
        // arguments, which callers of this method cannot change.
        mService.getNearZhandianList(user_token, lat+"",ing+"",false,"500")
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserverHttpDataList<NearZhandianListBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getNearZhandianListFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<NearZhandianListBean> getNearZhandianListBean) {
                        super.onNext(getNearZhandianListBean);
                        if (getNearZhandianListBean.isOK()) {
                            mView.getNearZhandianListSuccess(getNearZhandianListBean.getData());
                        } else if (getNearZhandianListBean.getErrcode() == 401 || getNearZhandianListBean.getErrcode() == 1003) {//需要登录
                            mView.getNearZhandianListFailure("");
                        } else {
                            mView.getNearZhandianListFailure(getNearZhandianListBean.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<NearZhandianListBean> getNearZhandianListBean) {

                    }
                });
    }

    @Override
    public void toOrUpdateUsrFavorite(Context context) {
        String user_token = SpUtils.getString(context,"user_token");

        mService.toOrUpdateUsrFavorite(user_token)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new BaseObserverHttp<NearZhandianListBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Uses the list failure callback, so the callback alone does not tell the
                        // view which request failed.
                        mView.getNearZhandianListFailure("");
                    }

                    @Override
                    public void onNext(Result<NearZhandianListBean> getNearZhandianListBean) {
                        super.onNext(getNearZhandianListBean);
                        if (getNearZhandianListBean.isOK()) {
                            mView.upOrUpdateUsrFavoriteSuccess();
                        } else {
                            mView.getNearZhandianListFailure(getNearZhandianListBean.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(NearZhandianListBean nearZhandianListBean) {

                    }
                });
    }


}
