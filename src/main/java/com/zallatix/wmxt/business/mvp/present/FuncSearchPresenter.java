/*
 * Runs a paged keyword search and passes the result to the view. search() reads the saved token
 * and calls ApiService.search on the io scheduler, with fixed leading arguments followed by the
 * caller's key and page values. The result is handled on the main thread. An OK result with data
 * goes to searchSuccess. An OK result without data, a rejected result or a transport error all go
 * to searchFailure, each with a different message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FuncSearchContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SearchResultBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FuncSearchPresenter implements FuncSearchContract.Presenter {

    FuncSearchContract.View mView;
    ApiService mService;

    @Inject
    FuncSearchPresenter(FuncSearchContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }

    @Override
    public void search(Context context,String searchKey ,String pageNo,String pageSize) {
        String token = SpUtils.getString(context, "user_token");
        // The first three arguments and the 1 are the same on every search; only searchKey, pageNo
        // and pageSize vary, and the page values are passed through as strings without checks.
        mService.search("",token,"001000",1,searchKey,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<SearchResultBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For a transport error the view gets an empty string rather than server
                        // text.
                        mView.searchFailure("");
                    }

                    @Override
                    public void onSuccess(SearchResultBean model) {

                    }

                    @Override
                    public void onNext(Result<SearchResultBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // isOK() alone is not enough: an OK result with null data becomes a
                            // failure with a fixed message, so searchSuccess never receives null.
                            if (result.getData() != null) {
                                SearchResultBean loginResultModels = result.getData();
                                mView.searchSuccess(loginResultModels);
                            } else {
                                mView.searchFailure("搜索失败，请稍后重试！");
                            }
                        } else {
                            // A rejected result passes the server's errtext through unchanged.
                            mView.searchFailure(result.getErrtext());
                        }
                    }
                });
    }
}
