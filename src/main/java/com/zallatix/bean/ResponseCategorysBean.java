/*
 * Category list response; the list starts empty, and each record keeps parentid as a string while
 * isdeleted is an int.
 */
package com.zallatix.bean;

import java.util.ArrayList;

/**
 * 物品分类
 */
public class ResponseCategorysBean extends BaseResponseBean {


    /**
     * Non-static inner class, so each record needs an enclosing response instance.
     */
    public class CategorysInfo {
        public String id = "";//": "1",
        public String name = "";//": "中国",
        public String description = "";//": "",
        public String parentid = "";//": 0,
        public String createtime = "";//": "2016-01-25",
        public String creator = "";//": "system",    // 创建人
        public int isdeleted = 0;
    }

    public ArrayList<CategorysInfo> data = new ArrayList<>();

}
