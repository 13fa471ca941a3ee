/*
 * Declares one binding request that takes name, userName and idCrad strings. It answers with an
 * NfcBindBean, or a message on failure.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.NfcBindBean;

public interface MyGjkListContract {
    interface View extends BaseView{
        void upNfcBindingSuccess(NfcBindBean bean);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toNfcBinding(Context context,String name,String userName,String idCrad);
    }
}
