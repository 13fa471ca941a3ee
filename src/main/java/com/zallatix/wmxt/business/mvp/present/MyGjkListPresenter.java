/*
 * Loads one page of NFC binding data for a given card and hands it to the view. The user token is
 * read from preferences on each call and sent with the card id and paging values. The request runs
 * on an IO thread, and its callbacks are delivered on the Android main thread, so the view is only
 * touched from the UI thread. The view receives upNfcBindingSuccess with the payload when the
 * server reports OK; every other outcome ends in getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MyGjkListContract;
import com.zallatix.wmxt.model.NfcBindBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGjkListPresenter implements MyGjkListContract.Presenter{

    MyGjkListContract.View mView;
    ApiService mService;
    
    @Inject
    MyGjkListPresenter(MyGjkListContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toNfcBinding(Context context, String cardId, String currentPage, String pageSize) {
        
        // The token is looked up on every call rather than kept in a field, so a token stored
        // after construction is used by the next request.
        String token = SpUtils.getString(context, "user_token");
        
        mService.toNfcBinding(token, cardId, currentPage, pageSize)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<NfcBindBean>(context) {
                    @Override
                    public void onSuccess(NfcBindBean nfcBindBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any error reaching the observer is reported with an empty message, so
                        // the view gets no error text on this path.
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<NfcBindBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            NfcBindBean data = result.getData();
                            mView.upNfcBindingSuccess(data);
                            
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
        
        
        }); 
        
    }


}
