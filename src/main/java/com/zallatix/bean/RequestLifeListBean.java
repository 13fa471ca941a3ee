package com.zallatix.bean;

/**
 * 求帮助/可贡献列表参数
 */
public class RequestLifeListBean {

    /**
     * Paged list query; title filters by keyword, and coordinates are float.
     */
    public int currentPage;
    public float latitude;//纬度
    public float longitude;//经度
    public int pageSize;//查询条数
    public String title; //关键词查询
    public String type;
}
