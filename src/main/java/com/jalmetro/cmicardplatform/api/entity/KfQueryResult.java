/*
 * Extends KfResult with a seid and an order status. The constructor sets only the code and
 * message, so seid, orderStatus, transactionId and respTime stay null until their setters run.
 */
package com.jalmetro.cmicardplatform.api.entity;

import java.io.Serializable;

 public class KfQueryResult extends KfResult implements Serializable {

     private String seid;
     private String orderStatus;
     public KfQueryResult(String resultCode, String resultMsg) {
         super(resultCode, resultMsg);
     }

     public String getOrderStatus() {
         return orderStatus;
     }

     public String getSeid() {
         return seid;
     }

     public void setOrderStatus(String orderStatus) {
         this.orderStatus = orderStatus;
     }

     public void setSeid(String seid) {
         this.seid = seid;
     }
}
