/*
 * Pairs abcSubMerchantId with abcSubMerchantName as a request record; the class does not check
 * that the id and name match or that either is non-null.
 */
package com.zallatix.wmxt.model;

public class ECardRequestBean {

    private String abcSubMerchantId;
    private String abcSubMerchantName;


    public String getAbcSubMerchantId() {
        return abcSubMerchantId;
    }

    public void setAbcSubMerchantId(String abcSubMerchantId) {
        this.abcSubMerchantId = abcSubMerchantId;
    }

    public String getAbcSubMerchantName() {
        return abcSubMerchantName;
    }

    public void setAbcSubMerchantName(String abcSubMerchantName) {
        this.abcSubMerchantName = abcSubMerchantName;
    }
}
