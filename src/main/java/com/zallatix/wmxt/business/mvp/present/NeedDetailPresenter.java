/*
 * Drives a task detail screen through three independent requests: loading a task's detail,
 * accepting the task, and setting or clearing a favorite. Each method reads the saved user token,
 * sends its request on an IO thread, and handles callbacks on the Android main thread. Success
 * goes to one view method per request: upTaskDetailSuccess, toTacceptSuccess or
 * updateFavoriteSuccess. Failures in all three methods go to getFailure, carrying the exception
 * text for observer errors and the server's errtext for non-OK results. The only state is the
 * injected view and service, so the three calls can be made in any order.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.NeedDetailContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.model.TacceptBean;
import com.zallatix.wmxt.model.TaskDetailBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only the injected view and API service; no request state is kept between calls.
 */
public class NeedDetailPresenter implements NeedDetailContract.Presenter {
    NeedDetailContract.View mView;
    ApiService mService;
    
    @Inject
    NeedDetailPresenter(NeedDetailContract.View mView, ApiService mService) {
        this.mView = mView;
        this.mService = mService;
    }

    @Override
    public void toTaskDetail(Context context, String needCookId) {

        // The needCookId argument is the task id sent to the detail endpoint.
        String token = SpUtils.getString(context, "user_token");
        
        mService.toTaskDetail(token, needCookId)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<TaskDetailBean>(context) {
                    @Override
                    public void onSuccess(TaskDetailBean DetailBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike presenters that send an empty message, this passes the
                        // exception's toString() to the view, so the class name and message can
                        // reach the UI.
                        mView.getFailure(e.toString());

                    }
        
                    @Override
                    public void onNext(Result<TaskDetailBean> result) {
                        super.onNext(result);
                        // Both the 401/1003 branch and the general branch forward the server's
                        // errtext, so every non-OK result carries server text here.
                        if(result.isOK()) {
                            TaskDetailBean data = result.getData();
                            mView.upTaskDetailSuccess(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            mView.getFailure(result.getErrtext());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
        
        
        }); 
    }

    @Override
    public void toTaccept(Context context, String needCookId) {
        
        String token = SpUtils.getString(context, "user_token");
        
        // The accept request goes out as a body object that holds only the task id, taken from
        // needCookId.
        TacceptBean acceptBean = new TacceptBean();
        acceptBean.setTaskId(needCookId);
        mService.toTaccept(token, acceptBean)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<TaskDetailBean>(context) {
                    @Override
                    public void onSuccess(TaskDetailBean DetailBean) {
                     
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());

                    }
        
                    @Override
                    public void onNext(Result<TaskDetailBean> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            TaskDetailBean data = result.getData();
                            // The accept response is typed as TaskDetailBean and is handed to
                            // toTacceptSuccess as returned.
                            mView.toTacceptSuccess(data);
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            // As in toTaskDetail, all non-OK codes forward errtext unchanged.
                            mView.getFailure(result.getErrtext());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
        
        
        }); 
    }

    
    
    
    @Override
    public void todateFavorite(Context context, int favoritecancelled, String taskid) {
        String token = SpUtils.getString(context, "user_token");

        // The favorite request body carries the favoritecancelled flag and the task id exactly as
        // the caller passed them.
        TODateFavoriteBean beanUpPost=new TODateFavoriteBean();
        beanUpPost.setFavoritecancelled(favoritecancelled);
        beanUpPost.setTaskid(taskid);
        
        mService.todateFavorite(token,beanUpPost)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object homeNewsBean) {
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Observer errors again pass e.toString(), while the NeedPresenter version
                        // of this call passes an empty string.
                        mView.getFailure(e.toString());

                    }
        
                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if(result.isOK()) {
                            // The view is told the flag value that was sent, not a value read from
                            // the response; for example, passing 1 leads to
                            // updateFavoriteSuccess(1) once the server returns OK.
                            mView.updateFavoriteSuccess(beanUpPost.getFavoritecancelled());
                        }else if(result.getErrcode() == 401||result.getErrcode() == 1003){
                            // Both non-OK branches report errtext.
                            mView.getFailure(result.getErrtext());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
        
        
        }); 
    }

    

}
