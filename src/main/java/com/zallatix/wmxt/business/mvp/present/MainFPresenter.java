/*
 * Presenter for the home screen. Each public method sends one ApiService request, and most of them
 * first read the stored token, user id or phone through SpUtils. Several also build a
 * "latitude,longitude" string, taking the live GPSService fix when there is one and otherwise the
 * DefaultGPSService location. The request runs on the RxJava io scheduler and the result is
 * observed on the Android main thread. There, an anonymous BaseObserverHttp unpacks the Result
 * wrapper and, on most outcomes, calls back into the shared view. The view and the service are the
 * only state; both are set once by the injected constructor, and the methods need no particular
 * call order.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MainFContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.ExtServiceBean;
import com.zallatix.wmxt.model.GasBusinessHallUrlBean;
import com.zallatix.wmxt.model.HomeGXInfo;
import com.zallatix.wmxt.model.HomeNewsBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UpGetUserDetailBean;
import com.zallatix.wmxt.model.UserPreferenceBean;
import com.zallatix.wmxt.model.gjj.GjjUserIdCertifyBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.net.DefaultGPSService;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFPresenter implements MainFContract.Presenter {

    /**
     * Receives every callback from the observers below. It is set once by the constructor and read
     * on the main thread, because each chain uses observeOn(mainThread).
     */
    MainFContract.View mView;
    /**
     * Supplies the RxJava Observable for each endpoint; every public method subscribes to exactly
     * one of them.
     */
    ApiService mService;


    /**
     * Dagger builds the presenter through this constructor via MainFPresenter_Factory.
     * Package-private access is enough because the factory lives in the same package.
     */
    @Inject
    MainFPresenter(MainFContract.View view,ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void getUserPreference(Context context) {
        String gpsLocation;
        // The live fix is preferred; without one, the DefaultGPSService location fills in, so a
        // coordinate pair such as "30.5,114.3" is still sent.
        AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (aMapLocation!=null){
            gpsLocation = aMapLocation.getLatitude()+","+aMapLocation.getLongitude();
        }else {
            DefaultGPSService defaultGPSService = DefaultGPSService.getInstance();
            AMapLocation aMapLocation1 = defaultGPSService.getCurrentLoctionMsg();
            gpsLocation = aMapLocation1.getLatitude()+","+aMapLocation1.getLongitude();
        }

        // Both values come straight from shared preferences and are forwarded unchanged.
        String token = SpUtils.getString(context, "user_token");
        String userid = SpUtils.getString(context, "user_id");
        // The network call runs on the io scheduler and the observer runs on the main thread, so
        // the view callbacks below execute on the UI thread. "001000" is the same literal that
        // getMainInfoList sends as its favourite type.
        mService.getUserPreference(gpsLocation, token, "001000", userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserPreferenceBean>(context) {
                    // Left empty because this observer does its work in the onNext override, which
                    // calls the base class first.
                    @Override
                    public void onSuccess(UserPreferenceBean value) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first; then the view is told the
                        // request failed, with tag 0 and no message.
                        super.onError(e);
                        mView.getFailure(0, "");
                    }
                    @Override
                    public void onNext(Result<UserPreferenceBean> mResult) {
                        super.onNext(mResult);
                        // Only an OK result delivers data. Every other errcode, including 401 and
                        // 1003, ends in the same getFailure(0, "") call.
                        if (mResult.isOK()) {
                            mView.getUserPreferenceSuccess(0, mResult.getData());
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            mView.getFailure(0, "");
                        } else {
                            mView.getFailure(0, "");
                        }
                    }
                });
    }

    /**
     * The channel uid and paging values are forwarded unchanged; the method does not check or
     * default them.
     */
    @Override
    public void getHomeNewsInfo(Context context,String channelUid,int pageNum,int pageSize) {
        String gpsLocation;
        AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (aMapLocation!=null){
            gpsLocation = aMapLocation.getLatitude()+","+aMapLocation.getLongitude();
        }else {
            DefaultGPSService defaultGPSService = DefaultGPSService.getInstance();
            AMapLocation aMapLocation1 = defaultGPSService.getCurrentLoctionMsg();
            gpsLocation = aMapLocation1.getLatitude()+","+aMapLocation1.getLongitude();
        }
        String token = SpUtils.getString(context, "user_token");
        // Unlike getUserPreference, no user id is sent here, only the location, the token and the
        // paging arguments.
        mService.getHomeNewsInfo(gpsLocation,token,channelUid,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<HomeNewsBean>(context) {

                    @Override
                    public void onSuccess(HomeNewsBean homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport error reports tag 0, while a non-OK server result below
                        // reports tag 1.
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<HomeNewsBean> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()) {
                            mView.getNewsInfo(mResult.getData());
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            mView.getFailure(1, "");
                        } else {
                            mView.getFailure(1, "");
                        }
                    }
                });
    }

    @Override
    public void getMainInfoList(Context context) {
        String token = SpUtils.getString(context, "user_token");
        // Fixed query values: favourite type "001000", category "0", count "0" and an empty
        // parameter string. None of them depends on the location or the user.
        String favoritetypeid = "001000";
        String productcategoryid = "0";
        String counts = "0";
        String parameter = "";
        mService.getMainInfoList(parameter,token,favoritetypeid,productcategoryid,counts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<HomeGXInfo>(context) {

                    @Override
                    public void onSuccess(HomeGXInfo value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<HomeGXInfo> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()) {
                            mView.getHomeInfoSuccess(mResult.getData());
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            // Non-OK results report tag 3 here, while transport errors above
                            // report tag 0.
                            mView.getFailure(3, "");
                        } else {
                            mView.getFailure(3, "");
                        }
                    }
                });
    }

    /**
     * Cancelled is final so the anonymous observer can capture it and hand it back to the view on
     * success.
     */
    @Override
    public void toCollect(Context context, final int Cancelled, String taskid) {
        String gpsLocation;
        AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (aMapLocation!=null){
            gpsLocation = aMapLocation.getLatitude()+","+aMapLocation.getLongitude();
        }else {
            // This method has no DefaultGPSService fallback: without a live fix, the location sent
            // is an empty string.
            gpsLocation = "";
        }
        String token = SpUtils.getString(context, "user_token");
        // The request body is a JSON object such as {"favoritecancelled":1,"taskid":"t42"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("favoritecancelled", Cancelled);
            jsonObject.put("taskid", taskid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is wrapped with an application/json media type so the request can carry it
        // as the body.
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json"), jsonObject.toString());
        mService.toCollect( gpsLocation, token, requestBody )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object value) {

                    }

                    // There is no onError override here, so transport errors go only through
                    // BaseObserverHttp's own handling. A non-OK result reports tag 4.
                    @Override
                    public void onNext(Result<Object> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()) {
                            // Passes back the favoritecancelled value that was sent, so the view
                            // can tell which of the two actions succeeded.
                            mView.toCollectSuccess(Cancelled);
                        }else {
                            mView.getFailure(4, "");
                        }
                    }
                });
    }

    @Override
    public void toextService(Context context) {
        String token = SpUtils.getString(context, "user_token");
        String gpsLocationx;
        String gpsLocationy;
        AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
        if (aMapLocation!=null){
            // Each coordinate is turned into a string and later parsed as a float. For example, a
            // double latitude of 30.123456789 ends up as a float of about 30.123457, since a float
            // keeps roughly seven significant digits.
            gpsLocationx = aMapLocation.getLatitude()+"";
            gpsLocationy = aMapLocation.getLongitude()+"";
        }else {
            // DefaultGPSService is queried twice, once for each coordinate, rather than reading a
            // single location object.
            gpsLocationx = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude()+"";
            gpsLocationy = DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude()+"";
        }
        float x = Float.parseFloat(gpsLocationx);
        // The float pair is what the toextService endpoint takes, in place of the "lat,lng" string
        // used elsewhere.
        float y = Float.parseFloat(gpsLocationy);
        mService.toextService(token, x, y)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ExtServiceBean>(context) {

                    @Override
                    public void onSuccess(ExtServiceBean extServiceBean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<ExtServiceBean> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()) {
                            mView.upextServiceSuccess(mResult.getData());
                        } else if (mResult.getErrcode() == 401 || mResult.getErrcode() == 1003) {
                            mView.getFailure(3, "");
                        } else {
                            mView.getFailure(3, "");
                        }
                    }
                });
    }

    @Override
    public void togetGasBusinessHallUrl(Context context) {
        String token = SpUtils.getString(context, "user_token");
        // Only the token is sent; no location is involved in this request.
        mService.togetGasBusinessHallUrl(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GasBusinessHallUrlBean>(context) {

                    @Override
                    public void onSuccess(GasBusinessHallUrlBean value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<GasBusinessHallUrlBean> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()){
                            mView.upGasBusinessHallUrlSuccess(mResult.getData());
                        }else{
                            // Unlike the earlier methods, this one forwards the server's errtext
                            // as the failure message.
                            mView.getFailure(0, mResult.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void toGetUserDetail(Context context) {
        // The lookup is keyed by the stored phone number alone; no token is read or sent.
        String userPhone = SpUtils.getString(context, "user_phone");
        mService.toGetUserDetail( userPhone )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpGetUserDetailBean>(context) {

                    @Override
                    public void onSuccess(UpGetUserDetailBean value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<UpGetUserDetailBean> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()){
                            mView.upGetUserDetailSuccess(mResult.getData());
                        }else{
                            mView.getFailure(0, mResult.getErrtext());
                        }
                    }
                });
    }

    /**
     * modelBean is not sent to the server. It is handed back to the view together with the
     * certification data.
     */
    @Override
    public void toUserIdCertify(Context context, HomeGXInfo.ModelBean modelBean) {
        String token = SpUtils.getString(context, "user_token");
        mService.toUserIdCertify( token )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GjjUserIdCertifyBean>(context) {

                    @Override
                    public void onSuccess(GjjUserIdCertifyBean value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<GjjUserIdCertifyBean> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()){
                            mView.upUserIdCertifySuccess(mResult.getData(),modelBean);
                        }else{
                            mView.getFailure(0, mResult.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void toGYZC(Context context, String idCard, HomeGXInfo.ModelBean modelBean) {
        // idCard comes from the caller, while the token and phone come from preferences; all three
        // are sent to toGYZC.
        String token = SpUtils.getString(context, "user_token");
        String userPhone = SpUtils.getString(context, "user_phone");
        mService.toGYZC( token,idCard,userPhone )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<String>(context) {

                    @Override
                    public void onSuccess(String value) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs, and this class makes no view call on a
                        // transport error.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Result<String> mResult) {
                        super.onNext(mResult);
                        if (mResult.isOK()){
                            mView.upGYZCSuccess(mResult.getData(),modelBean);
                        }else{
                            // A non-OK result reports tag -1, and modelBean is not passed along on
                            // this path.
                            mView.getFailure(-1, "");
                        }
                    }
                });
    }

    @Override
    public void toNewsInfo(Context mActivity,String configName) {

        // The first argument is null; configName alone selects which config entry is fetched.
        mService.toconfig(null,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(mActivity) {

                    @Override
                    public void onSuccess(ConfigBean configBean) {

                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // Missing data falls back to "1", as does a transport error below. Both
                        // paths therefore end in upNewsInfoSuccess.
                        if (result.getData()!=null){
                            ConfigBean mBean = result.getData();
                            mView.upNewsInfoSuccess(mBean.getValue());
                        }else {
                            mView.upNewsInfoSuccess("1");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.upNewsInfoSuccess("1");
                    }
                });
    }

    @Override
    public void toWxMerchantAccountSuccess(Context mActivity, String configName) {

        mService.toconfig(null,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(mActivity) {

                    @Override
                    public void onSuccess(ConfigBean configBean) {

                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // Only non-null data reaches the view. Null data and transport errors
                        // produce no callback from this class.
                        if (result.getData()!=null){
                            ConfigBean mBean = result.getData();
                            mView.upWxMerchantAccountSuccess(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
