/*
 * Pairs an institution string with a url string; each setter stores its value as given and each
 * getter returns it unchanged.
 */
package com.zallatix.wmxt.model.financial;

public class HmHZBean {
    private String institution;
    private String url;

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
