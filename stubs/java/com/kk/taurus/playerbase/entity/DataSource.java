/* Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served by Maven Central): only what this app calls. */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/** What to play: an id for the caller, the address (data) and a title. */
public class DataSource implements Serializable {

    private long id;
    private String data;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
