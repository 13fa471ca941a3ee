/*
 * Sends an evaluation for an order to the server and reports the outcome to the view. toevaluate
 * puts the content, the order id and the isAppend flag into an EvaluateBean. It sends the bean
 * with the stored token on RxJava's io scheduler and handles the reply on the Android main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.CommentContract;
import com.zallatix.wmxt.model.EvaluateBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter implements CommentContract.Presenter {

    CommentContract.View mView;
    ApiService mService;

    @Inject
    CommentPresenter(CommentContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    @Override
    public void toevaluate(Context context, int isAppend, String orderid, String content) {
        String token = SpUtils.getString(context, "user_token");
        SpUtils.getString(context, "user_id");
        EvaluateBean evaluateBean = new EvaluateBean();
        evaluateBean.setContent(content);
        // The orderid argument is stored in the bean's task id field.
        evaluateBean.setTaskId(orderid);
        evaluateBean.setIsAppend(isAppend);
        mService.toevaluate(token, evaluateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    // Stream errors report an empty message, the same as errcodes 401 and 1003.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> objectResult) {
                        super.onNext(objectResult);
                        // OK calls upevaluateSuccess with no data. Errcode 401 or 1003 gives an
                        // empty failure message, and any other code, say 2001, forwards errtext.
                        if (objectResult.isOK()) {
                            mView.upevaluateSuccess();
                        } else if (objectResult.getErrcode() != 401 && objectResult.getErrcode() != 1003) {
                            mView.getFailure(objectResult.getErrtext());
                        } else {
                            mView.getFailure("");
                        }
                    }
                });
    }
}
