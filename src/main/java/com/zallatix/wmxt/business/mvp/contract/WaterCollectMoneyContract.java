/*
 * Declares the requests of a payment flow. The Presenter looks up a water rate or an order by
 * number, lists payment methods by kind, reads activity config and user activity info, runs a
 * pre-check on an amount, and then sends the recharge with the order id, transaction number and
 * seller id. Each request has its own View success callback, and getFailure carries general
 * errors.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.UserWaterRateByZlsnoBean;

import java.math.BigDecimal;
import java.util.List;

public interface WaterCollectMoneyContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void toActivityUrlSuccess(GetInfoBean bean);

        void toUserActivityInfoSuccess(List<UserActivityInfoBean> list);

        /**
         * upErroroff and upPayNooff get an integer code rather than message text, unlike
         * getFailure.
         */
        void upErroroff(int iComCode);

        void upInputoff();

        void upOrderInfoSuccess(OrderInfoBean bean);

        void upPayNooff(int iComCode);

        void upPaymentListSuccess(PaymentListBean bean);

        void upUserWaterRateByZlsnoSuccess(UserWaterRateByZlsnoBean bean);

        void uppayPreCheckSuccess();

        void uprechargeMoneySuccess(ECrechargeMoneyBean bean);

    }

    interface Presenter extends BasePreference {

        void toGetActivityUserInfo(Context activity, int iActivityID);

        void toGetConfig(Context activity, String str);

        void toOrderInfo(Context activity, String strNo);

        void toPaymentList(Context activity, String kind);

        void toUserWaterRateByZlsno(Context activity, String strLsNo, String kind);

        /**
         * Amounts are BigDecimal, so money values are passed without binary floating-point
         * rounding.
         */
        void topayPreCheck(Context activity, int iNo, BigDecimal totalmoney);

        void torechargeMoney(Context activity, int ikind, int iNo, BigDecimal totalmoney,
                             String OrderID, String TransactionNO, String strSellerID);
    }
}
