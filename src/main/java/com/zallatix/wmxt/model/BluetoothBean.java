/*
 * Pairs a display text string with an int value; value defaults to 0 and text to null until set.
 */
package com.zallatix.wmxt.model;

public class BluetoothBean {
    private String text;
    private int value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
