/*
 * Groups three requests: closing an automatic payment, loading its details by token and
 * ContractId, and sending feedback from a FeedBackBean. The View has a success callback for each
 * and one shared getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.AutoPayDetailBean;
import com.zallatix.wmxt.model.FeedBackBean;
import com.zallatix.wmxt.model.ToCloseAutoPayBean;

public interface CloseAutoContract{
    interface Presenter extends BasePreference{
        //关闭自动代扣接口
        void toCloseAutoPay(Context mContext,String token, String ContractId);

        //意见反馈
        void toFeedBack(Context context, FeedBackBean bean);

        //自动代扣详情
        void toAutoPayDetail(Context mContext,String token, String ContractId);

    }

    interface View extends BaseView{
        //关闭自动代扣接口
        void upCloseAutoPaySuccess(ToCloseAutoPayBean bean);

        //错误处理
        void getFailure(String message);

        //意见反馈
        void upFeedBackSuccess();

        //自动代扣详情
        void upAutoPayDetailSuccess(AutoPayDetailBean bean);
    }
}
