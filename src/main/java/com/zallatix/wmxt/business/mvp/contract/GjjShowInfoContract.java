/*
 * Declares three loads: an info page by token, a channel sequence, and toGjjJy by uid and bank
 * number. Each result bean has its own View callback, and all three share getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.gjj.GjjChanneBean;
import com.zallatix.wmxt.model.gjj.GjjInfoArrayBean;
import com.zallatix.wmxt.model.gjj.RegisBean;

public interface GjjShowInfoContract {
    interface Presenter extends BasePreference{


        //开通公积金前的介绍回调
        void toGJJInfoPage(Context mContext,String token);

        /**
         * Takes only a Context, with no token or user id.
         */
        void toGjjChannelSeq(Context mContext);

        //确认介绍
        void toGjjJy(Context mContext, String uid, String banknum);

    }

    interface View extends BaseView{

        void upGJJInfoPageSuccess(GjjInfoArrayBean bean);

        //开通公积金前的介绍回调
        void upGjjChannelSeqSuccess(GjjChanneBean bean);

        //确认介绍回调
        void upGjjJySuccess(RegisBean bean);

        void getFailure(String message);

    }
}
