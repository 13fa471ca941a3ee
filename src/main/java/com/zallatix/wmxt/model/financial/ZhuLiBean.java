/*
 * Plain holder of five public String fields, with no methods or checks.
 */
package com.zallatix.wmxt.model.financial;

public class ZhuLiBean {

    public String id;
    public String productSpecialAreaName;
    public String status;
    public String orderNo;
    public String createBy;
}
