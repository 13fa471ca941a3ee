/*
 * Drives a user detail screen with the same two requests as MoreDetailPresenter, but reports to a
 * MoreuserDetailContract view. One request fetches the fixed list for a category and the other the
 * banner item list. Both read the stored user token, call the service on the Rx IO scheduler and
 * report to the view on the Android main thread. The view and service are set once by the
 * constructor and shared by both requests.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.MoreuserDetailContract;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreuserDetailPresenter implements MoreuserDetailContract.Presenter {

    MoreuserDetailContract.View mView;
    ApiService mService;

    /**
     * Dagger supplies both arguments. The constructor only stores them and starts no request.
     */
    @Inject
    MoreuserDetailPresenter(MoreuserDetailContract.View view, ApiService apiService) {
        mView = view;
        mService = apiService;
    }

    @Override
    public void toFixedListByCategory(Context context, String categoryId, String phoneType) {
        // The token is fetched at call time, so a login or logout between calls is reflected in
        // the next request.
        String token = SpUtils.getString(context, "user_token");
        // Apart from the token, only categoryId and phoneType vary per call. The second argument
        // is the same literal on every request.
        mService.toFixedListByCategory(token, "429004", categoryId, phoneType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<FixedListBycategoryBean>(context) {

            @Override
            public void onError(Throwable e) {
                // The base observer sees the error before the view is told. The view always gets
                // an empty string here, whatever the cause.
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(FixedListBycategoryBean homeNewsBean) {
            }

            @Override
            public void onNext(Result<FixedListBycategoryBean> paramResult) {
                super.onNext(paramResult);
                // isOK decides between the success callback and the two failure paths below.
                if (paramResult.isOK()) {
                    mView.upFixedListByCategorySuccess(paramResult.getData());
                } else {
                    // Codes 401 and 1003 suppress the server text and send an empty message. Any
                    // other code, such as 404 with errtext "none", sends that text ("none").
                    if (paramResult.getErrcode() == 401 || paramResult.getErrcode() == 1003){
                        mView.getFailure("");
                    }else {
                        mView.getFailure(paramResult.getErrtext());
                    }
                }
            }
        });
    }

    @Override
    public void toGetAdvBannerItemList(Context context, String areaId, String place) {
        // Both requests in this class read the token under the same "user_token" key.
        String token = SpUtils.getString(context, "user_token");
        // areaId and place go to the service unchanged. The result arrives wrapped as a list
        // response.
        mService.toGetAdvBannerItemList(token, areaId, place).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttpDataList<GetAdvBannerItemListBean>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(ArrayList<GetAdvBannerItemListBean> getList) {
            }

            @Override
            public void onNext(ResultDataList<GetAdvBannerItemListBean> paramResultDataList) {
                // The base list observer handles the result first, then the view is updated from
                // the same result.
                super.onNext(paramResultDataList);
                if (paramResultDataList.isOK()) {
                    mView.upGetAdvBannerItemListSuccess(paramResultDataList.getData());
                } else {
                    // The errcode handling matches the category request, so the view receives
                    // errtext only for codes other than 401 and 1003.
                    if (paramResultDataList.getErrcode() == 401 || paramResultDataList.getErrcode() == 1003){
                        mView.getFailure("");
                    }else {
                        mView.getFailure(paramResultDataList.getErrtext());
                    }
                }
            }
        });
    }
}
