/*
 * Holds a person's identity record as eight strings: a bus card id and its picture, an ID card
 * number and two ID pictures, a real name, a sex and a phone. Nothing is validated or masked, so
 * the getters return the full values as stored.
 */
package com.zallatix.wmxt.model;

public class IdCardBean {
    private String busCardId;
    private String busCardIdPic;
    private String idCard;
    /**
     * Picture fields are plain strings; nothing here says whether they hold a path, a URL or
     * encoded data.
     */
    private String idPic1;
    private String idPic2;
    private String realName;
    /**
     * A free string, not a fixed set of values.
     */
    private String sex;
    private String phone;

    public String getBusCardId() {
        return busCardId;
    }

    public void setBusCardId(String busCardId) {
        this.busCardId = busCardId;
    }

    public String getBusCardIdPic() {
        return busCardIdPic;
    }

    public void setBusCardIdPic(String busCardIdPic) {
        this.busCardIdPic = busCardIdPic;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdPic1() {
        return idPic1;
    }

    public void setIdPic1(String idPic1) {
        this.idPic1 = idPic1;
    }

    public String getIdPic2() {
        return idPic2;
    }

    public void setIdPic2(String idPic2) {
        this.idPic2 = idPic2;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
