/*
 * Issues five independent read requests for the current user and passes each decoded result to the
 * injected view. Every method reads the token stored under "user_token" and passes it with its
 * arguments to ApiService. It runs the call on the IO scheduler and observes on the main thread.
 * In onNext, isOK sends getData() to a callback for that request. Errcode 401 or 1003 gives
 * getFailure(""), and any other errcode gives getFailure with the server's errtext. A stream error
 * also ends in getFailure(""), so all five requests share one failure callback on the view.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.NewWaterContract;
import com.zallatix.wmxt.model.EntBindingInfoBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.NoticeByPage;
import com.zallatix.wmxt.model.QueryUserGetSfInfoByZlsnoBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewWaterPresenter implements NewWaterContract.Presenter {
    /**
     * Set once by the constructor and used by all five requests. mView is only called from
     * callbacks observed on the main thread.
     */
    ApiService mService;
    NewWaterContract.View mView;

    /**
     * Package-private constructor used for javax.inject injection. It only stores the view and the
     * service.
     */
    @Inject
    NewWaterPresenter(NewWaterContract.View view, ApiService service) {
        this.mService = service;
        this.mView = view;
    }

    @Override
    public void toEntBindingInfo(Context context, String zlsNo, int pageNum, int pageSize) {
        String userToken = SpUtils.getString(context, "user_token");
        // pageNum and pageSize become decimal strings before the call, e.g. 3 and 10 become "3"
        // and "10".
        mService.toEntBindingInfo(userToken, zlsNo, pageNum + "", pageSize + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<EntBindingInfoBean>(context) {


            @Override
            public void onSuccess(EntBindingInfoBean homeNewsBean) {
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first. The view then gets an empty message,
                // whichever request failed.
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<EntBindingInfoBean> entBindingInfoBeanResult) {
                super.onNext(entBindingInfoBeanResult);
                // The server's errtext is shown only for errcodes other than 401 and 1003. Those
                // two fall back to an empty message, as stream errors do.
                if (entBindingInfoBeanResult.isOK()) {//请求成功
                    EntBindingInfoBean data = entBindingInfoBeanResult.getData();
                    mView.upEntBindingInfoSuccess(data);
                } else if (entBindingInfoBeanResult.getErrcode() == 401 || entBindingInfoBeanResult.getErrcode()
                        == 1003) {//token失效
                    mView.getFailure("");
                } else {

                    mView.getFailure(entBindingInfoBeanResult.getErrtext());
                }
            }
        });

    }

    /**
     * The arguments are passed on unchanged, in the order token, areaType, zlsNo. A successful
     * reply goes to upqueryUserGetSfInfoByZlsnoSuccess.
     */
    @Override
    public void toqueryUserGetSfInfoByZlsno(Context context, String areaType, String zlsNo) {
        String userToken = SpUtils.getString(context, "user_token");
        mService.toqueryUserGetSfInfoByZlsno(userToken, areaType, zlsNo).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<QueryUserGetSfInfoByZlsnoBean>
                (context) {


            @Override
            public void onSuccess(QueryUserGetSfInfoByZlsnoBean bean) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same empty-message failure path as the other four requests.
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<QueryUserGetSfInfoByZlsnoBean> queryUserGetSfInfoByZlsnoBeanResult) {
                super.onNext(queryUserGetSfInfoByZlsnoBeanResult);
                if (queryUserGetSfInfoByZlsnoBeanResult.isOK()) {//请求成功
                    QueryUserGetSfInfoByZlsnoBean data = queryUserGetSfInfoByZlsnoBeanResult.getData();
                    mView.upqueryUserGetSfInfoByZlsnoSuccess(data);
                } else if (queryUserGetSfInfoByZlsnoBeanResult.getErrcode() == 401 || queryUserGetSfInfoByZlsnoBeanResult
                        .getErrcode() == 1003) {//token失效
                    mView.getFailure("");
                } else {

                    mView.getFailure(queryUserGetSfInfoByZlsnoBeanResult.getErrtext());
                }
            }
        });
    }

    /**
     * computerSoftwareEdition is sent as given. A successful reply hands the GetInfoBean to
     * upgetInfoSuccess.
     */
    @Override
    public void togetInfo(Context context, String computerSoftwareEdition) {
        String userToken = SpUtils.getString(context, "user_token");
        mService.togetInfo(userToken, computerSoftwareEdition).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                BaseObserverHttp<GetInfoBean>(context) {


            @Override
            public void onSuccess(GetInfoBean homeNewsBean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<GetInfoBean> getInfoBeanResult) {
                // The base observer sees the Result before this presenter checks isOK and errcode.
                super.onNext(getInfoBeanResult);
                if (getInfoBeanResult.isOK()) {//请求成功
                    GetInfoBean data = getInfoBeanResult.getData();
                    mView.upgetInfoSuccess(data);
                } else if (getInfoBeanResult.getErrcode() == 401 || getInfoBeanResult.getErrcode() == 1003) {//token失效
                    mView.getFailure("");

                } else {

                    mView.getFailure(getInfoBeanResult.getErrtext());
                }
            }
        });
    }

    /**
     * zlsNo and type go to the same ApiService method that NewWaterBindUserPresenter calls with
     * code and serialno. This presenter does not pass zlsNo back to the view.
     */
    @Override
    public void toUserWaterRateByZlsno(Context context, String zlsNo, String type) {
        String userToken = SpUtils.getString(context, "user_token");
        mService.toUserWaterRateByZlsno(userToken, zlsNo, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                BaseObserverHttp<UserWaterRateByZlsnoBean>(context) {


            @Override
            public void onSuccess(UserWaterRateByZlsnoBean rateByZlsnoBean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<UserWaterRateByZlsnoBean> rateByZlsnoBeanResult) {
                // Base handling of the Result runs first. The branches below then pick the view
                // callback.
                super.onNext(rateByZlsnoBeanResult);
                if (rateByZlsnoBeanResult.isOK()) {//请求成功
                    UserWaterRateByZlsnoBean userWaterRateByZlsnoBean = rateByZlsnoBeanResult.getData();
                    mView.upUserWaterRateByZlsnoSuccess(userWaterRateByZlsnoBean);
                } else if (rateByZlsnoBeanResult.getErrcode() == 401 || rateByZlsnoBeanResult.getErrcode() ==
                        1003) {//token失效
                    mView.getFailure("");

                } else {
                    //此处处理2711
                    if (rateByZlsnoBeanResult.getErrcode() == 2711) {
                        mView.getFailure(rateByZlsnoBeanResult.getErrtext());
                    } else {
                        mView.getFailure(rateByZlsnoBeanResult.getErrtext());
                    }

                }
            }
        });
    }

    @Override
    public void toNoticeByPage(Context context, String code, String pageNum, String pageSize) {
        String userToken = SpUtils.getString(context, "user_token");
        // String.valueOf returns a non-null String argument unchanged, so the page values go out
        // exactly as the caller wrote them. A null value is sent as the text "null".
        mService.toNoticeByPage(userToken, code, String.valueOf(pageNum), String.valueOf(pageSize)).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<NoticeByPage>
                (context) {
            @Override
            public void onSuccess(NoticeByPage noticeByPage) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure("");
            }

            @Override
            public void onNext(Result<NoticeByPage> noticeByPageResult) {
                super.onNext(noticeByPageResult);
                if (noticeByPageResult.isOK()) {//请求成功
                    // All paged notice data reaches the view as one NoticeByPage object taken from
                    // getData().
                    NoticeByPage noticeByPage = noticeByPageResult.getData();
                    mView.upNoticeByPageSuccess(noticeByPage);
                } else if (noticeByPageResult.getErrcode() == 401 || noticeByPageResult.getErrcode() ==
                        1003) {//token失效
                    mView.getFailure("");

                } else {
                    // The server's errtext is passed to the view unchanged.
                    mView.getFailure(noticeByPageResult.getErrtext());
                }
            }
        });
    }
}
