/*
 * Holds a card name and a price. The price is a double, so amounts like 0.1 are stored only
 * approximately in binary.
 */
package com.zallatix.wmxt.model;

public class BuscardBean {
    private String cardname;
    private double cardPrice;

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public double getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(double cardPrice) {
        this.cardPrice = cardPrice;
    }
}
