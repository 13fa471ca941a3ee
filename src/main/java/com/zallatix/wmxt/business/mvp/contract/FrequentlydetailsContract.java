/*
 * Declares a detail lookup and an unbinding, both keyed only by a cardID string with no token. The
 * detail returns a BindingHealthCardDetailBean, unbinding success carries no data, and both share
 * getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.BindingHealthCardDetailBean;

public interface FrequentlydetailsContract {
    interface Presenter extends BasePreference{

        //常用卡详情
        void togetBindingHealthCardDetail(Context mContext,String cardID);

        //解绑社保卡
        void tounbindingHealthCard(Context mContext,String cardID);
    }

    interface View extends BaseView{

        //常用卡详情
        void upBindingHealthCardDetailSuccess(BindingHealthCardDetailBean bean);

        //解绑社保卡
        void upunbindingHealthCardSuccess();

        //错误处理
        void getFailure(String message);


    }
}
