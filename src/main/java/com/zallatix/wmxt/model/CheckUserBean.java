/*
 * Groups the fields of one user check: front and back picture strings, a binding account, an id
 * card number, a mobile number and a name. Each is a String with a plain getter and setter and no
 * validation. Empty or malformed values are kept as given, and fields left unset read as null.
 */
package com.zallatix.wmxt.model;

public class CheckUserBean {
    private String backSidePic;
    private String bindingAccount;
    private String frontSidePic;
    private String idCard;
    private String mobile;
    private String name;

    public String getBackSidePic() {
        return backSidePic;
    }

    public void setBackSidePic(String backSidePic) {
        this.backSidePic = backSidePic;
    }

    public String getBindingAccount() {
        return bindingAccount;
    }

    public void setBindingAccount(String bindingAccount) {
        this.bindingAccount = bindingAccount;
    }

    public String getFrontSidePic() {
        return frontSidePic;
    }

    public void setFrontSidePic(String frontSidePic) {
        this.frontSidePic = frontSidePic;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
