package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.gjj.UpGjjBankListBean;
import com.zallatix.wmxt.model.gjj.UpGjjGetMoneyBean;

public interface GjjWuYeUpTwoContract {
    interface Presenter extends BasePreference {

        //银行列表
        void toGjjBankList(Context context, String flag);

        /**
         * 物业费提取提交。Arguments in the order the screen passes them: reason code, service
         * type, reason explanation code, fee type, owner 1 certificate number, owner 2
         * certificate number / type / name, owner 1 name, balance, account number, applicant
         * name, applicant certificate number / type, project code, relation, amount and the
         * channel sequence number.
         */
        void toGjjMoney(Context context, String drawreason, String servicetype, String drawreasoncode1, String hidfeetype,
                        String owncertinum, String matecertinum, String matecertitype, String matename, String buyhousename,
                        String grzhye, String grzh, String xingming, String zjhm, String zjlx,
                        String procode, String relation, String amt, String channelSeq);

    }

    interface View extends BaseView {

        void upGjjBankListSuccess(UpGjjBankListBean bean);

        void upGjjMoneySuccess(UpGjjGetMoneyBean bean);

        void upGjjZhuFangSuccess();

        void getFailure(String message);
    }
}
