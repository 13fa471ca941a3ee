/*
 * Response model for one store's goods. data is the list SchoolMenuListAty gives to its adapter
 * when message 506 arrives. Each Foods item mixes menu fields (name, image, unit price) with order
 * fields (amount, total, order id) and shared paging fields.
 */
package com.zallatix.activity.campus.bean;

import java.util.ArrayList;

/**
 * 商品列表Bean
 */
public class ResponseCampusFoods {

    /**
     * Passed straight to MenuListAdapter.setList, which reads its size.
     */
    public ArrayList<Foods> data;

    /**
     * SchoolMenuListAty stores the chosen quantity in isdeleted on these same objects before
     * publishing the selection.
     */
    public class Foods{

        /**
         * offset has no doc comment here; it sits among the paging fields.
         */
        public int offset;
    	
    	/**
    	 * 分页所需参数
    	 */
    	public int totalPage;
    	/**
    	 * 分页所需参数
    	 */
    	public int currentPage;
    	
    	/**
    	 * 分页所需参数
    	 */
    	public String orderField;
    	
    	/**
    	 * 商家描述 
    	 */
    	public String description;
    	
    	/**
    	 * 查询结束条数
    	 */
    	public int endLimit;
    	
    	/**
    	 * 订单商品数量
    	 */
    	public int goodsAmount;
    	
    	/**
    	 * 商品id
    	 */
    	public String goodsId;
    	
    	/**
    	 * 商品名称
    	 */
    	public String goodsName;
    	
    	/**
    	 * 商品类型id 
    	 */
    	public String goodsTypeId;
    	
    	/**
    	 * 商品id
    	 */
    	public String id;
    	
    	/**
    	 * 商品图片 
    	 */
    	public String imgUrl;
    	
    	/**
    	 * 删除标记
    	 */
    	public int isdeleted;
    	
    	/**
    	 * 订单商品总额
    	 */
    	public float itemPrice;
    	
    	/**
    	 * 分页所需参数
    	 */
    	public String order;
    	
    	/**
    	 * 订单号
    	 */
    	public String orderId;
    	
    	/**
    	 * 每页显示多少条
    	 */
    	public int pageSize;
    	
    	/**
    	 * 商品单价 
    	 */
    	public float price;
    	
    	
    	/**
    	 * 查询起始条数 
    	 */
    	public int startLimit;
    	
    	/**
    	 * 店家id
    	 */
    	public String storeId;
    }

}
