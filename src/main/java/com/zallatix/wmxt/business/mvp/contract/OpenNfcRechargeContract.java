/*
 * Pairs a View interface of callbacks with a Presenter interface of request methods, and each
 * Presenter method takes an Android Context first. The View receives an InfoBean, PaymentListBean,
 * ECrechargeMoneyBean or OrderInfoBean, a failure message, int return codes, or no argument at
 * all. Money amounts reach the Presenter as BigDecimal, which keeps exact decimal values.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;

import java.math.BigDecimal;

public interface OpenNfcRechargeContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upInfoSuccess(InfoBean bean);
        void upPaymentListSuccess(PaymentListBean bean);
        void uprechargeMoneySuccess(ECrechargeMoneyBean bean);
        void upInputoff();
        void upOrderInfoSuccess(OrderInfoBean bean);
        void upErroroff(int ret_code);
        void upPayNooff(int ret_code);
        void uppayPreCheckSuccess();

    }

    interface Presenter extends BasePreference{
         void toInfo(Context context, String id);
         void toPaymentList(Context context, String id);
         /**
          * accountId and payType are ints and the amount is a BigDecimal, while cardNo and
          * promosCode are Strings.
          */
         void torechargeMoney(Context context,int  accountId, int payType, BigDecimal paymentMoney, String cardNo, String promosCode);
         void toOrderInfo(Context context, String v);

         void topayPreCheck(Context context,int payType, BigDecimal paymentMoney);
    }
}
