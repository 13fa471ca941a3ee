/*
 * Backs a task list screen with three requests: loading scene configuration, loading a
 * location-aware page of tasks, and setting a favorite. Each reads the saved user token, runs its
 * request on an IO thread and delivers results on the Android main thread. The list request sends
 * the current latitude and longitude, taken from GPSService when it has a fix and from
 * DefaultGPSService otherwise. The first list request on an instance is delayed once by a blocking
 * wait tracked in isWait. Failures in most paths reach the view as an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.NeedContract;
import com.zallatix.wmxt.model.CivicafListBean;
import com.zallatix.wmxt.model.PostSceneConfigBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.net.DefaultGPSService;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NeedPresenter implements NeedContract.Presenter {
    NeedContract.View mView;
    ApiService mService;
    /**
     * Starts true, and tolistPage sets it to false after its first delay, so only the first list
     * call on this instance waits.
     */
    private boolean isWait= true;
    
    @Inject
    NeedPresenter(NeedContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void topostSceneConfig(Context context,String usageType) {
        String token = SpUtils.getString(context, "user_token");
        SpUtils.getString(context, "user_id");
        // Besides the token and usageType, the request sends two fixed string arguments taken as
        // they stand.
        mService.topostSceneConfig(token, "001000", "429004", usageType)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PostSceneConfigBean>(context) {
                    @Override
                    public void onSuccess(PostSceneConfigBean myXtCaseInfoBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every failure in this method, including each non-OK code, sends an empty
                        // message to the view.
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<PostSceneConfigBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            PostSceneConfigBean data = result.getData();
                            mView.uppostSceneConfigSuccess(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }
        
        
        }); 
    }
    
    @Override
    public void tolistPage(Context context, String status, int currentPage, int pageSize) {

        // The first call blocks the calling thread for 1500 ms before building the request. It
        // then flips isWait to false, so a second call on the same instance skips the wait and
        // goes out at once. An interrupt during the wait is printed and the request still
        // proceeds.
        if(isWait){
        try {
            TimeUnit.MILLISECONDS.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        isWait=!isWait;}
        
        String lat;//纬度
        String lon;//经度
        
        // When GPSService has no current fix, the default service supplies coordinates instead, so
        // lat and lon always hold a value here if that fallback returns a location.
        AMapLocation loctionStr = GPSService.getInstance().getCurrentLoctionMsg();
        if (loctionStr != null) {
            // Numbers become strings by concatenation, so a latitude of 30.5 is sent as "30.5".
            lat = loctionStr.getLatitude() + "";
            lon = loctionStr.getLongitude() + "";
        } else {
            lat = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude() + "";
            lon = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude() + "";
        }
        
        String token = SpUtils.getString(context, "user_token");
        // Page values are sent as strings; for example, currentPage 2 and pageSize 10 become "2"
        // and "10".
        mService.tolistPage(token, status, lat, lon, String.valueOf(currentPage), String.valueOf(pageSize))
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<CivicafListBean>(context) {
                    @Override
                    public void onSuccess(CivicafListBean homeNewsBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Observer errors pass the exception's toString() to the view.
                        mView.getFailure(e.toString());

                    }
        
                    @Override
                    public void onNext(Result<CivicafListBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            CivicafListBean data = result.getData();
                            mView.uplistPage(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            // 401 and 1003 report an empty message; other codes forward errtext.
                            mView.getFailure("");
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
        
        
        }); 
    }

    @Override
    public void todateFavorite(Context context, int favoritecancelled, String taskid) {
        String token = SpUtils.getString(context, "user_token");

        TODateFavoriteBean beanUpPost=new TODateFavoriteBean();
        beanUpPost.setFavoritecancelled(favoritecancelled);
        beanUpPost.setTaskid(taskid);
        
        // Same request body as the NeedDetailPresenter version, but every failure here reports an
        // empty message.
        mService.todateFavorite(token,beanUpPost)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object homeNewsBean) {
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            // The flag reported to the view is the one the caller sent, captured
                            // in beanUpPost, not one read from the response.
                            mView.updateFavoriteSuccess(beanUpPost.getFavoritecancelled());
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }
        
        
        }); 
    }

  

   
}
