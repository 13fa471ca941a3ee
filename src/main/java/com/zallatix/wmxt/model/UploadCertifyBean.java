/*
 * Groups an id, a text date and a list of text entries. The list reference is stored and returned
 * as-is, so the caller shares it with this bean.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UploadCertifyBean {

    private String abilityId;
    private String certIficationDate;
    private List<String> certPicList;

    public String getAbilityId() {
        return abilityId;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public String getCertIficationDate() {
        return certIficationDate;
    }

    public void setCertIficationDate(String certIficationDate) {
        this.certIficationDate = certIficationDate;
    }

    public List<String> getCertPicList() {
        return certPicList;
    }

    public void setCertPicList(List<String> certPicList) {
        this.certPicList = certPicList;
    }
}
