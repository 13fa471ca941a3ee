/*
 * Declares a View and a Presenter for binding a student. The Presenter fetches a school list, then
 * submits a StudentsBindingBean. The View gets back a SchoolListBean or a ToStudentsBindingBean.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.SchoolListBean;
import com.zallatix.wmxt.model.StudentsBindingBean;
import com.zallatix.wmxt.model.ToStudentsBindingBean;

public interface AddStudentContract {

    interface View extends BaseView {
        void getFailure(String msg);
        void upSchoolListSuccess(SchoolListBean accountSafetypayPreCheckBean);
        void upStudentsBindingSuccess(ToStudentsBindingBean accountSafetypayPreCheckBean);

    }

    interface Presenter extends BasePreference {
        void toSchoolList(Context context);
        /**
         * The request takes a StudentsBindingBean, but the matching View callback receives a
         * different type, ToStudentsBindingBean.
         */
        void toStudentsBinding(Context context, StudentsBindingBean accountSafetypayPreCheckBean);

    }
}
