/*
 * Declares the recharge flow without NFC, which is the largest contract here. The presenter
 * computes a recharge amount, checks whether NFC is open, loads info, applies for an order, lists
 * payments, pages and loads orders, scans an ID from a Bitmap, and pre-checks a payment. The view
 * gets a typed bean per step. Failure is split across several callbacks: a message, a
 * service-unavailable case, an input case and two coded cases.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.TOApplyOrederBean;
import com.zallatix.wmxt.model.UpIdScanBean;

import java.math.BigDecimal;

public interface NoNFCRechargeContract {
    interface View extends BaseView{
        void uprechargeMoneySuccess(ECrechargeMoneyBean bean);
        void upCheckOpenNfcSuccess(CheckOpenNfcBean bean);
        void upInfoSuccess(InfoBean bean);
        void upApplyOrderSuccess(TOApplyOrederBean bean);
        void upPaymentListSuccess(PaymentListBean bean);
        void upOrderPagerSuccess(OrderPagerBean bean);
        void upOrderInfoSuccess(OrderInfoBean bean);
        void upidscanSuccess(UpIdScanBean bean);
        /**
         * A pre-check succeeds with no payload, so the view only learns that it may go on to
         * payment.
         */
        void uppayPreCheckSuccess();
        void getFailure(String msg);
        /**
         * getNotServiceFailure and upInputoff take no arguments, while upErroroff and upPayNooff
         * take an int code, so the view branches on which callback fires.
         */
        void getNotServiceFailure();
        void upInputoff();
        void upErroroff(int code);
        void upPayNooff(int code);
    }

    interface Presenter extends BasePreference{
        /**
         * amount and method are ints, but consume is a BigDecimal, which keeps money values free
         * of floating-point rounding.
         */
        void torechargeMoney(Context context, int amount, int method, BigDecimal consume, String uid, String realName);
        void toCheckOpenNfc(Context context, String uid);
        void toInfo(Context context, String uid);
        void toApplyOrder(Context context, String idCard, int type);
        void toPaymentList(Context context, String value);
        void toOrderPager(Context context, String id, String page, String size, String name);
        void toOrderInfo(Context context, String orderNo);
        void toidscan(Context context, Bitmap file, int methodType);
        /**
         * totalFee is also a BigDecimal, matching consume in torechargeMoney.
         */
        void topayPreCheck(Context context, int payType, BigDecimal totalFee);
    }
}
