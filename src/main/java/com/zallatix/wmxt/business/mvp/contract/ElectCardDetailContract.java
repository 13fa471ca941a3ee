/*
 * Declares three requests: an info query by number, a top-up order for an enterprise id with a
 * BigDecimal amount and a meter id, and a payment list by token. Each has its own View success
 * callback carrying a bean, and all three share getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ECrechargeMoneyBean;
import com.zallatix.wmxt.model.InfoBean;
import com.zallatix.wmxt.model.PaymentListBean;

import java.math.BigDecimal;

public interface ElectCardDetailContract {
    interface Presenter extends BasePreference{

        //电池查询
        void toInfo(Context context,String no);

        //充值电池
        void torechargeMoney(Context mContext,String token,int enterpriseId,BigDecimal money,String meterId);

        //缴费记录
        void toPaymentList(Context mContext,String token);

    }


    interface View extends BaseView{


        //电池查询
        void upInfoSuccess(InfoBean bean);

        //充值电池
        void uprechargeMoneySuccess(ECrechargeMoneyBean bean);

        //缴费记录
        void upPaymentListSuccess(PaymentListBean bean);

        //错误处理
        void getFailure(String message);


    }
}
