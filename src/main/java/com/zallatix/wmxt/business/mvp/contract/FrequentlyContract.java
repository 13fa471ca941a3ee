/*
 * Declares one paged list request by token, pageNum and pageSize. The View receives the page as a
 * BindingHealthCardListBean, or a message through getFailure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.BindingHealthCardListBean;

public interface FrequentlyContract {
    interface Presenter extends BasePreference{


        //常用卡列表
        void toBindingHealthCardList(Context context,String token, final Integer pageNum, final Integer pageSize);

    }

    interface View extends BaseView{

        //常用卡列表
        void getBindingHealthCardListSuccess(BindingHealthCardListBean bean);

        //错误处理
        void getFailure(String message);


    }
}
