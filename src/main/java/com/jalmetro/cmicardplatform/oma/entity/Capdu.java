/*
 * Command APDU in hex, with an index and the status words accepted for its reply;
 * ApduUtils.sendApdu copies the index onto the reply and matches the reply status against sw.
 */
package com.jalmetro.cmicardplatform.oma.entity;

public class Capdu {

    private int index;
    private String apdu;
    /**
     * Matched by case-insensitive substring, so one string can list several accepted status words;
     * empty or null accepts only 9000.
     */
    private String sw;

    public Capdu() {
    }

    public Capdu(int index, String apdu, String sw) {
        this.index = index;
        this.apdu = apdu;
        this.sw = sw;
    }

    public String getApdu() {
        return apdu;
    }

    public int getIndex() {
        return index;
    }

    public String getSw() {
        return sw;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }
}
