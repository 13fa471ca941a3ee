/*
 * Holds one int count, which reads 0 until set.
 */
package com.zallatix.wmxt.model;

public class MsgCountInfo {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
