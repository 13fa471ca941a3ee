/*
 * Loads a task's details and performs two actions on that task: setting its favourite flag and
 * accepting it. Each method reads the "user_token" value, calls ApiService on the IO scheduler and
 * reports back on the main thread through the view. Failures here carry text: onError passes the
 * exception's toString(), and failing result codes pass the server's errtext. The presenter holds
 * only the view and the service between calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.OrderDetailsContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.TODateFavoriteBean;
import com.zallatix.wmxt.model.TacceptBean;
import com.zallatix.wmxt.model.TaskDetailBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailsPresenter implements OrderDetailsContract.Presenter {

    OrderDetailsContract.View mView;
    ApiService mService;

    @Inject
    OrderDetailsPresenter(OrderDetailsContract.View view, ApiService service){
        mView = view;
        mService = service;
    }

    /**
     * taskId is sent unchanged, and on success the reply's task bean goes to
     * upOrderDetailsSuccess.
     */
    @Override
    public void toOrderDetails(Context context, String taskId) {
        String authorization = SpUtils.getString(context, "user_token");
        mService.toTaskDetail(authorization,taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<TaskDetailBean>(context) {
                    @Override
                    public void onSuccess(TaskDetailBean homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<TaskDetailBean> result) {
                        super.onNext(result);
                        // Codes 401 and 1003 pass errtext the same way as any other failing code,
                        // so every failing code shows the server text here.
                        if (result.isOK()){
                            TaskDetailBean bean = result.getData();
                            mView.upOrderDetailsSuccess(bean);
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    /**
     * The favoritecancelled value and the task id are copied into a request bean, and that bean is
     * the whole request body.
     */
    @Override
    public void todateFavorite(Context context, int favoritecancelled, String taskid) {
        String authorization = SpUtils.getString(context, "user_token");
        TODateFavoriteBean bean = new TODateFavoriteBean();
        bean.setFavoritecancelled(favoritecancelled);
        bean.setTaskid(taskid);
        mService.todateFavorite(authorization,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object homeNewsBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // The reply's data is an untyped Object, so the view is told the
                            // favoritecancelled value that was sent, read back from the request
                            // bean this observer captured. For example, sending 1 leads to
                            // updateFavoriteSuccess(1).
                            mView.updateFavoriteSuccess(bean.getFavoritecancelled());
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    /**
     * Accepts the task; the server replies with a TaskDetailBean that is passed to
     * toTacceptSuccess.
     */
    @Override
    public void toTaccept(Context context, String taskId) {
        String authorization = SpUtils.getString(context, "user_token");
        TacceptBean bean = new TacceptBean();
        bean.setTaskId(taskId);
        mService.toTaccept(authorization,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<TaskDetailBean>(context) {
                    @Override
                    public void onSuccess(TaskDetailBean taskDetailBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<TaskDetailBean> result) {
                        super.onNext(result);
                        if (result.isOK()){
                            // This bean is the reply's task data, and it shadows the TacceptBean
                            // named bean in the enclosing method.
                            TaskDetailBean bean = result.getData();
                            mView.toTacceptSuccess(bean);
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
