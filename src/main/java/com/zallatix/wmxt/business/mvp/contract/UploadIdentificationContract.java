/*
 * The Presenter offers three requests: add an ability by id and type, send identity document
 * images given as five strings, and upload an UploadCertifyBean. The View has a success callback
 * for each request and one shared failure message.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.UploadCertifyBean;
import com.zallatix.wmxt.model.UploadImageBean;

public interface UploadIdentificationContract {

    interface View extends BaseView {
        void getFailure(String msg);

        void upAddUserAbilitySuccess();

        void upUploadCertifySuccess();

        void uploadImageSuccess(UploadImageBean bean);
    }

    interface Presenter extends BasePreference {

        void toAddUserAbility(Context activity, String poraId, int abType);

        void toloadImage(Context activity, String IDCardNo, String IDCardPositive, String IDCardSide, String IDCardWithHand, String BusinessLicense);

        void toUploadCertify(Context activity, UploadCertifyBean bean);
    }
}
