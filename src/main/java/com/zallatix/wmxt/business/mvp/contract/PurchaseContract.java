/*
 * Pairs a View of purchase callbacks with a Presenter of three requests, each taking a Context
 * first. The callbacks take a coupon bean, a list of pay-type beans, an int return code, a failure
 * message or no argument. Amounts reach the Presenter as BigDecimal.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.CouponLimitPayTypeBean;
import com.zallatix.wmxt.model.UpGetCouponBean;

import java.math.BigDecimal;
import java.util.List;

public interface PurchaseContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upgetCouponSuccess(UpGetCouponBean bean);
        void upInputoff();
        void upPayNooff(int ret_code);
        void uppayPreCheckSuccess();
        /**
         * Pay-type results come as a List of CouponLimitPayTypeBean rather than as a single
         * wrapper bean.
         */
        void upCouponLimitPayTypeSuccess(List<CouponLimitPayTypeBean> couponLimitPayTypeBeans);
    }

    interface Presenter extends BasePreference{
         /**
          * paymentId and accountId are ints, paymentMoney is a BigDecimal, and bizId and
          * promosCode are Strings.
          */
         void togetCoupon(Context context, String bizId,int paymentId, BigDecimal paymentMoney,String promosCode,int accountId);
         void topayPreCheck(Context context,int payType, BigDecimal paymentMoney);

         void toCouponLimitPayType(Context context, String couponCode);
    }
}
