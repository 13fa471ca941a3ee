/*
 * Loads the current user's ability list and deletes single abilities, reporting each outcome to
 * the injected view. Both requests read the stored user token, run on the Rx IO scheduler and call
 * back on the Android main thread. They share only the view and service fields set in the
 * constructor. Any failure reaches the view's single-string getFailure, as an empty message for
 * stream errors or as errtext for server rejections.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MyAbilityContract;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserAbilityListBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAbilityPreseter implements MyAbilityContract.Presenter{
    MyAbilityContract.View mView;
    ApiService mService;

    /**
     * Both dependencies are injected and kept as they are for use by every request.
     */
    @Inject
    MyAbilityPreseter(MyAbilityContract.View view, ApiService apiService) {
        mView = view;
        mService = apiService;
    }

    @Override
    public void togetUserAbilityList(Context context) {
        // Only the token is sent. The request takes no other input.
        String token = SpUtils.getString(context, "user_token");
        mService.togetUserAbilityList(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UserAbilityListBean>
                (context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A stream error gives the view an empty message after the base observer's
                // handling.
                mView.getFailure("");
            }

            @Override
            public void onSuccess(UserAbilityListBean Beans) {

            }
            @Override
            public void onNext(Result<UserAbilityListBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    // The data is handed over as received, with no changes.
                    mView.upUserAbilityListSuccess(result.getData());
                } else {
                    mView.getFailure(result.getErrtext());
                }
            }
        });
    }

    @Override
    public void toDeleteUserAbility(Context context, String userAbilityId, int position, boolean isNeedJump) {
        String token = SpUtils.getString(context, "user_token");
        // The response body is typed as Object because only the OK flag and errtext are read from
        // it.
        mService.toDeleteUserAbility(token,userAbilityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<Object>
                (context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onSuccess(Object Beans) {

            }
            @Override
            public void onNext(Result<Object> result) {
                super.onNext(result);
                if (result.isOK()) {
                    // The view gets back the same position and flag it passed in, so it can act on
                    // the right row.
                    mView.upDeleteUserAbilitySuccess(position, isNeedJump);
                } else {
                    // Any non-OK result forwards the server's errtext, with no special handling
                    // for particular codes.
                    mView.getFailure(result.getErrtext());
                }
            }
        });
    }
}
