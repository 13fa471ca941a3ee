/*
 * Pairs an id card string with an int status; status reads 0 until set, so unset and 0 look the
 * same.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjUserIdCertifyBean {
    private String idCard;
    private int status;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
