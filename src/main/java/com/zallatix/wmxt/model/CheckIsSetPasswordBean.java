/*
 * Wraps one boolean, hasSet, which reads false until set and is read through isHasSet.
 */
package com.zallatix.wmxt.model;

/**
 * 检查是否设置密码当前对象
 */
public class CheckIsSetPasswordBean {
    /**
     * hasSet : true
     */

    private boolean hasSet;

    public boolean isHasSet() {
        return hasSet;
    }

    public void setHasSet(boolean hasSet) {
        this.hasSet = hasSet;
    }
}
