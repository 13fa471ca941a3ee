/*
 * Loads odd-job types and paged staff lists and sends a staff like request through ApiService,
 * then hands each result to the injected View. Every request reads the token stored under
 * "user_token" in SpUtils, runs on the io scheduler and is observed on the Android main thread, so
 * View callbacks arrive on the UI thread. A transport error, or a server result with code 401 or
 * 1003, reaches the View as getFailure with an empty message. Any other failed result passes the
 * server's errtext instead. Both staff list requests report through the same upOddStaffSuccess
 * callback.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.LinggongContract;
import com.zallatix.wmxt.model.OddTypeBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ToOddStafflikeBean;
import com.zallatix.wmxt.model.UpOddStaffBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only the View and the service given at construction; each call builds its own observer, so
 * concurrent requests share no per-request state.
 */
public class LinggongPresenter implements LinggongContract.Presenter {
    LinggongContract.View mView;
    ApiService mService;

    /**
     * Package-private and injected; LinggongPresenter_Factory calls it with the provided View and
     * ApiService.
     */
    @Inject
    LinggongPresenter(LinggongContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;

    }

    @Override
    public void toOddType(Context context) {
        // The token is read again on every call, so a token stored after this presenter was built
        // is used by the next request.
        String token = SpUtils.getString(context, "user_token");
        mService.toOddType(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<OddTypeBean>(context) {
            @Override
            public void onSuccess(OddTypeBean model) {

            }

            @Override
            public void onError(Throwable t) {
                // The base handler runs first, and only then is the View told, with an empty
                // message.
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<OddTypeBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    mView.upOddTypeSuccess(result.getData());
                } else {
                    // Only these two codes suppress the server text; for example, code 500 would
                    // show errtext, while 401 shows "".
                    if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                        mView.getFailure("");
                    } else {
                        mView.getFailure(result.getErrtext());
                    }
                }
            }
        });
    }

    @Override
    public void toOddStaff(Context context, int pageNum, int pageSize) {
        String token = SpUtils.getString(context, "user_token");
        // Paging values go out as strings, so pageNum 2 and pageSize 20 become "2" and "20".
        mService.toOddStaff(token, String.valueOf(pageNum), String.valueOf(pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UpOddStaffBean>(context) {
            @Override
            public void onSuccess(UpOddStaffBean model) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UpOddStaffBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    mView.upOddStaffSuccess(result.getData());
                } else {
                    if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                        mView.getFailure("");
                    } else {
                        mView.getFailure(result.getErrtext());
                    }
                }
            }
        });
    }

    @Override
    public void toOddStafflist(Context context, int pageNum, int pageSize, String typeId) {
        String token = SpUtils.getString(context, "user_token");
        // typeId goes between the token and the paging values, unlike toOddStaff; success still
        // lands in upOddStaffSuccess.
        mService.toOddStafflist(token, typeId, String.valueOf(pageNum), String.valueOf(pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UpOddStaffBean>(context) {
            @Override
            public void onSuccess(UpOddStaffBean model) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UpOddStaffBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    mView.upOddStaffSuccess(result.getData());
                } else {
                    if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                        mView.getFailure("");
                    } else {
                        mView.getFailure(result.getErrtext());
                    }
                }
            }
        });
    }

    @Override
    public void toOddStafflike(Context context, int type, String staffId, int position) {
        String token = SpUtils.getString(context, "user_token");
        // The request body carries only staffId and type; position never leaves the device.
        ToOddStafflikeBean bean = new ToOddStafflikeBean();
        bean.setStaffId(staffId);
        bean.setType(type);
        mService.toOddStafflike(token, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<UpOddStaffBean>(context) {
            @Override
            public void onSuccess(UpOddStaffBean model) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UpOddStaffBean> result) {
                super.onNext(result);
                if (result.isOK()) {
                    // The response data is ignored; the View gets back the type and position it
                    // passed in, so a call with type 1 at position 3 yields
                    // upOddStafflikeSuccess(1, 3) for that row to update.
                    mView.upOddStafflikeSuccess(type, position);
                } else {
                    if (result.getErrcode() == 401 || result.getErrcode() == 1003) {
                        mView.getFailure("");
                    } else {
                        mView.getFailure(result.getErrtext());
                    }
                }
            }
        });
    }
}
