/*
 * Same request and callback shape as MoreDetailContract. It fetches a fixed list by model and
 * categoryId and banners by categoryId and position, and both requests share one failure callback.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.FixedListBycategoryBean;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;

import java.util.ArrayList;

public interface MoreuserDetailContract {
    interface View extends BaseView{
        void upFixedListByCategorySuccess(FixedListBycategoryBean bean);
        /**
         * The banner result is an ArrayList of items, so an empty list still arrives through this
         * success path.
         */
        void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> list);
        void getFailure(String msg);
    }

    interface Presenter extends BasePreference{
        void toFixedListByCategory(Context context,String model,String categoryId);
        void toGetAdvBannerItemList(Context context,String categoryId,String position);
    }
}
