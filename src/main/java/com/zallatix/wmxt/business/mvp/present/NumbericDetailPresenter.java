/*
 * Requests two lists from ApiService: fixed-list data chosen by category and phone type, and
 * banner items for an area and place. Each method reads the access token from SpUtils under the
 * key user_token, runs the call on the io scheduler and reports on the main thread to the injected
 * View. OK data goes to a method-specific success callback, and errors go to getFailure. The two
 * methods share only the View and ApiService, and neither depends on the other.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.NumbericDetailContract;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 有号码详情的present
 */
public class NumbericDetailPresenter implements NumbericDetailContract.Presenter {

    /**
     * Endpoint interface for both requests, set once by the injected constructor.
     */
    ApiService mService;

    /**
     * Receives success data and failure messages on the main thread.
     */
    NumbericDetailContract.View mView;

    @Inject
    NumbericDetailPresenter(NumbericDetailContract.View view, ApiService apiService){
        mView = view;
        mService = apiService;
    }

    @Override
    public void toFixedListByCategory(Context mContext, String categoryId, String phoneType) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        // The second argument is always the fixed string "429004" rather than a parameter;
        // categoryId and phoneType follow it.
        Observable<Result<FixedListBycategoryBean>> observable = mService.toFixedListByCategory(accessToken, "429004", categoryId, phoneType);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<FixedListBycategoryBean>(mContext) {
            // Any emitted error goes through super.onError first, then the View gets an empty
            // message.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            // Left empty; the result is dispatched in onNext instead.
            @Override
            public void onSuccess(FixedListBycategoryBean homeNewsBean) {

            }

            @Override
            public void onNext(Result<FixedListBycategoryBean> fixedListBycategoryBeanResult) {
                super.onNext(fixedListBycategoryBeanResult);
                // 401 and 1003 give an empty message; any other failure passes the server errtext.
                if (fixedListBycategoryBeanResult.isOK()){
                    mView.upFixedListByCategorySuccess(fixedListBycategoryBeanResult.getData());
                }else if(fixedListBycategoryBeanResult.getErrcode() == 401 || fixedListBycategoryBeanResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else {
                    mView.getFailure(fixedListBycategoryBeanResult.getErrtext());
                }
            }
        });
    }

    /**
     * 查询焦点图接口
     */
    @Override
    public void toGetAdvBannerItemList(Context mContext, String areaId, String place) {
        String accessToken = SpUtils.getString(mContext, "user_token");
        // This endpoint returns a ResultDataList rather than a Result, so it uses
        // BaseObserverHttpDataList, whose onSuccess receives an ArrayList.
        Observable<ResultDataList<GetAdvBannerItemListBean>> listObservable = mService.toGetAdvBannerItemList(accessToken, areaId, place);
        listObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttpDataList<GetAdvBannerItemListBean>(mContext) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(ArrayList<GetAdvBannerItemListBean> list) {

            }

            @Override
            public void onNext(ResultDataList<GetAdvBannerItemListBean> listResult) {
                super.onNext(listResult);
                // Routed like toFixedListByCategory, with the list from getData handed to
                // upGetAdvBannerItemListSuccess.
                if (listResult.isOK()){
                    mView.upGetAdvBannerItemListSuccess(listResult.getData());
                }else if(listResult.getErrcode() == 401 || listResult.getErrcode() == 1003){
                    mView.getFailure("");
                }else {
                    mView.getFailure(listResult.getErrtext());
                }
            }
        });
    }
}
