/*
 * Pairs a View of list, banner, user-info and per-item callbacks with a Presenter of six requests,
 * each taking a Context first. toZan and toComments each take an int position, and the same kind
 * of position comes back in gettoZanSuccess and gettoCommentsSuccess. The caller can therefore
 * match each ToZandataBean result to a list slot.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;
import com.zallatix.wmxt.model.QuanBannerBean;
import com.zallatix.wmxt.model.QuanListDataBean;
import com.zallatix.wmxt.model.ToZandataBean;
import com.zallatix.wmxt.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface QuanContract {

    interface  View extends  BaseView{
        /**
         * Besides the message, this failure callback takes an int requestCode, so one callback can
         * report failures from different requests as long as callers give them distinct codes.
         */
        void getFailure(int requestCode,String msg);
        void toQuanListSuccess(QuanListDataBean bean);
        void toBannerSuccess(List<QuanBannerBean> quanBannerBeans);
        void getUserInfoSuccess(UserInfoBean userInfoBean);
        /**
         * The user-info request has its own failure callback, which takes only a message.
         */
        void getUserInfoFailure(String msg);
        void gettoZanSuccess(ToZandataBean data,int position);
        void gettoCommentsSuccess(ToZandataBean data,int position);
        /**
         * The banner items are declared as a concrete ArrayList rather than a List.
         */
        void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> list);
    }

    interface Presenter extends BasePreference{
        void getQuanList(Context context, int amountOfUse, int page, String type);
        void getBanner(Context context, String bannerId);
        void getUserInfo(Context context);
          /**
           * The boolean is passed along with the item id and its list position.
           */
          void toZan(Context context,String id , boolean b,int position);
          void toComments(Context context, String id, String content,int position);
        void toGetAdvBannerItemList(Context context, String AdvBannerId, String String);


    }
}
