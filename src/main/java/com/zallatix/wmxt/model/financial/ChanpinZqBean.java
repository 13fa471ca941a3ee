/*
 * Holds an id and a productSpecialAreaName as strings; it does not implement Serializable, so Java
 * serialization rejects it as is.
 */
package com.zallatix.wmxt.model.financial;

public class ChanpinZqBean {
    private String id;
    private String productSpecialAreaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductSpecialAreaName() {
        return productSpecialAreaName;
    }

    public void setProductSpecialAreaName(String productSpecialAreaName) {
        this.productSpecialAreaName = productSpecialAreaName;
    }
}
