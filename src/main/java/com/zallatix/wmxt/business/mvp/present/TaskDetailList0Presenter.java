/*
 * Sends three task requests for the signed-in user: a paged demands list, a revoke and a delete.
 * It relays each server reply to the injected View. Every method reads the stored user token and
 * calls ApiService on an io thread, then handles the reply on the Android main thread. An OK
 * Result calls the matching View success method, while a non-OK Result or a stream error ends in
 * View.getFailure. The type or position a caller passes is held by the callback and given back to
 * the View unchanged.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.TaskDetailList0Contract;
import com.zallatix.wmxt.model.DemandsBean;
import com.zallatix.wmxt.model.DemandsRevokeBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailList0Presenter implements TaskDetailList0Contract.Presenter {
    TaskDetailList0Contract.View mView;
    ApiService mService;

    /**
     * Dagger builds this presenter through TaskDetailList0Presenter_Factory, which supplies both
     * the view and the service; the constructor only stores them, and every later callback talks
     * to this same View.
     */
    @Inject
    TaskDetailList0Presenter(TaskDetailList0Contract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void toDemands(final Context context, final int currentPage, int pageSize, final int type) {
        // The token is read from SpUtils under the key user_token on each call rather than kept in
        // a field, so a token stored after construction is used by the next request.
        String token = SpUtils.getString(context, "user_token");
        // Paging values go out as decimal strings, e.g. currentPage 2 and pageSize 10 become "2"
        // and "10"; type is also sent as a string, and it is declared final so the callback below
        // can hand it back.
        mService.toDemands(token, currentPage + "", pageSize + "", type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<DemandsBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The View receives the Throwable's toString text, which starts with the
                        // exception class name, not only its message.
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(DemandsBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<DemandsBean> demandBeanResult) {
                        // The base observer's own handling runs first, and only then is the Result
                        // split on isOK.
                        super.onNext(demandBeanResult);
                        if (demandBeanResult.isOK()) {
                            DemandsBean data = demandBeanResult.getData();
                            // The same type the caller asked for goes back with the page data.
                            mView.upDemand0Success(data, type);
                        } else if (demandBeanResult.getErrcode() == 401 || demandBeanResult.getErrcode() == 1003) {
                            // Whatever the errcode, any Result that is not OK reaches getFailure
                            // with the server's errtext.
                            mView.getFailure(demandBeanResult.getErrtext());
                        } else {
                            mView.getFailure(demandBeanResult.getErrtext());
                        }
                    }


                });

    }

    /**
     * Position is never sent to the server; it is only passed back to uprevokeSuccess once the
     * revoke is accepted, so the caller can match the reply to the item it asked about.
     */
    @Override
    public void torevoke(final Context context, String taskId, final int position) {
        String token = SpUtils.getString(context, "user_token");
        // The task id travels inside a DemandsRevokeBean body sent with the token, not as a
        // separate string parameter.
        DemandsRevokeBean bean = new DemandsRevokeBean();
        bean.setTaskId(taskId);
        mService.torevoke(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(Object homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<Object> demandBeanResult) {
                        super.onNext(demandBeanResult);
                        if (demandBeanResult.isOK()) {
                            mView.uprevokeSuccess(position);
                        } else if (demandBeanResult.getErrcode() == 401 || demandBeanResult.getErrcode() == 1003) {
                            mView.getFailure(demandBeanResult.getErrtext());
                        } else {
                            mView.getFailure(demandBeanResult.getErrtext());
                        }
                    }


                });
    }

    /**
     * This works like torevoke and builds the same DemandsRevokeBean body, but it calls
     * ApiService.todeleteTask and reports success through updeleteTaskSuccess with the unchanged
     * position.
     */
    @Override
    public void todeleteTask(final Context context, String taskId, final int position) {
        String token = SpUtils.getString(context, "user_token");
        DemandsRevokeBean bean = new DemandsRevokeBean();
        bean.setTaskId(taskId);
        mService.todeleteTask(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onSuccess(Object homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<Object> demandBeanResult) {
                        super.onNext(demandBeanResult);
                        if (demandBeanResult.isOK()) {
                            mView.updeleteTaskSuccess(position);
                        } else if (demandBeanResult.getErrcode() == 401 || demandBeanResult.getErrcode() == 1003) {
                            mView.getFailure(demandBeanResult.getErrtext());
                        } else {
                            mView.getFailure(demandBeanResult.getErrtext());
                        }
                    }


                });
    }

}
