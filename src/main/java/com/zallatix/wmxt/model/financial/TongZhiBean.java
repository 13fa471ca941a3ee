/*
 * Holds three String values behind plain getters and setters, and returns null for any value that
 * was never set.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields, and changing them stops
 * older serialized forms from being read.
 */
public class TongZhiBean implements Serializable {
    private String result;
    private String audittime;
    private String companyName;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAudittime() {
        return audittime;
    }

    public void setAudittime(String audittime) {
        this.audittime = audittime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
