/*
 * Declares order creation, a payment list, order details and a pre-check on an amount. Each has a
 * View success callback, and they share one failure path. The View also declares three dismissal
 * callbacks: one for an input prompt, one for an int error code and one for an int pay number.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.OrderInfoBean;
import com.zallatix.wmxt.model.PaymentListBean;

import java.math.BigDecimal;

public interface EnterpriseContract {
    interface Presenter extends BasePreference{

        //创建订单接口／电费
        void torechargeMoney(Context mContext,int enterpriseId,int type,BigDecimal money,String meterId,String token);

        //缴费记录
        void toPaymentList(Context mContext,String token);

        //订单详情
        void toOrderInfo(Context contex,String OrderId);

        //查询水费信息
        void topayPreCheck(Context context,int enterpriseId,BigDecimal money);

    }


    interface View extends BaseView{


        //创建订单接口／电费
        void uprechargeMoneySuccess(ECrechargeMoneyBean bean);


        //缴费记录
        void upPaymentListSuccess(PaymentListBean bean);


        //订单详情
        void upOrderInfoSuccess(OrderInfoBean bean);

        //查询水费信息
        void uppayPreCheckSuccess();

        //提示框消失
        void upInputoff();

        //错误码消失
        void upErroroff(int erorcode);

        //订单提交消失
        void upPayNooff(int payno);
        //错误处理
        void getFailure(String message);


    }
}
