/*
 * Loads one page of MyXtCaseInfoBean data, filtered by infoType, and passes it to the view. The
 * saved user token and the paging and type arguments go to the API on an IO thread, and the
 * callbacks run on the Android main thread. An OK result reaches the view through
 * upMyXtCaseInfoSuccess. Errors and non-OK results go to getFailure, with the server's text kept
 * only for codes other than 401 and 1003.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MySquareItemContract;
import com.zallatix.wmxt.model.MyXtCaseInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySquareItemPresenter implements MySquareItemContract.Presenter{
    
    MySquareItemContract.View mView;
    ApiService mService;
    
    @Inject
    MySquareItemPresenter(MySquareItemContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }


    @Override
    public void toMyXtCaseInfo(Context context, String currentPage, String pageSize, String infoType) {
        
        // The token is read on each call, so a token that changed since construction is picked up
        // at once.
        String token = SpUtils.getString(context, "user_token");
        
        mService.toMyXtCaseInfo(token, currentPage, pageSize, infoType)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<MyXtCaseInfoBean>(context) {
                    @Override
                    public void onSuccess(MyXtCaseInfoBean myXtCaseInfoBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Observer errors carry no message to the view; only the non-OK branch
                        // below can pass server text.
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<MyXtCaseInfoBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            MyXtCaseInfoBean data = result.getData();
                            mView.upMyXtCaseInfoSuccess(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
        
        
        }); 
    }

    
}
