/*
 * Pairs a View of ysxy, hdfx and banner-list callbacks with a Presenter of three requests, each
 * taking a Context first. The ysxy and hdfx results each come back as a single String.
 */
package com.zallatix.wmxt.business.mvp.contract;

import android.content.Context;

import com.zallatix.wmxt.base.BasePreference;
import com.zallatix.wmxt.base.BaseView;
import com.zallatix.wmxt.model.GetAdvBannerItemListBean;

import java.util.ArrayList;

public interface SplashContract {

    interface  View extends  BaseView{
        void getFailure(String msg);
        void ysxyResult(String v);
         void hdfxResult(String v);
        void upGetAdvBannerItemListSuccess(ArrayList<GetAdvBannerItemListBean> getAdvBannerItemListBeans);

    }

    interface Presenter extends BasePreference{
         /**
          * Here the String parameter is named bannerId, while SettingContract and RegisterContract
          * name it type.
          */
         void getYsxyInfo(Context context, String bannerId);
         void gethdfxInfo(Context context, String type);
         /**
          * The banner request takes advType and channel as Strings, and the items come back as an
          * ArrayList of GetAdvBannerItemListBean.
          */
         void toGetAdvBannerItemList(Context context,String advType,String channel);
}}
