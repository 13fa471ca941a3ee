/*
 * Pairs a View of pay-check, send-message, confirm and sign callbacks with a Presenter of four
 * requests, each taking a Context first. The pay pre-check takes an int payType and a BigDecimal
 * amount, and the confirm and sign requests each take a single String code.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.AgentSendMessageBena;
import com.zallatix.wmxt.model.ToAgentSignBean;
import com.zallatix.wmxt.model.ToAgentconfirmBean;

import java.math.BigDecimal;

public interface SignedContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void uppayPreCheckSuccess();
        void upAgentSendMessageSuccess(AgentSendMessageBena bena);
        void toAgentconfirmSuccess(ToAgentconfirmBean v);
        void upAgentSignSuccess(ToAgentSignBean v);
        /**
         * Here upPayNooff takes no argument, unlike the int ret_code versions in the recharge and
         * purchase contracts.
         */
        void upPayNooff();
        /**
         * Send-message errors come through a callback of their own, with a String message.
         */
        void getAgentSendErrcode(String msg);

    }

    interface Presenter extends BasePreference{
         void topayPreCheck(Context context,int payType, BigDecimal paymentMoney);
         void toAgentSendMessage(Context context);
         void toAgentconfirm(Context context, String verifyCode);
         void toAgentSign(Context context, String vtype_code);

    }
}
