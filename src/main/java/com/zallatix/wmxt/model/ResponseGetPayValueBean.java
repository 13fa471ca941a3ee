/*
 * Lists recharge options; the list starts empty rather than null, and each Value starts with face
 * value 0.0 and real value 0.
 */
package com.zallatix.wmxt.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Model class , 充值固定金额获取
 */

public class ResponseGetPayValueBean {

    public ArrayList<Value> list = new ArrayList<>();

    public static class Value {
        public String name;          //充值时显示的标题
        public double facevalue = 0.0D;    //充值金面额
        public BigDecimal realvalue = new BigDecimal("0");  //用户需要输入的实际金额
    }

}
