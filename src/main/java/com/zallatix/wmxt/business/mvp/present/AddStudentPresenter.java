/*
 * Loads the school list and submits a student binding for the add-student screen. Both requests
 * send the user token read from SpUtils, run on the io scheduler with replies on the main thread,
 * and route results to the injected view. A success reply passes its data to a dedicated view
 * callback. Codes 401 and 1003 report failure with an empty message, and any other failure shows
 * the server's error text.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AddStudentContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SchoolListBean;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddStudentPresenter implements AddStudentContract.Presenter {
    /**
     * Receives the results of both requests; it is set once by the injected constructor.
     */
    AddStudentContract.View mView;
    ApiService mService;

    @Inject
    AddStudentPresenter(AddStudentContract.View View, ApiService service) {
        mView = View;
        mService = service;
    }


    /**
     * Sends only the stored token; the request carries no other parameters.
     */
    @Override
    public void toSchoolList(Context conter) {
        String user_token = SpUtils.getString(conter, "user_token");

        mService.toSchoolList(user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<SchoolListBean>(conter) {
                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs first, and then the view is told
                        // of the failure with an empty message.
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<SchoolListBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upSchoolListSuccess(result.getData());
                        } else if(result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else{
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(SchoolListBean homeNewsBean) {

                    }

                });
    }

    /**
     * The binding bean goes to the service exactly as the caller built it, with no checks or
     * changes here.
     */
    @Override
    public void toStudentsBinding(Context conter, StudentsBindingBean studentsBindingBean) {
        String user_token = SpUtils.getString(conter, "user_token");

        mService.toStudentsBinding(user_token,studentsBindingBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToStudentsBindingBean>(conter) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToStudentsBindingBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upStudentsBindingSuccess(result.getData());
                        } else if(result.getErrcode()==401||result.getErrcode()==1003){
                            mView.getFailure("");
                        }else{
                            mView.getFailure(result.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ToStudentsBindingBean homeNewsBean) {

                    }

                });
    }
}
