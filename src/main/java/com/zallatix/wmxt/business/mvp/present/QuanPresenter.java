/*
 * Loads banners, a paged list, the user profile and advertising banner items, and posts likes and
 * comments, by calling ApiService with the user token saved in SpUtils. Each public method starts
 * one request on the RxJava IO scheduler and gets its callbacks on the Android main thread, so the
 * injected view is only touched from the UI thread. Success passes the response data to a matching
 * view callback, while transport errors and non-OK results go to a failure callback. In most
 * methods, error codes 401 and 1003 reach the view with an empty message instead of the server
 * text.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.QuanContract;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.QuanBannerBean;
import com.zallatix.wmxt.model.QuanListBean;
import com.zallatix.wmxt.model.QuanListDataBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.model.ToCommentBean;
import com.zallatix.wmxt.model.ToZanBean;
import com.zallatix.wmxt.model.ToZandataBean;
import com.zallatix.wmxt.model.UserInfoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.net.DefaultGPSService;
import com.zallatix.wmxt.net.GPSService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuanPresenter implements QuanContract.Presenter{
      /**
       * Target of every callback; it is set once in the constructor and read later from the
       * observers on the main thread.
       */
      QuanContract.View mView;
      /**
       * Source of every request Observable; it is set once in the constructor.
       */
      ApiService mService;
      /**
       * Dagger supplies both arguments, and because the constructor is package-private, callers
       * outside this package obtain the presenter through QuanPresenter_Factory.
       */
      @Inject
      QuanPresenter(QuanContract.View view,ApiService service){
          this.mView = view;
          this.mService = service;
      }

    /**
     * Banner list for one type id; unlike the other methods, any non-OK result forwards the
     * server's errtext without filtering codes 401 or 1003.
     */
    @Override
    public void getBanner(final Context context, String typeId) {
        // The stored token is sent as the first argument of every request in this class.
        String user_token = SpUtils.getString(context, "user_token");
        // Subscribing here fires the request at once; the presenter keeps no Subscription, so the
        // call can't be cancelled from here.
        mService.getBannerByType(user_token, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<List<QuanBannerBean>>(context) {
                    @Override
                    public void onSuccess(List<QuanBannerBean> quanBannerBeans) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the view is told, in this
                        // callback and in the other error callbacks below.
                        super.onError(e);
                        // Code 0 with an empty message marks a transport or parse failure, while
                        // code 1 marks a server reply that was not OK.
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<List<QuanBannerBean>> result) {
                        // The base observer sees the result before this method checks isOK and
                        // picks a view callback.
                        super.onNext(result);
                        if (result.isOK()){
                            List<QuanBannerBean> bannerItemList = result.getData();
                            mView.toBannerSuccess(bannerItemList);
                        }else{
                            mView.getFailure(1,result.getErrtext());
                        }
                    }
                });
    }

    /**
     * Paged list near the device's position: pageNum and pageSize are sent as decimal strings, so
     * page 2 of 20 goes out as "2" and "20".
     */
    @Override
    public void getQuanList(final Context context, int pageNum, int pageSize, String areaId) {
        String lat = "";
        String lng = "";
        QuanListBean bean = new QuanListBean();
        // The live location fix is used when there is one; a null fix switches both coordinates to
        // DefaultGPSService.
        AMapLocation location = GPSService.getInstance().getCurrentLoctionMsg();
        if (location != null) {
            // String concatenation gives the double's default text form, so a latitude of 31.23 is
            // sent as "31.23".
            lat = "" + location.getLatitude();
            lng = "" + location.getLongitude();
        }else{
            lat = ""+DefaultGPSService.getInstance().getCurrentLoctionMsg().getLatitude();
            lng = ""+DefaultGPSService.getInstance().getCurrentLoctionMsg().getLongitude();
        }
        String user_token = SpUtils.getString(context, "user_token");
        bean.setPageNum(String.valueOf(pageNum));
        bean.setPageSize(String.valueOf(pageSize));
        bean.setAppId("001000");
        // Argument order is token, app id, latitude, longitude, page number, page size and area
        // id, matching the ApiService method.
        mService.getQuanListData(user_token,"001000",lat,lng,String.valueOf(pageNum),String.valueOf(pageSize),areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<QuanListDataBean>(context) {
                    @Override
                    public void onSuccess(QuanListDataBean quanListDataBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(0, "");
                    }

                    @Override
                    public void onNext(Result<QuanListDataBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            QuanListDataBean data = result.getData();
                            mView.toQuanListSuccess(data);
                        }else{
                            // For 401 and 1003 the view gets code 1 with an empty message; every
                            // other error code passes errtext through.
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003){
                                mView.getFailure(1,"");
                            }else{
                                mView.getFailure(1,result.getErrtext());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the profile of the user whose id is stored under "user_id", with the same token used
     * elsewhere.
     */
    @Override
    public void getUserInfo(final Context context) {
        String user_token = SpUtils.getString(context, "user_token");
        String uid = SpUtils.getString(context, "user_id");
        // The first argument is sent as an empty string.
        mService.getUserInfo("",user_token,"001000",uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserInfoBean>(context) {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Profile failures have their own callback, which takes only a message and
                        // no code.
                        mView.getUserInfoFailure("");
                    }

                    @Override
                    public void onNext(Result<UserInfoBean> result) {
                        super.onNext(result);
                        if(result.isOK()){
                            mView.getUserInfoSuccess(result.getData());
                        }else{
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003){
                                mView.getUserInfoFailure("");
                            }else{
                                mView.getUserInfoFailure(result.getErrtext());
                            }
                        }
                    }
                });
    }

    /**
     * The isAppraise flag is sent as given; position is not sent to the server and only comes back
     * in the success callback.
     */
    @Override
    public void toZan(final Context context, String lifId, boolean iszan, final int position) {
        String user_token = SpUtils.getString(context, "user_token");
        ToZanBean bean = new ToZanBean();
        bean.setAppId("001000");
        bean.setIsAppraise(iszan);
        bean.setLifeId(lifId);
        mService.toZan(user_token,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToZandataBean>(context) {
                    @Override
                    public void onSuccess(ToZandataBean toZandataBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Like-request errors go through getUserInfoFailure, the same callback
                        // getUserInfo uses.
                        mView.getUserInfoFailure("");
                    }

                    @Override
                    public void onNext(Result<ToZandataBean> result) {
                        super.onNext(result);
                        if(result.isOK()){
                            mView.gettoZanSuccess(result.getData(),position);
                        }else{
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003){
                                mView.getUserInfoFailure("");
                            }else{
                                mView.getUserInfoFailure(result.getErrtext());
                            }
                        }
                    }
                });
    }

    /**
     * Posts a comment on a life id and reuses ToZandataBean as the reply type, returning position
     * with the data as toZan does.
     */
    @Override
    public void toComments(final Context context, String lifId, String content, final int position) {
        String user_token = SpUtils.getString(context, "user_token");
        ToCommentBean bean = new ToCommentBean();
        bean.setLifeId(lifId);
        bean.setContent(content);
        bean.setAppId("001000");
        // The comment travels in the request body as ToCommentBean, while the token is sent as a
        // separate argument.
        mService.toComments(user_token,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToZandataBean>(context) {
                    @Override
                    public void onSuccess(ToZandataBean toZandataBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getUserInfoFailure("");
                    }

                    @Override
                    public void onNext(Result<ToZandataBean> result) {
                        super.onNext(result);
                        if(result.isOK()){
                            // The success callback gets the reply data and the caller's position,
                            // so the view can update the matching row.
                            mView.gettoCommentsSuccess(result.getData(),position);
                        }else{
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003){
                                mView.getUserInfoFailure("");
                            }else{
                                mView.getUserInfoFailure(result.getErrtext());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches advertising items by type and secondary type; the list-shaped reply uses
     * ResultDataList and BaseObserverHttpDataList instead of Result.
     */
    @Override
    public void toGetAdvBannerItemList(final Context context, String typeId,String secType) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.toGetAdvBannerItemList(user_token,typeId,secType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<GetAdvBannerItemListBean>(context) {
                    @Override
                    public void onSuccess(ArrayList<GetAdvBannerItemListBean> t) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getUserInfoFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<GetAdvBannerItemListBean> result) {
                        super.onNext(result);
                        if(result.isOK()){
                            // getData comes from ResultDataList and is handed to the view
                            // unchanged.
                            mView.upGetAdvBannerItemListSuccess(result.getData());
                        }else{
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003){
                                // Error handling follows the pattern of the methods above: 401 and
                                // 1003 give an empty message, and other codes give errtext.
                                mView.getUserInfoFailure("");
                            }else{
                                mView.getUserInfoFailure(result.getErrtext());
                            }
                        }
                    }
                });
    }
}
