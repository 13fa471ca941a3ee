/*
 * Outcome codes for checking an applet on the card, each tied to a fixed int; isOk and isLock
 * compare against the matching constant's code.
 */
package com.jalmetro.cmicardplatform.oma.entity;

public enum AppletStatus {

    /**
     * 正常
     */
    APPLET_STATUS_OK(0),

    /**
     * APPLET 不存在
     */
    APPLET_STATUS_APPLET_NO_EXIST(1),

    /**
     * APPLET 存在，状态未知
     */
    APPLET_STATUS_UNKNOWN(2),

    /**
     * APPLET 锁卡
     */
    APPLET_STATUS_LOCK(3);

    /**
     * The -1 default is always overwritten, since every constant passes its own code to the
     * constructor.
     */
    private int status = -1;

    private AppletStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLock() {
        return status == APPLET_STATUS_LOCK.status;
    }

    public boolean isOk() {
        return status == APPLET_STATUS_OK.status;
    }
}
