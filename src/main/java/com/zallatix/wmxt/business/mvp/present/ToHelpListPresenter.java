/*
 * Fetches a paged list of help tasks near the device and sets or clears a task favorite for the
 * signed-in user. The list request needs coordinates: it takes the current fix from GPSService or,
 * when that is null, from DefaultGPSService. Both methods call ApiService on an io thread and
 * handle the reply on the main thread. OK results go to the matching View success method, and
 * failures go to getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.ToHelpListContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.model.ToHelpListPageBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.net.DefaultGPSService;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToHelpListPresenter implements ToHelpListContract.Presenter {
    ToHelpListContract.View mView;
    ApiService mService;

    /**
     * Dagger supplies the view and service through ToHelpListPresenter_Factory; both methods share
     * this one View.
     */
    @Inject
    ToHelpListPresenter(ToHelpListContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    @Override
    public void toHelplistPage(Context context, String keyword, int pageNum, int pageSize) {
        String token = SpUtils.getString(context, "user_token");
        // A null location means GPSService has no current fix, which is what selects the
        // default-location branch below.
        AMapLocation currentLoctionMsg = GPSService.getInstance().getCurrentLoctionMsg();
        // The coordinates start as empty strings so that appending a double turns it into text,
        // e.g. a latitude of 30.25 becomes "30.25".
        String latitude = "";
        String longitude = "";
        // Fall back to the default location when no current fix is available
        if (currentLoctionMsg != null) {
            latitude += currentLoctionMsg.getLatitude();
            longitude += currentLoctionMsg.getLongitude();
        } else {
            // The fallback asks DefaultGPSService for its location twice, once per coordinate, and
            // uses its result without a null check.
            latitude += DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            longitude += DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        // The keyword parameter is not part of this request; only token, coordinates, page number
        // and page size are sent, the last two as strings.
        mService.toHelplistPage(token, latitude, longitude, pageNum + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToHelpListPageBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(ToHelpListPageBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<ToHelpListPageBean> toHelpListPageBeanResult) {
                        super.onNext(toHelpListPageBeanResult);
                        // An OK Result passes its page data to upHelplistPageSuccess; any other
                        // Result sends errtext to getFailure, whatever its errcode.
                        if (toHelpListPageBeanResult.isOK()) {
                            ToHelpListPageBean data = toHelpListPageBeanResult.getData();
                            mView.upHelplistPageSuccess(data);
                        } else if (toHelpListPageBeanResult.getErrcode() == 401 || toHelpListPageBeanResult.getErrcode() == 1003) {
                            mView.getFailure(toHelpListPageBeanResult.getErrtext());
                        } else {
                            mView.getFailure(toHelpListPageBeanResult.getErrtext());
                        }
                    }


                });
    }

    @Override
    public void todateFavorite(final Context context, final int favoritecancelled, final String taskid, final int position) {
        String token = SpUtils.getString(context, "user_token");
        // The flag and task id travel together in one TODateFavoriteBean body alongside the token.
        TODateFavoriteBean bean = new TODateFavoriteBean();
        bean.setFavoritecancelled(favoritecancelled);
        bean.setTaskid(taskid);
        mService.todateFavorite(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(Object homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<Object> demandBeanResult) {
                        super.onNext(demandBeanResult);
                        if (demandBeanResult.isOK()) {
                            mView.updateFavoriteSuccess(favoritecancelled, position);
                        } else if (demandBeanResult.getErrcode() == 401 || demandBeanResult.getErrcode() == 1003) {
                            mView.getFailure(demandBeanResult.getErrtext());
                        } else {
                            mView.getFailure(demandBeanResult.getErrtext());
                        }
                    }


                });
    }
}
