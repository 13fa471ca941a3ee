/*
 * Loads a page of bill records, choosing the endpoint variant and the view callback from a type
 * string. The saved user token and paging values go to the API on an IO thread, and results come
 * back on the Android main thread. An OK result goes to one of three view methods depending on
 * type. Every error or non-OK code reports an empty message through getFailure.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.NewBilldetailContract;
import com.zallatix.wmxt.model.BillPageQueryBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewBilldetailPresenter implements NewBilldetailContract.Presenter{

    NewBilldetailContract.View mView;
    ApiService mService;
    
    @Inject
    NewBilldetailPresenter(NewBilldetailContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void topageQuery(Context context, String currentPage, String pageSize, String type) {
        String token = SpUtils.getString(context, "user_token");
        
        // type selects the branch. "" calls the three-argument query with no type and reports
        // through uppageQuery0Success. "0" sends the type and reports through uppageQuery1Success.
        // "1" sends the type and reports through uppageQuery6Success. Any other value sends no
        // request and calls the view not at all, and a null type throws NullPointerException from
        // equals.
        if(type.equals("")){
        mService.tobillpageQuery(token, currentPage, pageSize)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BillPageQueryBean>(context) {
                    @Override
                    public void onSuccess(BillPageQueryBean billPageQueryBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In all three branches, observer errors and both non-OK cases give the
                        // view an empty string.
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<BillPageQueryBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            BillPageQueryBean data = result.getData();
                            mView.uppageQuery0Success(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }
        
        
        });
        }else if(type.equals("0")){
            // This branch passes type to the four-argument overload, so the server receives "0".
            mService.tobillpageQuery(token, currentPage, pageSize, type)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BillPageQueryBean>(context) {
                    @Override
                    public void onSuccess(BillPageQueryBean billPageQueryBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<BillPageQueryBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            BillPageQueryBean data = result.getData();
                            // The success callback for type "0" is uppageQuery1Success; the view
                            // must map that name to this filter.
                            mView.uppageQuery1Success(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }
        
        
        });
        }else if(type.equals("1")){
            // Same overload as the "0" branch, with type "1" forwarded.
            mService.tobillpageQuery(token, currentPage, pageSize, type)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BillPageQueryBean>(context) {
                    @Override
                    public void onSuccess(BillPageQueryBean billPageQueryBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");

                    }
        
                    @Override
                    public void onNext(Result<BillPageQueryBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            BillPageQueryBean data = result.getData();
                            // The success callback for type "1" is uppageQuery6Success.
                            mView.uppageQuery6Success(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }
        
        
        });
        }
    }
}
