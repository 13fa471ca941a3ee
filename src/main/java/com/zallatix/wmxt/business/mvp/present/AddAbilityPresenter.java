/*
 * Sends two ApiService requests, each with the stored user token. One fetches profession and
 * ability data for a requireCertification string; the other adds an ability from a PoraId and an
 * integer type. Both subscribe on io, observe on the main thread, and report a thrown error as
 * getFailure with an empty message. They differ on server errors: the fetch blanks the message for
 * errcodes 401 and 1003, while the add passes errtext for every code.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AddAbilityContract;
import com.zallatix.wmxt.model.AddUserAbilityBean;
import com.zallatix.wmxt.model.ProfessionAndAbilityBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAbilityPresenter implements AddAbilityContract.Presenter {
    /**
     * Set once by the injected constructor; the observers of both requests call back into this
     * view.
     */
    AddAbilityContract.View mView;
    ApiService mService;

    @Inject
    AddAbilityPresenter(AddAbilityContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


    @Override
    public void togetProfessionAndAbility(Context activity, String requireCertification) {
        String token = SpUtils.getString(activity, "user_token");
        mService.togetProfessionAndAbility(token, requireCertification)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ProfessionAndAbilityBean>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ProfessionAndAbilityBean> professionAndAbilityBeanResult) {
                        super.onNext(professionAndAbilityBeanResult);
                        if (professionAndAbilityBeanResult.isOK()) {
                            mView.upgetProfessionAndAbilitySuccess(professionAndAbilityBeanResult.getData());
                        } else {
                            // Errcodes 401 and 1003 get an empty message, and other codes show the
                            // server's errtext.
                            if (professionAndAbilityBeanResult.getErrcode() == 401||professionAndAbilityBeanResult.getErrcode() == 1003) {
                                mView.getFailure("");
                            } else {
                                mView.getFailure(professionAndAbilityBeanResult.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ProfessionAndAbilityBean bean) {

                    }
                });

    }

    @Override
    public void toAddUserAbility(Context activity, String PoraId, int abType) {
        String token = SpUtils.getString(activity, "user_token");
        // The request body is built from the two arguments, so PoraId "12" with abType 1 sends a
        // bean holding exactly those two values.
        AddUserAbilityBean bean=new AddUserAbilityBean();
        bean.setAbType(abType);
        bean.setPoraId(PoraId);
        mService.toAddUserAbility(token, bean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> addUserAbilityBeanResult) {
                        super.onNext(addUserAbilityBeanResult);
                        if (addUserAbilityBeanResult.isOK()) {
                            mView.upAddUserAbilitySuccess();
                        } else {
                            // Both branches pass errtext, so 401 and 1003 show the server text
                            // here, unlike togetProfessionAndAbility.
                            if (addUserAbilityBeanResult.getErrcode() == 401||addUserAbilityBeanResult.getErrcode() == 1003) {
                                mView.getFailure(addUserAbilityBeanResult.getErrtext());
                            } else {
                                mView.getFailure(addUserAbilityBeanResult.getErrtext());
                            }
                        }
                    }

                    // onNext handles every outcome, so this override is empty.
                    @Override
                    public void onSuccess(Object bean) {

                    }
                });
    }

}
