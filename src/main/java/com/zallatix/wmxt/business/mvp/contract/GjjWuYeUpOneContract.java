/*
 * Declares two requests that both carry a token and loginVerify. toGjjRelatInfo adds name, number
 * and account, and toGjjRelatPO adds an accountId. Each result arrives as its own bean, and
 * getFailure is shared.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.gjj.UpGjjRelatInfoBean;
import com.zallatix.wmxt.model.gjj.UpGjjRelatPOBean;

public interface GjjWuYeUpOneContract {
    interface Presenter extends BasePreference{

        //公积金关联信息
        void toGjjRelatInfo(Context context,String token, String loginVerify, String certName, String certNo, String account);

        //公积金关联物业
        void toGjjRelatPO(Context mContext,String token, String accountId, String loginVerify);

    }

    interface View extends BaseView{

        void upGjjRelatInfoSuccess(UpGjjRelatInfoBean bean);

        void upGjjRelatPOSuccess(UpGjjRelatPOBean bean);

        void getFailure(String message);
    }
}
