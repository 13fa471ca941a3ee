/*
 * Carries a single cardId string, null until setCardId runs.
 */
package com.zallatix.wmxt.model;

public class OpenNfcBean {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
