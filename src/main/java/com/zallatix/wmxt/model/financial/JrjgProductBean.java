/*
 * Pairs a product id with its product name, both as strings; the setters store values unchanged
 * and the getters return them.
 */
package com.zallatix.wmxt.model.financial;

public class JrjgProductBean {
    private String id;
    private String productName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
