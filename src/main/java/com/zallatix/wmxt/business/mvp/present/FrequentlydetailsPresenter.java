/*
 * Fetches the details of a bound health card and unbinds a health card, reporting each outcome to
 * the injected view. Both requests read the saved user token from SpUtils, run on the io scheduler
 * and deliver their results on the Android main thread. A result whose isOK() is true goes to the
 * matching success callback. A rejected result or a transport error goes to the shared getFailure
 * callback, so the view handles failures of both requests in one place.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.FrequentlydetailsContract;
import com.zallatix.wmxt.model.BindingHealthCardDetailBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UnbindingHealthCardBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FrequentlydetailsPresenter implements FrequentlydetailsContract.Presenter {

    /**
     * Receives every success and failure callback from both requests; it is set only by the
     * constructor.
     */
    FrequentlydetailsContract.View mView;
    ApiService mService;

    /**
     * The factory calls this constructor with the view and service taken from its providers.
     */
    @Inject
    FrequentlydetailsPresenter(FrequentlydetailsContract.View view, ApiService apiService) {
        this.mView = view;
        this.mService = apiService;
    }


    //-----------------------------绑定详情--------------------------------------------
    @Override
    public void togetBindingHealthCardDetail(Context context, String healthId) {
        // The token is read on each call rather than stored, so the request uses whatever SpUtils
        // holds at that moment.
        String token = SpUtils.getString(context, "user_token");
        mService.togetBindingHealthCardDetail(token, healthId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BindingHealthCardDetailBean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; the view then gets an empty
                        // string instead of the server's errtext.
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(BindingHealthCardDetailBean model) {
                    }

                    @Override
                    public void onNext(Result<BindingHealthCardDetailBean> result) {
                        // super.onNext runs before the check so the base class sees every result;
                        // only then does isOK() pick the success or failure callback.
                        super.onNext(result);
                        if (result.isOK()) {
                            mView.upBindingHealthCardDetailSuccess(result.getData());
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }


    //---------------------------------解除健康卡绑定-----------------------------------------
    @Override
    public void tounbindingHealthCard(Context context,String healthId) {
        String token = SpUtils.getString(context, "user_token");
        // The request body carries only the health id; the token is passed as a separate argument.
        UnbindingHealthCardBean bean=new UnbindingHealthCardBean();
        bean.setHealthId(healthId);
        mService.tounbindingHealthCard(token, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onSuccess(Object model) {
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);
                        if (result.isOK()) {
                            // No data is passed on success; the view only learns that the
                            // unbinding went through.
                            mView.upunbindingHealthCardSuccess();
                        } else {
                            mView.getFailure(result.getErrtext());
                        }
                    }

                });
    }
 }
