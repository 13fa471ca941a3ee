/*
 * Submits user feedback and reads a named configuration value through the injected ApiService.
 * Both calls read the token under "user_token", run on the io scheduler and report on the Android
 * main thread, calling a success method or getFailure. Stream errors always give an empty message.
 * The two requests share only the injected view and service.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FeedbackContract;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserFeedBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    FeedbackContract.View mView;
    ApiService mService;

    @Inject
    FeedbackPresenter(FeedbackContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    /**
     * Posts a feedback bean holding the text, a fixed area id and the user id. The text is sent
     * unchecked, so empty input is submitted as is.
     */
    @Override
    public void toUserFeedBack(Context context, String text) {
        String token = SpUtils.getString(context, "user_token");
        final UserFeedBean userFeedBean = new UserFeedBean();
        userFeedBean.setContent(text);
        // The area id is a constant, not read from the user or from SpUtils.
        userFeedBean.setAreaId("429004");
        // The user id comes from the same store as the token, under "user_id".
        userFeedBean.setUserId(SpUtils.getString(context, "user_id"));
        mService.UserFeedBack(token,userFeedBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        // Success carries no payload. Any failure code, 401 and 1003 included,
                        // forwards the server's errtext.
                        if (result.isOK()) {
                            mView.toUserFeedBackSuccess();
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }

    /**
     * Fetches a configuration entry by name into a GetInfoBean.
     */
    @Override
    public void togetInfo(Context context, String configName) {
        String token = SpUtils.getString(context, "user_token");
        mService.togetInfo(token,configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(GetInfoBean homeNewsBean) {

                    }

                    @Override
                    public void onNext(Result<GetInfoBean> result) {
                        super.onNext(result);
                        // Codes 401 and 1003 give an empty message; other failures forward
                        // errtext.
                        if (result.isOK() ) {
                            mView.upgetInfoSuccess(result.getData());
                        }
                        else if(result.getErrcode()==401||result.getErrcode()==1003) {
                            mView.getFailure("");
                        }else{
                            mView.getFailure(result.getErrtext());
                        }
                    }
                });
    }
}
