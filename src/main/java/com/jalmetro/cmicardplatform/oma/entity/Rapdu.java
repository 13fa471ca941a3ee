/*
 * Reply to one APDU: the hex data without its trailing four-character status word, that status
 * word, and an index that ApduUtils.createRapdu copies from the command while Transmitter leaves
 * it at 0.
 */
package com.jalmetro.cmicardplatform.oma.entity;

public class Rapdu {

    private int index;
    private String apdu;
    private String sw;

    public Rapdu() {
    }

    public Rapdu(int index, String apdu, String sw) {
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
