/*
 * Holds one APDU exchange as strings: the command, its response, the status word, an expected
 * status word and an index. It is Serializable, so it can travel inside a WrapNfcInfo rapduList.
 */
package com.jalmetro.cmicardplatform.model.nfc;

import java.io.Serializable;

public class ApduBean implements Serializable {
    //APDU指令
    private String capdu;
    private String rapdu;
    /**
     * Only the no-argument constructor keeps this preset value. The four-argument constructor
     * overwrites it, even with null, and expSw is set only through setExpSw.
     */
    private String sw = "8000";
    //期望的SW
    private String expSw;

    private String index;

    public ApduBean(){

    }

    public ApduBean(String capdu, String rapdu, String sw, String index) {
        this.capdu = capdu;
        this.rapdu = rapdu;
        this.sw = sw;
        this.index = index;
    }

    public String getCapdu() {
        return capdu;
    }

    public String getExpSw() {
        return expSw;
    }

    public String getIndex() {
        return index;
    }

    public String getRapdu() {
        return rapdu;
    }

    public String getSw() {
        return sw;
    }

    public void setCapdu(String capdu) {
        this.capdu = capdu;
    }

    public void setExpSw(String expSw) {
        this.expSw = expSw;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setRapdu(String rapdu) {
        this.rapdu = rapdu;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }
}
