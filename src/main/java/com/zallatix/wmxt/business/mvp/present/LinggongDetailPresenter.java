/*
 * Loads and updates data for one odd-job staff entry: its detail, a like action of a given type,
 * and a paged list of descriptions for a user. Each method reads the stored user_token through
 * SpUtils, runs its ApiService call on an IO thread and handles the reply on the main thread.
 * Successful replies go to a callback specific to each method, while every failure path calls
 * getFailure, so the view shares one error handler across all three requests. Beyond the injected
 * view and service, the methods keep no state between calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.LinggongDetailContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToAddDescriptionBean;
import com.zallatix.wmxt.model.ToAddStaffDetailBean;
import com.zallatix.wmxt.model.ToOddStafflikeBean;
import com.zallatix.wmxt.model.UpOddStaffBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LinggongDetailPresenter implements LinggongDetailContract.Presenter  {

    LinggongDetailContract.View mView;
    ApiService mService;

    @Inject
    LinggongDetailPresenter(LinggongDetailContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toOddStaffDetail(Context context, String detailid) {
        String user_token = SpUtils.getString(context,"user_token");
        // The detail id is passed through unchanged as the request parameter, next to the token.
        mService.toOddStaffDetail(user_token,detailid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToAddStaffDetailBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors that never produce a Result reach the view as an empty string,
                        // after the base observer's handling.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToAddStaffDetailBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The returned ToAddStaffDetailBean goes to the view as it is.
                            mView.upOddStaffDetaileSuccess(result.getData());
                        }else{
                            if (result.getErrcode()==401||result.getErrcode()==1003){
                                mView.getFailure(result.getErrtext());
                            }else{
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ToAddStaffDetailBean model) {

                    }
                });
    }

    @Override
    public void toOddStafflike(Context context, int type, String staffId) {
        String user_token = SpUtils.getString(context,"user_token");
        // The staff id and like type travel together in a ToOddStafflikeBean body, not as separate
        // parameters.
        ToOddStafflikeBean bean=new ToOddStafflikeBean();
        bean.setStaffId(staffId);
        bean.setType(type);
        mService.toOddStafflike(user_token,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UpOddStaffBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors are reported with an empty string, just as in the
                        // detail request.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UpOddStaffBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The returned UpOddStaffBean is not passed on. The view gets back the
                            // type argument captured from the call, so it can tell which action
                            // succeeded.
                            mView.upOddStafflikeSuccess(type);
                        }else{
                            if (result.getErrcode()==401||result.getErrcode()==1003){
                                mView.getFailure(result.getErrtext());
                            }else{
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(UpOddStaffBean model) {

                    }
                });
    }

    @Override
    public void toOddDescription(Context context, String userId, int currentPage, int pageSize) {
        String user_token = SpUtils.getString(context,"user_token");
        // Page number and size are sent as strings after userId, so currentPage 2 and pageSize 10
        // become "2" and "10".
        mService.toOddDescription(user_token,userId,String.valueOf(currentPage),String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToAddDescriptionBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToAddDescriptionBean> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // The page of descriptions is handed over as returned, and no merging
                            // with earlier pages happens here.
                            mView.upOddDescriptionSuccess(result.getData());
                        }else{
                            // Codes 401 and 1003 report an empty string here, while any other code
                            // passes its errtext.
                            if (result.getErrcode()==401||result.getErrcode()==1003){
                                mView.getFailure("");
                            }else{
                                mView.getFailure(result.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ToAddDescriptionBean model) {

                    }
                });
    }

}
