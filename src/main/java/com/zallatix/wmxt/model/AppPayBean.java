/*
 * Pairs a display name with an int image value; unset, they read null and 0.
 */
package com.zallatix.wmxt.model;

public class AppPayBean {
    private String name;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
