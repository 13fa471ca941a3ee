/*
 * Drives the balance, card and recharge screen: each public method reads the saved token from
 * SpUtils under "user_token", starts one ApiService request on the io scheduler, and delivers the
 * reply on the Android main thread to the view given at construction. Recharge and pre-check build
 * their request bodies here from the caller's arguments, while the other calls pass only the token
 * plus any string or code argument. Most replies are routed by errcode: isOK goes to a
 * method-specific success callback, a few listed codes go to dedicated view callbacks, and the
 * rest end in getFailure, often with an empty message. Besides the service and view references the
 * presenter holds no state, and nothing here enforces an order between calls.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;
import android.util.Log;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.base.BaseObserverHttpArray;
import com.zallatix.wmxt.business.mvp.contract.BalanceContract;
import com.zallatix.wmxt.model.AbcRechargeBean;
import com.zallatix.wmxt.model.BalanceBean;
import com.zallatix.wmxt.model.ECardRechargeBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PayPreCheckBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.model.ResultArray;
import com.zallatix.wmxt.model.ToAbcRechargeBean;
import com.zallatix.wmxt.model.ToWalletcardlistBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.WalletCardBean;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.math.BigDecimal;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All results flow into the single view given at construction, and no per-request state is kept,
 * so overlapping calls each report on their own.
 */
public class BalancePresenter implements BalanceContract.Presenter {

    /**
     * Source of the rx requests; every method subscribes to one of its calls and the returned
     * Subscription is not stored anywhere.
     */
    ApiService mService;
    /**
     * Target of every callback; it is reached only from main-thread callbacks because each chain
     * uses observeOn(AndroidSchedulers.mainThread()).
     */
    BalanceContract.View mView;

    @Inject
    BalancePresenter(BalanceContract.View view, ApiService service) {
        mService = service;
        mView = view;
    }

    /**
     * Requests the balance for the stored token and passes the BalanceBean to upBalanceSuccess.
     */
    @Override
    public void toBalance(Context context) {
        // The token is read once on the calling thread before the request is built, so a token
        // saved after this call is not used by it.
        String token = SpUtils.getString(context, "user_token");
        // subscribeOn moves the network call to the io scheduler and observeOn returns results to
        // the main thread, which is why the callbacks below may touch the view directly; every
        // method in this class uses the same pair.
        mService.toBalance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<BalanceBean>(context) {
                    // After the base observer's onError, the view receives an empty message rather
                    // than the exception text.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<BalanceBean> model) {
                        super.onNext(model);
                        // Three outcomes: isOK sends the data on, errcode 401 or 1003 yields
                        // getFailure with an empty string, and any other code forwards errtext;
                        // for example errcode 1003 gives getFailure("") while errcode 500 gives
                        // getFailure(errtext).
                        if (model.isOK()) {
                            mView.upBalanceSuccess(model.getData());
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    // Left empty; all reply handling is done in onNext.
                    @Override
                    public void onSuccess(BalanceBean model) {

                    }
                });
    }

    /**
     * Fetches one order by orderId; errcode routing matches toBalance and success goes to
     * upOrderInfoSuccess.
     */
    @Override
    public void toOrderInfo(Context context, String orderId) {
        String token = SpUtils.getString(context, "user_token");
        mService.toOrderInfo(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<OrderInfoBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<OrderInfoBean> model) {
                        super.onNext(model);
                        if (model.isOK()) {
                            mView.upOrderInfoSuccess(model.getData());
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(OrderInfoBean model) {

                    }
                });
    }

    /**
     * Sends code with the token and passes the resulting WalletCardBean to toWalletCardSuccess,
     * routing errors as toBalance does.
     */
    @Override
    public void toWalletCard(Context context, String code) {
        String token = SpUtils.getString(context, "user_token");
        mService.toWalletCard(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<WalletCardBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<WalletCardBean> model) {
                        super.onNext(model);

                        if (model.isOK()) {
                            mView.toWalletCardSuccess(model.getData());
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(WalletCardBean model) {

                    }
                });
    }

    /**
     * Posts an AbcRechargeBean built from transAmount and transDirection; unlike most methods
     * here, failures always carry text, either the exception's toString or the server errtext.
     */
    @Override
    public void toabcRecharge(Context context, String transAmount, int transDirection) {
        String token = SpUtils.getString(context, "user_token");
        AbcRechargeBean mAbcRechargeBean = new AbcRechargeBean();
        // transAmount stays a string, so no parsing or rounding happens on this side.
        mAbcRechargeBean.setTransAmount(transAmount);
        mAbcRechargeBean.setTransDirection(transDirection);
        mService.toabcRecharge(token, mAbcRechargeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToAbcRechargeBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Throwable.toString puts the exception class name before the message, so
                        // the view gets text such as "java.net.SocketTimeoutException: timeout"
                        // rather than the bare message.
                        mView.getFailure(t.toString());
                    }

                    @Override
                    public void onNext(Result<ToAbcRechargeBean> model) {
                        super.onNext(model);
                        // Every non-OK reply, including errcode 401, 1003 and 2401, ends in
                        // getFailure with errtext.
                        if (model.isOK()) {
                            mView.toabcRechargeSuccess(model.getData());
                        } else {
                            if (model.getErrcode() == 401 || model.getErrcode() == 1003||model.getErrcode()==2401) {
                                mView.getFailure(model.getErrtext());
                            } else {
                                mView.getFailure(model.getErrtext());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ToAbcRechargeBean model) {

                    }
                });
    }


    /**
     * Asks the server to pre-check a payment; only payType and orderAmount are sent, while
     * PayItemid, paytype and counts are passed unchanged to whichever view callback the reply
     * selects.
     */
    @Override
    public void topayPreCheck(Context context, int payType, BigDecimal orderAmount,
                              String PayItemid, int paytype, BigDecimal counts) {
        String token = SpUtils.getString(context, "user_token");
        // payType and the lower-case paytype are distinct parameters: the first goes into the
        // body, the second only into view callbacks.
        PayPreCheckBean mPayPreCheckBean = new PayPreCheckBean();
        mPayPreCheckBean.setPayType(payType);
        mPayPreCheckBean.setOrderAmount(orderAmount);
        mService.topayPreCheck(token, mPayPreCheckBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<Object> model) {
                        super.onNext(model);

                        // isOK calls uppayPreCheckSuccess with the echoed values; 2217 and 2216
                        // both reach upPayNooff with the code as first argument, 22 calls
                        // upInputoff with no arguments, 401 or 1003 give an empty failure, and any
                        // other code shows errtext. For example errcode 2216 with PayItemid "7",
                        // paytype 2 and counts 10.00 becomes upPayNooff(2216, "7", 2, 10.00).
                        if (model.isOK()) {
                            mView.uppayPreCheckSuccess(PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 2217) {
                            mView.upPayNooff(2217, PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 2216) {
                            mView.upPayNooff(2216, PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 22) {
                            mView.upInputoff();
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object model) {

                    }
                });
    }



    /**
     * Fetches the config entry named configName and passes the InfoBean to upInfoSuccess.
     */
    @Override
    public void toInfo(Context context, String configName) {
        String token = SpUtils.getString(context, "user_token");
        mService.toInfo(token, configName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<InfoBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<InfoBean> model) {
                        super.onNext(model);
                        if (model.isOK()) {
                            mView.upInfoSuccess(model.getData());
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (model.getErrcode() == 2711) {
                            mView.getFailure(model.getErrtext());
                        } else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(InfoBean model) {

                    }
                });
    }

    /**
     * Fetches the payment list for payItem and passes it to upPaymentListSuccess.
     */
    @Override
    public void toPaymentList(Context context, String payItem) {
        String token = SpUtils.getString(context, "user_token");
        mService.toPaymentList(token, payItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<PaymentListBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<PaymentListBean> model) {
                        super.onNext(model);
                        if (model.isOK()) {
                            mView.upPaymentListSuccess(model.getData());
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (model.getErrcode() == 2711) {
                            mView.getFailure(model.getErrtext());
                        } else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(PaymentListBean model) {

                    }
                });
    }

    /**
     * Submits an e-card recharge whose body carries usage type 1, activityId, paytype, pay item 1,
     * counts as the order amount and payPassword when given; on certain error codes the caller's
     * PayItemid, paytype and counts come back through upErroroff.
     */
    @Override
    public void torechargeMoney(Context context, String PayItemid, String payItem, int paytype,
                                BigDecimal counts, String extraInfo, String payPassword, String activityId) {
        String token = SpUtils.getString(context, "user_token");
        ECardRechargeBean mECardRechargeBean = new ECardRechargeBean();
        mECardRechargeBean.setUsageType(1);//	缴费后用途类型  1普通充值
        mECardRechargeBean.setActivityId(activityId);
        mECardRechargeBean.setPayType(paytype);//	支付方式
        mECardRechargeBean.setPayItem(1);
        mECardRechargeBean.setOrderAmount(counts);
        // The password is set only when StringUtils.isEmpty reports it non-empty; otherwise the
        // field is left at its default in the body.
        if (!StringUtils.isEmpty(payPassword)) {
            mECardRechargeBean.setPayPassword(payPassword);
        }

        mService.toECrechargeMoney(token, mECardRechargeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ECrechargeMoneyBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // As in toabcRecharge, the exception's toString, class name included, is
                        // shown.
                        mView.getFailure(t.toString());
                    }

                    @Override
                    public void onNext(Result<ECrechargeMoneyBean> model) {
                        super.onNext(model);
                        // Seven codes, 901, 902, 905, 913, 2209, 2206 and 2203, each call
                        // upErroroff with that code and the caller's PayItemid, paytype and
                        // counts, e.g. errcode 913 gives upErroroff(913, PayItemid, paytype,
                        // counts); there is no 401 or 1003 branch, so those codes, like any other,
                        // show errtext.
                        if (model.isOK()) {
                            mView.uprechargeMoneySuccess(model.getData());
                            System.out.println("获取成功3：" + model.getData());
                        } else if (model.getErrcode() == 901 ) {
                            mView.upErroroff(901, PayItemid, paytype, counts);
                        } else if ( model.getErrcode() == 902 ) {
                            mView.upErroroff(902, PayItemid, paytype, counts);
                        } else if ( model.getErrcode() == 905 ) {
                            mView.upErroroff(905, PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 913) {
                            mView.upErroroff(913, PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 2209) {
                            mView.upErroroff(2209, PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 2206) {
                            mView.upErroroff(2206, PayItemid, paytype, counts);
                        } else if (model.getErrcode() == 2203) {
                            mView.upErroroff(2203, PayItemid, paytype, counts);
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ECrechargeMoneyBean model) {

                    }
                });
    }

    /**
     * Loads the wallet card list; errcode 2203 goes to upQueryStateAndBalanceErrcode, the same
     * callback toQueryStateAndBalance uses for it.
     */
    @Override
    public void toWalletcardlist(Context context) {
        String token = SpUtils.getString(context, "user_token");
        mService.toWalletcardlist(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<ToWalletcardlistBean>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(Result<ToWalletcardlistBean> model) {
                        super.onNext(model);
                        if (model.isOK()) {
                            mView.upWalletcardlistSuccess(model.getData());
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (model.getErrcode() == 2203) {
                            mView.upQueryStateAndBalanceErrcode();
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(ToWalletcardlistBean model) {

                    }
                });
    }


    /**
     * Checks state and balance for the stored token; the reply data is not read, so the view only
     * learns which outcome occurred.
     */
    @Override
    public void toQueryStateAndBalance(Context context) {
        String token = SpUtils.getString(context, "user_token");
        mService.toQueryStateAndBalance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<Object>(context) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Transport failures call upErrcode, the only place in this class that
                        // does so.
                        mView.upErrcode();
                    }

                    @Override
                    public void onNext(Result<Object> model) {
                        super.onNext(model);

                        // 2203, 2204 and 2401 all reach upQueryStateAndBalanceErrcode without the
                        // code, so the view cannot tell them apart; 401 or 1003 give an empty
                        // failure and other codes show errtext.
                        if (model.isOK()) {
                            mView.upQueryStateAndBalanceSuccess();
                        } else if (model.getErrcode() == 401 || model.getErrcode() == 1003) {
                            mView.getFailure("");
                        } else if (model.getErrcode() == 2203) {
                            mView.upQueryStateAndBalanceErrcode();
                        } else if (model.getErrcode() == 2204) {
                            mView.upQueryStateAndBalanceErrcode();
                        } else if (model.getErrcode() == 2401) {
                            mView.upQueryStateAndBalanceErrcode();
                        } else {
                            mView.getFailure(model.getErrtext());
                        }
                    }

                    @Override
                    public void onSuccess(Object model) {
                    }
                });
    }

    /**
     * Fetches a list of UserActivityInfoBean for code via BaseObserverHttpArray; only an OK reply
     * reaches the view, and a non-OK reply produces no view callback.
     */
    @Override
    public void toGetActivityUserInfo(Context context, int code) {
        String token = SpUtils.getString(context, "user_token");
        mService.togetUserActivityInfo(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpArray<UserActivityInfoBean>(context) {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error and shows an empty failure; String.valueOf turns a null
                        // message into the text "null", which Log.i accepts, and the base onError
                        // is not called here.
                        Log.i("onEerror->HttpTop", String.valueOf(e.getMessage()));
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultArray<UserActivityInfoBean> resultArray) {
                        super.onNext(resultArray);
                        if (resultArray.isOK()) {
                            mView.toUserActivityInfoSuccess(resultArray.getData());
                            Log.i("onNext->HttpTop", resultArray.getData().toString());
                        }
                    }

                });
    }

    /**
     * Calls togetInfo with code and passes the GetInfoBean to toActivityUrlSuccess; non-OK replies
     * are dropped and errors get only the base observer's handling, so the view hears nothing on
     * failure.
     */
    @Override
    public void toGetConfig(Context context, String code) {
        String token = SpUtils.getString(context, "user_token");
        mService.togetInfo(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttp<GetInfoBean>(context) {
                    @Override
                    public void onSuccess(GetInfoBean model) {

                    }

                    @Override
                    public void onNext(Result<GetInfoBean> response) {
                        super.onNext(response);
                        if (response.isOK()) {
                            mView.toActivityUrlSuccess(response.getData());
                            Log.i("onNext->HttpTop", response.getData().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}
