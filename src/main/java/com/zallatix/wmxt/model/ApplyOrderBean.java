/*
 * Carries card id, order amount and user id with plain accessors; orderAmount is an int, so it
 * holds whole numbers only and reads 0 when never set.
 */
package com.zallatix.wmxt.model;

public class ApplyOrderBean {
    private String cardId;
    private int orderAmount;
    private String userId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
