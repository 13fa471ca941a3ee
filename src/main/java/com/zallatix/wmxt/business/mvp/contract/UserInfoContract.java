/*
 * The Presenter uploads an image file with its type, name, address and city strings, and updates
 * user info from nkcName, mMailCode, headPortraitID and address. It also fetches the identity
 * certification. The View has separate failure callbacks for the upload and for the update, and
 * success callbacks that carry the returned beans.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.DateuserInfoBean;
import com.zallatix.wmxt.model.UploadImageBean;
import com.zallatix.wmxt.model.UserIdCertifyBean;

public interface UserInfoContract {

    interface View extends BaseView {
        void uploadImageFailure(String msg);

        void uploadImageSuccess(UploadImageBean bean);

        void updateuserInfoFailure(String msg);

        void updateuserInfoSuccess(DateuserInfoBean bean);

        void upgetUserIdCertifySuccess(UserIdCertifyBean bean);
    }

    interface Presenter extends BasePreference {

        void uploadImage(Context activity, String file, String type, String name, String address, String city);

        void updateuserInfo(Context activity, String nkcName, String mMailCode, String headPortraitID, String address);

        void togetUserIdCertify(Context activity);

    }
}
