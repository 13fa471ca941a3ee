/*
 * Lists student bindings page by page and submits a binding for one entry in that list.
 * toStudentsBindingPager passes the page number and page size to ApiService. toStudentsBinding
 * sends a StudentsBindingBean built by the caller and returns the caller's position along with the
 * result. Both methods use the stored token, run on the io scheduler and handle replies on the
 * Android main thread.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.EducationPaymentContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EducationPaymentPresenter implements EducationPaymentContract.Presenter {

    EducationPaymentContract.View mView;
    ApiService mService;

    @Inject
    EducationPaymentPresenter(EducationPaymentContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toStudentsBindingPager(Context context, Integer pageNum, Integer sizepage) {
        String token = SpUtils.getString(context, "user_token");
        mService.toStudentsBindingPager(token, pageNum, sizepage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<StudentsBindingPagerBean>(context) {
                    @Override
                    public void onSuccess(StudentsBindingPagerBean homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<StudentsBindingPagerBean> homeNewsBeanResult) {
                        super.onNext(homeNewsBeanResult);
                        // Every non-OK page reply forwards errtext, with no special case for
                        // errcodes 401 or 1003.
                        if (homeNewsBeanResult.isOK()) {
                            mView.upStudentsBindingPagerSuccess(homeNewsBeanResult.getData());
                        } else {
                            mView.getFailure(homeNewsBeanResult.getErrtext());
                        }
                    }
                });
    }

    /**
     * position is never sent to the server; the observer below captures it and hands it back with
     * the data.
     */
    @Override
    public void toStudentsBinding(Context context, StudentsBindingBean studentsBindingBean,
                                  int position) {
        String token = SpUtils.getString(context, "user_token");
        mService.toStudentsBinding(token, studentsBindingBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToStudentsBindingBean>(context) {
                    @Override
                    public void onSuccess(ToStudentsBindingBean homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // getFailure takes only a message, so no failure path in this method
                        // passes position back.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToStudentsBindingBean> toStudentsBindingBeanResult) {
                        super.onNext(toStudentsBindingBeanResult);
                        // Example: called with position 3, an OK reply calls
                        // upStudentsBindingSuccess(data, 3). Errcode 401 sends an empty message,
                        // and errcode 500 sends the server's errtext.
                        if (toStudentsBindingBeanResult.isOK()) {
                            mView.upStudentsBindingSuccess(toStudentsBindingBeanResult.getData(),
                                    position);
                        } else if (toStudentsBindingBeanResult.getErrcode() != 401 &&
                                toStudentsBindingBeanResult.getErrcode() != 1003) {
                            mView.getFailure(toStudentsBindingBeanResult.getErrtext());
                        } else {
                            mView.getFailure("");
                        }
                    }
                });
    }
}
