/*
 * Loads a list of banner items for a place and two named config values. The banner request uses
 * the list-shaped BaseObserverHttpDataList and hands the whole list to the view on success, with
 * the same 401/1003 rule as the other presenters. The two config methods, fetched without a token,
 * follow one pattern. Non-null data passes its value to ysxyResult or hdfxResult, while null data
 * and any error pass the fixed string {"isShow":1} instead. All results are observed on the
 * Android main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.SplashContract;
import com.zallatix.wmxt.model.ConfigBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter implements SplashContract.Presenter {

    ApiService mService;
    SplashContract.View mView;

    @Inject
    SplashPresenter(SplashContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toGetAdvBannerItemList(Context mContext, String placeId, String placeName) {
        String token = SpUtils.getString(mContext, "user_token");
        // The token, placeId and placeName are all passed to the service, which selects the banner
        // list.
        mService.toGetAdvBannerItemList(token,placeId, placeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<GetAdvBannerItemListBean>(mContext) {
                    @Override
                    public void onSuccess(ArrayList<GetAdvBannerItemListBean> bean) {
                    }

                    @Override
                    public void onNext(ResultDataList<GetAdvBannerItemListBean> result) {
                        super.onNext(result);
                        // On success the view gets getData as returned, an ArrayList of banner
                        // items.
                        if(result.isOK())
                            mView.upGetAdvBannerItemListSuccess(result.getData());
                        else {
                            // Errcodes 401 and 1003 give an empty message, and every other failure
                            // shows the server's errtext.
                            if(result.getErrcode() == 401 || result.getErrcode() == 1003) {
                                mView.getFailure("");
                            }else {
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                });
    }

    @Override
    public void getYsxyInfo(Context mContext, String name) {
        // The token argument is null, so this lookup is sent without the stored login token.
        mService.toconfig(null, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(mContext) {
                    @Override
                    public void onSuccess(ConfigBean bean) {
                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // isOK is not checked: any Result with non-null data passes its value on,
                        // even one that reports an error.
                        if (result.getData() != null) {
                            ConfigBean bean = result.getData();
                            mView.ysxyResult(bean.getValue());
                        }else {
                            mView.ysxyResult("{\"isShow\":1}");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.ysxyResult("{\"isShow\":1}");
                    }
                });
    }

    @Override
    public void gethdfxInfo(Context mContext, String name) {
        // Same request shape as getYsxyInfo; only the config name passed in and the view callback
        // differ.
        mService.toconfig(null, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ConfigBean>(mContext) {
                    @Override
                    public void onSuccess(ConfigBean bean) {
                    }

                    @Override
                    public void onNext(Result<ConfigBean> result) {
                        super.onNext(result);
                        // With null data the fixed fallback string goes to hdfxResult, so the view
                        // is called in either case.
                        if (result.getData() != null) {
                            ConfigBean bean = result.getData();
                            mView.hdfxResult(bean.getValue());
                        }else {
                            mView.hdfxResult("{\"isShow\":1}");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that produce no Result also resolve to the fallback string rather
                        // than to getFailure.
                        super.onError(e);
                        mView.hdfxResult("{\"isShow\":1}");
                    }
                });
    }
}
