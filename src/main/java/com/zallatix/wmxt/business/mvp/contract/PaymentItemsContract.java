/*
 * Pairs a View whose callbacks take a NonTaxPayUrlBean, an EducationpagerBean or a failure message
 * with a Presenter of two requests, each taking a Context first.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.EducationpagerBean;
import com.zallatix.wmxt.model.NonTaxPayUrlBean;

public interface PaymentItemsContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void upNonTaxPayUrlSuccess(NonTaxPayUrlBean bean);
        void upEducationpagerSuccess(EducationpagerBean bean);
    }

    interface Presenter extends BasePreference{
          void toNonTaxPayUrl(Context context, String id);
          /**
           * page, pageSize and status are boxed Integer rather than int, so callers may pass null
           * for them.
           */
          void toEducationpager(Context context, Integer page, String type, String keyword, Integer pageSize, Integer status);
    }
}
