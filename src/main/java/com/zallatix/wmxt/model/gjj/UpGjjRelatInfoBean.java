/*
 * Holds a flat set of text values plus one list of untyped elements, reached only through plain
 * getters and setters that store and return values with no checks, conversion or defaults. Every
 * field starts null until its setter runs, and counts and amounts are kept as text.
 */
package com.zallatix.wmxt.model.gjj;

import java.util.List;

public class UpGjjRelatInfoBean {

    private String porttype;
    private String recode;
    private String msg;
    private String operbankcode;
    private String actmp1024;
    private String drawreason;
    /**
     * Kept as text like amt below, so any arithmetic needs parsing first; Integer.parseInt("3")
     * gives 3, while null or blank text throws, so check before parsing.
     */
    private String counts;
    private String amt;
    private String grzh;
    private String htdkje;
    private String fwzl;
    /**
     * With List<?>, callers can read elements only as Object and cannot add anything but null
     * through this reference; the setter stores the caller's list itself, not a copy, so later
     * edits to that list show through getResult.
     */
    private List<?> result;

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOperbankcode() {
        return operbankcode;
    }

    public void setOperbankcode(String operbankcode) {
        this.operbankcode = operbankcode;
    }

    public String getPorttype() {
        return porttype;
    }

    public void setPorttype(String porttype) {
        this.porttype = porttype;
    }

    public String getActmp1024() {
        return actmp1024;
    }

    public void setActmp1024(String actmp1024) {
        this.actmp1024 = actmp1024;
    }

    public String getDrawreason() {
        return drawreason;
    }

    public void setDrawreason(String drawreason) {
        this.drawreason = drawreason;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public String getHtdkje() {
        return htdkje;
    }

    public void setHtdkje(String htdkje) {
        this.htdkje = htdkje;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public List<?> getResult() {
        return result;
    }

    public void setResult(List<?> result) {
        this.result = result;
    }
}
