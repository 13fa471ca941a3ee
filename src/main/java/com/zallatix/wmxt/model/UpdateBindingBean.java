/*
 * Holds id, code and serialno strings plus an int isDeleted flag. Because isDeleted is a
 * primitive, an unset value reads as 0, the same as an explicitly stored 0.
 */
package com.zallatix.wmxt.model;

public class UpdateBindingBean {
    private String id;
    private int isDeleted;
    private String code;
    private String serialno;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }
}
