/*
 * Order query result whose data holds one order; numbers use wrapper types (Float, Integer), so
 * unset money, counts and status read as null rather than 0. It has no base class.
 */
package com.zallatix.bean.response;

/**
 * 订单查询返回结果bean
 */
public class QueryOrderResponseBean {
    public class OrderInfo
    {
        public String id;
        public String tradeno;
        public String userid;
        public String description;
        public Float money;
        public Integer beanscount;
        public Integer status;
        public String occurtime;
        public String thirdpartyno;
        public String thirdpartyname;
        public Integer isdeleted;
    }
    public OrderInfo data = new OrderInfo();
}
