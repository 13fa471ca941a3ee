/*
 * Declares binding and paged listing. toStudentsBinding sends a StudentsBindingBean, and
 * toStudentsBindingPager asks for one page by pageNum and pageSize, both boxed Integers. The View
 * gets each result bean or a failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;

public interface EducationPaymentContract {
    interface Presenter extends BasePreference{

        //关注幼缴费/绑定
        void toStudentsBinding(Context context,StudentsBindingBean bean,int flage);

        //获取关注幼列表
        void toStudentsBindingPager(Context mContext,Integer pageNum, Integer pageSize);

    }


    interface View extends BaseView{


        //关注幼
        void upStudentsBindingSuccess(ToStudentsBindingBean mToStudentsBindingBean,int flage);

        //获取关注幼列表
        void upStudentsBindingPagerSuccess(StudentsBindingPagerBean bean);

        //错误处理
        void getFailure(String message);


    }
}
