/*
 * Response model for a store listing in three nested levels. data holds groups with paging fields
 * and a store type name. Each group's cp_store_list holds ResponseStoreInfo entries, and each
 * store's cp_goodsList holds Goods. ResponseStoreInfo is Serializable so it can travel as an
 * Intent extra; SchoolMenuListAty reads it back under the key "data" and uses its id, name,
 * address, type description and logo URL.
 */
package com.zallatix.activity.campus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商家列表Bean
 */
public class ResponseCampusFoodMenus {

    /**
     * One entry per group, each carrying its own stores and paging state.
     */
    public ArrayList<ResponseCampusFoodMenusData> data;

    public class ResponseCampusFoodMenusData{
        public ArrayList<ResponseStoreInfo> cp_store_list;
        public int offset;
        public String storeTypeName;
        public int totalPage;
        public int currentPage;
        public String orderField;
        public String description;
        /**
         * startLimit and endLimit are Strings at this level but ints inside ResponseStoreInfo and
         * Goods.
         */
        public String startLimit;
        public String endLimit;
        public String id;
        public String order;
        public String isdeleted;
        public int pageSize;
    }

    //店家信息
    public class ResponseStoreInfo implements Serializable{
        /**
         * The paging fields offset through order repeat in each model and are not store data.
         */
        public int offset;
        public int totalPage;
        public int currentPage;
        public String orderField;
        public String description;
        public int endLimit;
        public int startLimit;
        public String id;
        public String order;
        public String storeUserId;
        public String storeTypes;
        public String storeName;
        public String storePhone;
        public String storeAddress;
        public String campusId;
        /**
         * Coordinates are floats, as in the errand request body.
         */
        public float poiLongitude;
        public float poiLatitude;
        public String licenseimg;
        public String licenseno;
        public String logoImgUrl;
        public String storeTypeId;
        public String receiveType;
        public String receiveAccount;
        public String remark;
        public int status;
        public int pageSize;
        public int isdeleted;
        public String storeTypeName;
        public String storeTypeDescription;

        /**
         * Goods is Serializable as well, so the goods list can be written out together with its
         * store.
         */
        public ArrayList<Goods> cp_goodsList;
        public class Goods implements Serializable{
            public int offset;
            public int totalPage;
            public int currentPage;
            public String orderField;
            public String description;
            public int endLimit;
            public int startLimit;
            public String id;
            public String order;
            public String goodsTypeId;
            public String goodsName;
            public String imgUrl;
            public String storeId;
            public String price;
            public int pageSize;
            /**
             * isdeleted is an int here and in the store, but a String at the group level.
             */
            public int isdeleted;
        }

    }
}
