/*
 * Carries one bookable slot entry as plain fields with get/set pairs. Every value is text except
 * the boolean booking marker, which defaults to false. The class implements Serializable, but no
 * serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * renaming fields changes that ID, and instances serialized before the change then fail to
 * deserialize.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;

public class UpFindDoctorPlanBean implements Serializable{
    private String docprject;//项目名称
    private String docname;//医生名称
    private String regitime;//开放时间
    private String doccode;//坐诊ID
    private String remnum;//剩余号数
    private String orgcode;//医院代码
    private String regitimetype;//上午或下午
    /**
     * The getter is isAppoinment() and the setter is setAppoinment(), so JavaBeans introspection
     * exposes this as property "appoinment", not "isAppoinment".
     */
    private boolean isAppoinment;//是否预约

    public boolean isAppoinment() {
        return isAppoinment;
    }

    public void setAppoinment(boolean appoinment) {
        isAppoinment = appoinment;
    }

    /**
     * Held as text, so checking for zero remaining needs a parse, and "" or null cannot be parsed.
     */
    public String getRemnum() {
        return remnum;
    }

    public void setRemnum(String remnum) {
        this.remnum = remnum;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getRegitimetype() {
        return regitimetype;
    }

    public void setRegitimetype(String regitimetype) {
        this.regitimetype = regitimetype;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * Declared between methods, but field position has no effect in Java. Like the other String
     * fields, it starts as null.
     */
    private String list;//列表
    private String officename;
    private String orgname;

    public String getOfficename() {
        return officename;
    }

    public void setOfficename(String officename) {
        this.officename = officename;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getDocjobtype() {
        return docjobtype;
    }

    public void setDocjobtype(String docjobtype) {
        this.docjobtype = docjobtype;
    }

    private String docjobtype;//职务类型
    /**
     * Text, not a number, so summing prices requires parsing each value first.
     */
    private String price;//挂号费
    private String regidate;//开放日期
    private String docjobname;//职务名称
    private String officecode;//科室代码


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRegidate() {
        return regidate;
    }

    public void setRegidate(String regidate) {
        this.regidate = regidate;
    }

    public String getDocjobname() {
        return docjobname;
    }

    public void setDocjobname(String docjobname) {
        this.docjobname = docjobname;
    }

    public String getOfficecode() {
        return officecode;
    }

    public void setOfficecode(String officecode) {
        this.officecode = officecode;
    }



    public String getDocprject() {
        return docprject;
    }

    public void setDocprject(String docprject) {
        this.docprject = docprject;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getRegitime() {
        return regitime;
    }

    public void setRegitime(String regitime) {
        this.regitime = regitime;
    }

    public String getDoccode() {
        return doccode;
    }

    public void setDoccode(String doccode) {
        this.doccode = doccode;
    }
}
