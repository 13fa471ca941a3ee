/*
 * Drives an account-opening screen: one call asks the server to send an SMS code to a mobile
 * number, and the other submits the account details together with that code. Both read the value
 * stored under "user_token" and pass it as the authorization argument. Both run the ApiService
 * call on the IO scheduler and deliver the reply on the Android main thread. Each reply is sorted
 * by its result code into a success or failure callback on the view, which is set once in the
 * constructor and shared by every request.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.OpenAccountContract;
import com.zallatix.wmxt.model.OpenAccountBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.SendMessageBean;
import com.zallatix.wmxt.model.ToOpenAccountBean;
import com.zallatix.wmxt.model.ToSendMessageBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenAccountPresenter implements OpenAccountContract.Presenter {
    OpenAccountContract.View mView;
    ApiService mService;

    /**
     * Dagger calls this with a view and a service; this class never reassigns the two fields
     * afterwards.
     */
    @Inject
    OpenAccountPresenter(OpenAccountContract.View view,ApiService service){
        mView = view;
        mService = service;
    }
    @Override
    public void toSendMessage(Context context,String mobile, String smsType) {
        // The token is read on every call, so a token saved after the presenter was built is still
        // used.
        String authorization = SpUtils.getString(context, "user_token");
        SendMessageBean sendMessageBean = new SendMessageBean();
        sendMessageBean.setMobile(mobile);
        sendMessageBean.setSmsType(smsType);
        // subscribeOn puts the request on the IO scheduler, and observeOn moves the callbacks to
        // the main thread so the view can touch its widgets directly.
        mService.toSendMessage(authorization,sendMessageBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToSendMessageBean>(context) {
                    @Override
                    public void onSuccess(ToSendMessageBean homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors raised before any Result arrives reach the view as an empty
                        // message.
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToSendMessageBean> result) {
                        super.onNext(result);
                        // Codes 401 and 1003 give an empty message instead of the server text; any
                        // other failing code passes errtext on.
                        if (result.isOK()){
                            mView.upSendMessageSuccess(result.getData());
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    @Override
    public void toOpenAccount(Context context,String effectiveStartTime, String effectiveEndTime, String gender, String mobile, String msgVerNum, String msgVerLog) {
        String authorization = SpUtils.getString(context, "user_token");
        OpenAccountBean openAccountBean = new OpenAccountBean();
        openAccountBean.setEffectiveStartTime(effectiveStartTime);
        openAccountBean.setEffectiveEndTime(effectiveEndTime);
        // Maps the shown gender label to a request code: "男" becomes "1" and "女" becomes "2". Any
        // other label shows a toast and returns before any request is sent, so no view callback
        // fires.
        if (gender.equals("男")){
            openAccountBean.setGender("1");
        }else if (gender.equals("女")){
            openAccountBean.setGender("2");
        }else {
            MyUtils.showCenterToast(context,"请重新选择性别");
            return;
        }
        openAccountBean.setMobile(mobile);
        openAccountBean.setMsgVerNum(msgVerNum);
        openAccountBean.setMsgVerLog(msgVerLog);
        // Occupation is always sent as the fixed value "Y00"; callers cannot set it.
        openAccountBean.setOccupation("Y00");
        mService.toOpenAccount(authorization,openAccountBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToOpenAccountBean>(context) {
                    @Override
                    public void onSuccess(ToOpenAccountBean homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToOpenAccountBean> result) {
                        super.onNext(result);
                        // Worked cases: errcode 2404 calls getOpenAccountErrcode(errtext), errcode
                        // 401 calls getFailure(""), and errcode 500 calls getFailure(errtext).
                        if (result.isOK()){
                            mView.upOpenAccountSuccess(result.getData());
                        }else if(result.getErrcode() == 401 || result.getErrcode() == 1003){
                            mView.getFailure("");
                        } else if (result.getErrcode() == 2404){
                            mView.getOpenAccountErrcode(result.getErrtext());
                        }else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
