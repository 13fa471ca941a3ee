/*
 * Sends route queries to ApiService with the stored user token and passes the results to the
 * injected view. Two of the three requests also send the current coordinates, taken from
 * GPSService when it has a location and from DefaultGPSService otherwise. Every request subscribes
 * on the io scheduler and observes on the Android main thread, so the view callbacks run on the UI
 * thread. Each observer turns a thrown error, or errcode 401 or 1003, into getFailure with an
 * empty message. Any other server error goes to getFailure with the server's errtext.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.AMapRouteContract;
import com.zallatix.wmxt.model.GetLineDetailBean;
import com.zallatix.wmxt.model.GetPassingLinesBean;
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

public class AMapRoutePresenter implements AMapRouteContract.Presenter {
    /**
     * Both fields are set once by the injected constructor and shared by the observers of all
     * three requests.
     */
    AMapRouteContract.View mView;
    ApiService mService;

    @Inject
    AMapRoutePresenter(AMapRouteContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }
    @Override
    public void togetLineDetail(Context activity, String chLineID, String iDirection) {
        // The token is read again on each call, so a value stored since the last request is the
        // one sent.
        String token = SpUtils.getString(activity, "user_token");
        AMapLocation gpsLocation = GPSService.getInstance().getCurrentLoctionMsg();
        String lon = "";
        String lat = "";
        if (gpsLocation != null) {
            // The coordinates go to the service as strings; concatenating with "" turns 31.23 into
            // "31.23".
            lat = gpsLocation.getLatitude() + "";
            lon = gpsLocation.getLongitude() + "";
        } else {
            // With no GPSService location, both coordinates come from DefaultGPSService instead.
            lat = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude() + "";
            lon = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude() + "";
        }
        // The arguments are positional: token, line id, latitude, longitude, direction.
        mService.togetLineDetail(token,chLineID,lat,lon,iDirection)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetLineDetailBean>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        // The base observer's onError runs first, then the view is told with an
                        // empty message.
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<GetLineDetailBean> getLineDetailBeanResult) {
                        super.onNext(getLineDetailBeanResult);
                        // isOK alone decides success, and the data bean is passed to the view as
                        // it is.
                        if (getLineDetailBeanResult.isOK()) {
                            mView.upgetLineDetailSuccess(getLineDetailBeanResult.getData());
                        } else {
                            // Errcodes 401 and 1003 get an empty message instead of errtext; any
                            // other code passes the server's text through.
                            if (getLineDetailBeanResult.getErrcode() == 401||getLineDetailBeanResult.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure(getLineDetailBeanResult.getErrtext());
                            }
                        }
                    }

                    // All view updates happen in onNext and onError, so this override is empty.
                    @Override
                    public void onSuccess(GetLineDetailBean bean) {

                    }
                });

    }

    /**
     * Works like togetLineDetail but takes a station name, and its list result is handled by
     * BaseObserverHttpDataList.
     */
    @Override
    public void togetPassingLines(Context activity, String chStationName, String iDirection) {
        String token = SpUtils.getString(activity, "user_token");
        AMapLocation gpsLocation = GPSService.getInstance().getCurrentLoctionMsg();
        // The coordinates stay doubles until the call turns them into strings, so 0.0 would be
        // sent as "0.0". Both branches overwrite these defaults.
        double lat = 0.0;
        double lon = 0.0;
        if (gpsLocation != null) {
 lat = gpsLocation.getLatitude();
             lon = gpsLocation.getLongitude();
        } else {
            lat = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
              lon = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        // the request is sent with the location read above
        mService.togetPassingLines(token,chStationName,lat + "",lon + "",iDirection)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<GetPassingLinesBean>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<GetPassingLinesBean> getPassingLinesBeanResultDataList) {
                        super.onNext(getPassingLinesBeanResultDataList);
                        if (getPassingLinesBeanResultDataList.isOK()) {
                            mView.upgetPassingLinesSuccess(getPassingLinesBeanResultDataList.getData());
                        } else {
                            // Same rule as togetLineDetail: 401 and 1003 give an empty message,
                            // and any other code shows errtext.
                            if (getPassingLinesBeanResultDataList.getErrcode() == 401||getPassingLinesBeanResultDataList.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure(getPassingLinesBeanResultDataList.getErrtext());
                            }
                        }
                    }

                    // The list reaches the view through onNext, so this override is empty.
                    @Override
                    public void onSuccess(ArrayList<GetPassingLinesBean> getPassingLinesBeen) {

                    }
                });
    }

    /**
     * Calls the same togetPassingLines service method with empty strings for latitude and
     * longitude, so no location is read.
     */
    @Override
    public void togetlistLines(Context activity, String chStationName, String iDirection) {
        String token = SpUtils.getString(activity, "user_token");
        mService.togetPassingLines(token, chStationName, "","",iDirection)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<GetPassingLinesBean>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<GetPassingLinesBean> getPassingLinesBeanResultDataList) {
                        super.onNext(getPassingLinesBeanResultDataList);
                        if (getPassingLinesBeanResultDataList.isOK()) {
                            // The result goes to upgetlistLinesSuccess rather than
                            // upgetPassingLinesSuccess, so the view can tell the two list results
                            // apart; failures are handled as in the other requests.
                            mView.upgetlistLinesSuccess(getPassingLinesBeanResultDataList.getData());
                        } else {
                            if (getPassingLinesBeanResultDataList.getErrcode() == 401||getPassingLinesBeanResultDataList.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure(getPassingLinesBeanResultDataList.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<GetPassingLinesBean> getPassingLinesBeen) {

                    }
                });
    }

}
