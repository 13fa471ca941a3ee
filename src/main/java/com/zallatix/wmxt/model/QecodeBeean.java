/*
 * Carries one qrcodeImg string, null until setQrcodeImg stores it unchecked.
 */
package com.zallatix.wmxt.model;

public class QecodeBeean {
    private String qrcodeImg;

    public String getQrcodeImg() {
        return qrcodeImg;
    }

    public void setQrcodeImg(String qrcodeImg) {
        this.qrcodeImg = qrcodeImg;
    }
}
