/*
 * Declares the View and Presenter for balance, wallet cards, payment lists, orders, recharges and
 * activity info. Most Presenter requests have a matching View callback carrying a model bean. Some
 * callbacks carry no payload and only signal a state: upErrcode, upInputoff and both query-state
 * callbacks. Payment amounts appear as BigDecimal in the pre-check and recharge paths but as int
 * in toabcRecharge.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.BalanceBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.ToAbcRechargeBean;
import com.zallatix.wmxt.model.ToWalletcardlistBean;
import com.zallatix.wmxt.model.UserActivityInfoBean;
import com.zallatix.wmxt.model.WalletCardBean;

import java.math.BigDecimal;
import java.util.List;

public interface BalanceContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upBalanceSuccess(BalanceBean balanceBean);

        /**
         * Takes no arguments, unlike getFailure, which carries a message.
         */
        void upErrcode();
        void upInfoSuccess(InfoBean infoBean);
        void upWalletcardlistSuccess(ToWalletcardlistBean balanceBean);
        void upPaymentListSuccess(PaymentListBean balanceBean);

        void upOrderInfoSuccess(OrderInfoBean balanceBean);
        /**
         * The parameter order is a String payPassword, then an int payType, then a BigDecimal
         * amount.
         */
        void uppayPreCheckSuccess(String payPassword, int payType, BigDecimal amount);
        /**
         * The last parameter is a BigDecimal named payPassword, and upErroroff uses exactly the
         * same parameter list.
         */
        void upPayNooff(int errCode, String nursingId, int Amount, BigDecimal payPassword);
        void upInputoff();
        void upErroroff(int errCode, String nursingId, int Amount, BigDecimal payPassword);
        void uprechargeMoneySuccess(ECrechargeMoneyBean balanceBean);

        /**
         * This and upQueryStateAndBalanceErrcode carry no data, so the outcome is conveyed only by
         * which one is called.
         */
        void upQueryStateAndBalanceSuccess();

        void upQueryStateAndBalanceErrcode();

        void toActivityUrlSuccess(GetInfoBean bean);

        /**
         * This is the only callback here that receives a List rather than a single bean.
         */
        void toUserActivityInfoSuccess(List<UserActivityInfoBean> userActivityInfoBeanList);

        void toabcRechargeSuccess(ToAbcRechargeBean bean);

        void toWalletCardSuccess(WalletCardBean bean);
    }

    interface Presenter extends BasePreference {
        void toBalance(Context context);

        void toInfo(Context context, String nursingId);

        void toWalletcardlist(Context context);

        void toPaymentList(Context context, String corderId);

        void toOrderInfo(Context context, String orderId);

        /**
         * The last three parameters match, in type and order, the last three of upPayNooff and
         * upErroroff, while the second BigDecimal is named payPassword.
         */
        void topayPreCheck(Context context, int orderId, BigDecimal payPassword, String nursingId, int Amount, BigDecimal payPassword2);

        /**
         * The amount is a BigDecimal and the payment method is an int id, while payPassword,
         * bindPhone and key are Strings.
         */
        void torechargeMoney(Context context, String nursingId, String orderId, int paymenthodId, BigDecimal rechargeMoney, String payPassword, String bindPhone, String key);

        void toQueryStateAndBalance(Context context);

        void toGetActivityUserInfo(Context context, int openCard);

        void toWalletCard(Context context, String userId);

        /**
         * The charge amount here is an int, not a BigDecimal.
         */
        void toabcRecharge(Context context, String userId, int chargeAmount);

        void toGetConfig(Context context, String totalbg);
    }

}
