/*
 * Combines an int processStatus, a bindingBankAccount string and a nested CheckuserBean with
 * realName, idCard and mobile. processStatus defaults to 0 when unset, and checkuser stays null
 * until set, so a call such as getCheckuser().getMobile() needs a null check first.
 */
package com.zallatix.wmxt.model;

public class WalletCardBean {
    private int processStatus;
    private String bindingBankAccount;
    private CheckuserBean checkuser;

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public String getBindingBankAccount() {
        return bindingBankAccount;
    }

    public void setBindingBankAccount(String bindingBankAccount) {
        this.bindingBankAccount = bindingBankAccount;
    }

    public CheckuserBean getCheckuser() {
        return checkuser;
    }

    public void setCheckuser(CheckuserBean checkuser) {
        this.checkuser = checkuser;
    }

    /**
     * Static nested holder; it can be built and filled on its own, then attached through
     * setCheckuser.
     */
    public static class CheckuserBean {
        private String realName;
        private String idCard;
        private String mobile;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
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
    }
}
