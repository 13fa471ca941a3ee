/*
 * Pairs an int theme id with a theme name; getters return what setters stored, and the id reads 0
 * until set.
 */
package com.zallatix.wmxt.model.financial;

public class ThemeBean {
    private int id;
    private String themeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
