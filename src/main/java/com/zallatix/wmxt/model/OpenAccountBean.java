/*
 * Collects the fields submitted when opening an account as private strings behind getters and
 * setters. No value is checked or converted, so dates, gender and occupation stay as whatever text
 * the caller sets, and each is null until set.
 */
package com.zallatix.wmxt.model;

/**
 * Description：存放开通账户接口需要提交的数据
 */

public class OpenAccountBean {

    private String effectiveEndTime; // 截至日期
    private String effectiveStartTime; // 开始日期
    private String gender; // 性别
    private String mobile; //（用户填写）
    private String  msgVerLog; // 短信校验序列号
    private String  msgVerNum ; // （用户填写，可隐藏）
    /**
     * The occupation code is kept as text, so a caller comparing it with the listed codes 0 to 9
     * must compare strings, for example "9", not the int 9.
     */
    private String occupation ; // 职业（0-无职业,1-国家机关、党群组织、企业、事业单位负责人,2-专业技术人员,3-办事人员和有关人员,4-商业、服务业人员,5-农、林、牧、渔、水利业生产人员,6-生产、运输设备操作人员及有关人员,7-军人,8-不便分类的其他从业人员,9-学生）

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsgVerLog() {
        return msgVerLog;
    }

    public void setMsgVerLog(String msgVerLog) {
        this.msgVerLog = msgVerLog;
    }

    public String getMsgVerNum() {
        return msgVerNum;
    }

    public void setMsgVerNum(String msgVerNum) {
        this.msgVerNum = msgVerNum;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }


}
