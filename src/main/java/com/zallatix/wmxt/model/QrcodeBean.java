/*
 * Holds one int, isShow, which reads 0 until setIsShow runs.
 */
package com.zallatix.wmxt.model;

public class QrcodeBean {
    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
