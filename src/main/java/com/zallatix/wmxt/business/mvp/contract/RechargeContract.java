/*
 * Pairs a View of recharge, order, phone, wallet and NFC callbacks with a Presenter of thirteen
 * requests, each taking a Context first. Results come back as beans, String or int error codes, or
 * no-argument signals such as getNotServiceFailure and noQueryOrder. torechargeMoney and
 * topayPreCheck take their amounts as BigDecimal. toWalletRecharge takes its amount as a double.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ApplyWalletBean;
import com.zallatix.wmxt.model.CheckOpenNfcBean;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.GetInfoBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderPagerBean;
import com.zallatix.wmxt.model.PaymentListBean;
import com.zallatix.wmxt.model.QueryOrderBean;
import com.zallatix.wmxt.model.TOApplyOrederBean;

import java.math.BigDecimal;

public interface RechargeContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void uprechargeMoneySuccess(ECrechargeMoneyBean bean);

        void upPaymentListSuccess(PaymentListBean ff);

        void upInfoSuccess(InfoBean bean);

        void upApplyOrderSuccess(TOApplyOrederBean bean);

        void upQueryOrderSuccess(QueryOrderBean queryOrderBean);

        /**
         * Like noQueryOrder, upInputoff and the wallet-recharge successes, this callback carries
         * no data, so the View learns only that the event happened.
         */
        void getNotServiceFailure();

        void upInputoff();

        void upOrderPagerSuccess(OrderPagerBean bean);

        /**
         * upErroroff and upPayNooff both take an int ret_code instead of a message string.
         */
        void upErroroff(int ret_code);

        void upPayNooff(int ret_code);

        void uppayPreCheckSuccess();

        void noQueryOrder();

        void upGetPhone(GetInfoBean bean);

        /**
         * NFC write errors come as a String errcode, not an int.
         */
        void upNfcApplyWriteErrcode(String errcode);

        /**
         * Along with the ApplyWalletBean, this callback gets a String openType and an int type;
         * toNfcApplyWrite also takes an int type.
         */
        void upNfcApplyWriteSuccess(ApplyWalletBean v, String openType, int type);

        void upAbnormalWalletRechargeSuccess();

        void upConfirmWalletRechargeSuccess();

        void upCheckOpenNfcSuccess(CheckOpenNfcBean bean);
    }

    interface Presenter extends BasePreference {

        /**
         * The shape is two ints, a BigDecimal and two Strings, the same shape as torechargeMoney
         * in OpenNfcRechargeContract.
         */
        void torechargeMoney(Context context, int paymentId, int bankId, BigDecimal mateialType, String bank_card_no, String promosCode);

        void toPaymentList(Context context, String PaymentKey);

        void toInfo(Context context, String userid);

        void toApplyOrder(Context context, String type, int paymentId);

        void toQueryOrder(Context context, String id);

        void topayPreCheck(Context context,int payType, BigDecimal paymentMoney);

        /**
         * page, pageSize and start_time are all passed as Strings, not numbers.
         */
        void toOrderPager(Context context, String id, String page, String pageSize, String start_time);

        void toGetPhone(Context context, String userid);

        void toNfcApplyWrite(Context context, String userNam, String cordNo, String orgId, String idCard, int type);

        /**
         * This takes eleven parameters after the Context, and money is a double, which is binary
         * floating point unlike the BigDecimal amounts above.
         */
        void toWalletRecharge(Context context, String userNam, String userId, String orgId, double money, String idCard, String bank, String cardNo, String orginId, String id, String rechargeType);


        /**
         * toAbnormalWalletRecharge and toConfirmWalletRecharge take the same six String parameters
         * after the Context.
         */
        void toAbnormalWalletRecharge(Context context, String userNam, String userId, String orgId, String idCard, String bank, String cardNo);

        void toConfirmWalletRecharge(Context context, String userNam, String userId, String orgId, String idCard, String bank, String cardNo);

        void toCheckOpenNfc(Context context, String cardNo);

    }
}
