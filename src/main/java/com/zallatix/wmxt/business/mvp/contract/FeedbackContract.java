/*
 * Declares sending feedback text and fetching user info by userId. Feedback success carries no
 * data, the info result arrives on the View as a GetInfoBean, and both share getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetInfoBean;

public interface FeedbackContract {
    interface Presenter extends BasePreference{

        //意见反馈
        void toUserFeedBack(Context mContext, String content);


        //车险用户信息
        void togetInfo(Context context,String userId);

    }

    interface View extends BaseView{

        //意见反馈
        void toUserFeedBackSuccess();

        //车险用户信息
        void upgetInfoSuccess(GetInfoBean bean);

        //错误处理
        void getFailure(String message);


    }
}
