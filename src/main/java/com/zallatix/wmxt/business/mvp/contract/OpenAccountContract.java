/*
 * Pairs an account-opening view with its presenter for opening an account and sending a message to
 * a phone.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ToOpenAccountBean;
import com.zallatix.wmxt.model.ToSendMessageBean;

public interface OpenAccountContract {
    interface View extends BaseView {
        void upOpenAccountSuccess(ToOpenAccountBean bean);
        void upSendMessageSuccess(ToSendMessageBean bean);
        void getFailure(String msg);
        /**
         * A failure on open account has its own callback, separate from the general getFailure.
         */
        void getOpenAccountErrcode(String msg);
    }

    interface Presenter extends BasePreference{
        /**
         * All six arguments after the Context are Strings, so callers pass card, ID, mobile and
         * code values as text.
         */
        void toOpenAccount(Context context,String cardNo,String idCard,String payerMobile,String payerName,String code,String id);
        void toSendMessage(Context context,String phone,String gasOwnerId);
    }
}
