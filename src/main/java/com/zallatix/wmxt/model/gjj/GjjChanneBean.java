/*
 * Wraps a single string, instance, with a plain getter and setter.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjChanneBean {
    private String instance;

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
}
