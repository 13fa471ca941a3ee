/*
 * Declares four requests: submitting a requirement, modifying a task, uploading an image and
 * loading user info. The requirement submit, the image upload and the user info load return beans
 * through the View, modifyTask success carries no data, and all four share one getFailure
 * callback.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.ModifyTaskBean;
import com.zallatix.wmxt.model.RequirementBean;
import com.zallatix.wmxt.model.UpRequirementBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UserInfoBean;

public interface ForHelpContract {
    interface Presenter extends BasePreference{

        //急速助手提交
        void torequirement(Context mContext,RequirementBean bean);

        //急速助手出成功单
        void tomodifyTask(Context mContext,ModifyTaskBean bean);

        //图片上传接口
        void toloadImage(Context contex, String path, String uploadspath, String fileName, String type, String no);

        //查询用户信息
        void toUserInfo(Context contex);
    }

    interface View extends BaseView{

        //查询用户信息
        void upUserInfoSuccess(UserInfoBean bean);

        //急速助手提交
        void uprequirementSuccess(UpRequirementBean bean);

        //急速助手出成功单
        void upmodifyTaskSuccess();

        //图片上传成功
        void uploadImageSuccess(UploadImageBean bean);

        //错误处理
        void getFailure(String message);

    }
}
