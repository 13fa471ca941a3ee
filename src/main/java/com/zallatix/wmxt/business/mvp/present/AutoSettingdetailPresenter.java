/*
 * Drives the auto-payment detail screen through four server calls: the auto-pay detail call for a
 * serial number and type, the water rate for a zlsNo and area type, a password check returning a
 * CheckIsSetPasswordBean, and opening auto payment. Each reads the stored user token at call time,
 * runs its ApiService request on the io scheduler and calls back on the main thread. Error
 * reporting differs by call. The first three forward the server's errtext only for code 2711.
 * Opening auto payment routes eight listed codes to getSettingdetailFailure and forwards errtext
 * for every other failing code.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.AutoSettingdetailContract;
import com.zallatix.wmxt.model.CheckIsSetPasswordBean;
import com.zallatix.wmxt.model.OpenAutoPaymentBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoSettingdetailPresenter implements AutoSettingdetailContract.Presenter {
    /**
     * Receives every outcome of the four calls, always on the main thread.
     */
    AutoSettingdetailContract.View mView;
    ApiService mService;

    @Inject
    AutoSettingdetailPresenter(AutoSettingdetailContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void toautoPayDetail(Context context, String serialNo, String type) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.toautoPayDetail(user_token, serialNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onSuccess(Object homeNewsBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);

                        if (result.isOK()) {

                            mView.upautoPayDetailSuccess();
                        } else {
                            // This failure mapping is shared by the first three calls. A result
                            // with code 2711 and errtext T calls getFailure(T); codes 401 and
                            // 1003, and every other code, give an empty message.
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003) {

                                mView.getFailure("");
                            } else if (result.getErrcode() == 2711) {
                                mView.getFailure(result.getErrtext());
                            } else {
                                mView.getFailure("");
                            }

                        }
                    }
                });
    }

    @Override
    public void toUserWaterRateByZlsno(Context context, String zlsNo, String areaType) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.toUserWaterRateByZlsno(user_token, zlsNo, areaType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<UserWaterRateByZlsnoBean>(context) {
                    @Override
                    public void onSuccess(UserWaterRateByZlsnoBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<UserWaterRateByZlsnoBean> result) {
                        super.onNext(result);

                        if (result.isOK()) {

                            mView.upUserWaterRateByZlsnoSuccess(result.getData());
                        } else {


                            if (result.getErrcode() == 401 || result.getErrcode() == 1003) {

                                mView.getFailure("");
                            } else if (result.getErrcode() == 2711) {
                                mView.getFailure(result.getErrtext());
                            } else {
                                mView.getFailure("");
                            }

                        }
                    }
                });
    }

    @Override
    public void tocheckIsSetPassword(Context context) {
        String user_token = SpUtils.getString(context, "user_token");
        mService.tocheckIsSetPassword(user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<CheckIsSetPasswordBean>(context) {
                    @Override
                    public void onSuccess(CheckIsSetPasswordBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<CheckIsSetPasswordBean> result) {
                        super.onNext(result);

                        if (result.isOK()) {
                            mView.upcheckIsSetPasswordSuccess(result.getData());
                        } else {
                            if (result.getErrcode() == 401 || result.getErrcode() == 1003) {

                                mView.getFailure("");
                            } else if (result.getErrcode() == 2711) {
                                mView.getFailure(result.getErrtext());
                            } else {
                                mView.getFailure("");
                            }
                        }
                    }
                });
    }

    @Override
    public void toopenAutoPayment(Context context, String serialNo, String type, String strPassword, String userId) {
        String user_token = SpUtils.getString(context, "user_token");

        OpenAutoPaymentBean openAutoPaymentBean = new OpenAutoPaymentBean();

        openAutoPaymentBean.setSerialNo(serialNo);
        openAutoPaymentBean.setType(type);
        openAutoPaymentBean.setPassword(strPassword);
        openAutoPaymentBean.setUserId(userId);

        mService.toopenAutoPayment(user_token, openAutoPaymentBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    // Results are handled in onNext instead, which sees the whole Result including
                    // its error code.
                    @Override
                    public void onSuccess(Object bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Here the view receives e.toString(), the exception's class name and
                        // message, rather than an empty string.
                        mView.getFailure(e.toString());
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        super.onNext(result);

                        if (result.isOK()) {

                            mView.upopenAutoPaymentSuccess();
                        } else {
                            // Codes 1002, 2702, 2705, 2706, 2707, 2709, 2710 and 2713 each pass
                            // the numeric code itself to getSettingdetailFailure. Any other non-OK
                            // code, 401 included, sends errtext to getFailure. So code 2705 calls
                            // getSettingdetailFailure(2705), while code 2711 calls getFailure with
                            // its errtext.
                            if (result.getErrcode() == 1002) {

                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2705) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2702) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2707) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2709) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2710) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2713) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else if (result.getErrcode() == 2706) {
                                mView.getSettingdetailFailure(result.getErrcode());
                            } else {
                                mView.getFailure(result.getErrtext());
                            }

                        }
                    }
                });
    }


}
