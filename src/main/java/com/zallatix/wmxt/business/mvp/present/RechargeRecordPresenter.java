/*
 * Loads paged recharge order records for the record screen. toOrderPager reads the stored user
 * token, requests one page from ApiService.toOrderPager off the main thread and reports the result
 * to the injected view on the main thread. An OK result goes to upOrderPagerSuccess; codes 401 or
 * 1003 and transport errors give getFailure with an empty message, and other codes pass the
 * server's errtext.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.RechargeRecordContract;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeRecordPresenter implements RechargeRecordContract.Presenter{

    RechargeRecordContract.View mView;
    ApiService mService ;

    @Inject
    RechargeRecordPresenter(RechargeRecordContract.View view, ApiService service){
        this.mView = view;
        this.mService =  service;

    }

    @Override
    public void toOrderPager(Context context, String cardId, String pageNum, String pageSize, String plantOrderId) {
        String userToken = SpUtils.getString(context,"user_token");
        // The concatenation ""+pageSize turns a null pageSize into the string "null" instead of
        // passing null. Any other value is passed through unchanged.
        mService.toOrderPager(userToken, cardId, pageNum, ""+pageSize, plantOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<OrderPagerBean>(context) {

                    @Override
                    public void onSuccess(OrderPagerBean orderPagerBean) {

                    }

                    @Override
                    public void onNext(Result<OrderPagerBean> result) {
                        // super.onNext runs before the branching, so any handling in
                        // BaseObserverHttp happens before the view is notified.
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upOrderPagerSuccess(result.getData());
                        }else if (result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getFailure("");
                    }
                });

    }
}
