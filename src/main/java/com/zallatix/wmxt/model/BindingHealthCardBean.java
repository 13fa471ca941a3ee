/*
 * Seven String fields with plain accessors, all null until set; six of them match
 * BindingHealthCardDetailBean.HealthCardInfoBean.UserBean, and smscode is the one that class
 * lacks.
 */
package com.zallatix.wmxt.model;

public class BindingHealthCardBean {
    /**
     * birthday is text; no date format is checked here.
     */
    private String birthday;
    /**
     * cardno is stored as text, keeping any leading zeros or letters.
     */
    private String cardno;
    private String cardtype;
    private String smscode;
    private String username;
    /**
     * usersex and cardtype are Strings, so their allowed values are not restricted by this class.
     */
    private String usersex;
    private String usertel;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getUsertel() {
        return usertel;
    }

    public void setUsertel(String usertel) {
        this.usertel = usertel;
    }
}
