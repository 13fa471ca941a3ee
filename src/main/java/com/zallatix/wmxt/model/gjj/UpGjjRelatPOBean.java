/*
 * Plain data holder for seven string fields, each with a getter and setter pair and no other
 * logic. Every field starts as null, and each setter stores whatever it is given, including null
 * or empty strings. No format or validation is applied.
 */
package com.zallatix.wmxt.model.gjj;

public class UpGjjRelatPOBean {
    /**
     * All seven fields are independent: setting one never changes another, and nothing here
     * requires any of them to be set before a getter is called.
     */
    private String procode;
    private String matename;
    private String matecertinum;
    private String matecertitype;
    private String buyhousename;
    private String owncertinum;
    private String owncertitype;

    public String getProcode() {
        return procode;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public String getMatename() {
        return matename;
    }

    public void setMatename(String matename) {
        this.matename = matename;
    }

    public String getMatecertinum() {
        return matecertinum;
    }

    public void setMatecertinum(String matecertinum) {
        this.matecertinum = matecertinum;
    }

    public String getMatecertitype() {
        return matecertitype;
    }

    public void setMatecertitype(String matecertitype) {
        this.matecertitype = matecertitype;
    }

    public String getBuyhousename() {
        return buyhousename;
    }

    public void setBuyhousename(String buyhousename) {
        this.buyhousename = buyhousename;
    }

    public String getOwncertinum() {
        return owncertinum;
    }

    public void setOwncertinum(String owncertinum) {
        this.owncertinum = owncertinum;
    }

    public String getOwncertitype() {
        return owncertitype;
    }

    public void setOwncertitype(String owncertitype) {
        this.owncertitype = owncertitype;
    }
}
