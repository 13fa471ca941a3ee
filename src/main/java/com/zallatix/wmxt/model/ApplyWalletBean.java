/*
 * Holds the five string fields named in the sample below, with plain accessors and no logic.
 */
package com.zallatix.wmxt.model;

public class ApplyWalletBean {
    /*
    * apdu : 000115000707D46248F9EF929F
expectedRet : 0116000710
plantOrderId : 02080335904788788
rechargeTime : 20161018105101
sysId : 71
    * */

    private String apdu;
    private String expectedRet;
    /**
     * Every field is a String, so a value with leading zeros, such as the sample plantOrderId,
     * keeps them, while a numeric type would drop them.
     */
    private String plantOrderId;
    /**
     * rechargeTime is a digit string, and nothing here parses it into a time.
     */
    private String rechargeTime;
    private String sysId;

    public String getApdu() {
        return apdu;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }

    public String getExpectedRet() {
        return expectedRet;
    }

    public void setExpectedRet(String expectedRet) {
        this.expectedRet = expectedRet;
    }

    public String getPlantOrderId() {
        return plantOrderId;
    }

    public void setPlantOrderId(String plantOrderId) {
        this.plantOrderId = plantOrderId;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
