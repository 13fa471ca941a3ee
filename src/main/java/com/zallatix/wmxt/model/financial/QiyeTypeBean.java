/*
 * Holds two String values, reachable both as public fields and through getters and setters that
 * read and write those same fields.
 */
package com.zallatix.wmxt.model.financial;

public class QiyeTypeBean {

    public String code;
    public String enterpriseTypeName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

}
