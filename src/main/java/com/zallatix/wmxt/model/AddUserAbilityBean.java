/*
 * Carries an ability type code and a poraId, with plain accessors and no checks.
 */
package com.zallatix.wmxt.model;

public class AddUserAbilityBean {
    /*市民卡2  高频3*/
    private int abType;

    private String poraId;

    /**
     * An abType that was never set reads 0, which is neither of the two codes noted above.
     */
    public void setAbType(int abType) {
        this.abType = abType;
    }

    public int getAbType() {

        return abType;
    }

    public String getPoraId() {
        return poraId;
    }

    public void setPoraId(String poraId) {
        this.poraId = poraId;
    }
}
