/*
 * Fetches two things for a payment-items screen: a page of education entries, and a
 * NonTaxPayUrlBean for a school student id. Both calls attach the stored "user_token", run on the
 * IO scheduler and report on the main thread to the view. Any failing result code sends the
 * server's errtext to getFailure, with no code treated specially. Errors before a Result arrives
 * send an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.PaymentItemsContract;
import com.zallatix.wmxt.model.EducationpagerBean;
import com.zallatix.wmxt.model.NonTaxPayUrlBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentItemsPresenter implements PaymentItemsContract.Presenter {

    PaymentItemsContract.View mView;
    ApiService mService;

    @Inject
    PaymentItemsPresenter(PaymentItemsContract.View view,ApiService service){
        mView = view;
        mService = service;
    }

    /**
     * cardType, entId, studentId, pageNum and pageSize go to the service unchanged and in this
     * order, so paging is decided by the caller's pageNum and pageSize.
     */
    @Override
    public void toEducationpager(Context context, Integer cardType, String entId, String studentId, Integer pageNum, Integer pageSize) {
        String authorization = SpUtils.getString(context, "user_token");
        mService.toEducationpager(authorization,cardType,entId,studentId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<EducationpagerBean>(context) {
                    @Override
                    public void onSuccess(EducationpagerBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Empty message here, whereas failing result codes below carry the server
                        // text.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<EducationpagerBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upEducationpagerSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    /**
     * schoolStudentId is sent as is, and a successful reply goes unchanged to
     * upNonTaxPayUrlSuccess.
     */
    @Override
    public void toNonTaxPayUrl(Context context, String schoolStudentId) {
        String authorization = SpUtils.getString(context, "user_token");
        mService.toNonTaxPayUrl(authorization,schoolStudentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<NonTaxPayUrlBean>(context) {
                    @Override
                    public void onSuccess(NonTaxPayUrlBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<NonTaxPayUrlBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            mView.upNonTaxPayUrlSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
