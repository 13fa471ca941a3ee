/*
 * Holds one card id string, null until its setter is called.
 */
package com.zallatix.wmxt.model;

public class CheckOpenNfcBean {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
