/*
 * Carries one account's provident fund details as text fields on top of BaseResponseBean. Each
 * field starts as "", so getters give "" rather than null until a setter stores something else,
 * and a setter may still store null.
 */
package com.zallatix.bean;

/**
 * 公积金登录返回的账户信息；所有字段都是文本，缺省为空串。
 */
public class ResponseGjjLoginBean extends BaseResponseBean {
    private String workerName = "";// 姓名
    /**
     * Kept as text in whatever form it was set; nothing here parses it.
     */
    private String dataOfDate = "";// 数据截止日期
    private String gjjAccount = "";// 公积金账号
    private String payEmployer = "";// 缴存单位
    private String employerAccount = "";// 单位账号
    private String accountState = "";// 账户状态
    /**
     * payBase, monthPay and balance are text; parsing is the caller's job, and the default ""
     * makes Double.parseDouble throw NumberFormatException, so an unfilled amount needs an
     * emptiness check first.
     */
    private String payBase = "";// 缴存基数
    private String monthPay = "";// 月缴存额
    private String balance = "";// 余额
    /**
     * A month, not an amount, though it follows the amount fields.
     */
    private String lastMonthPay = "";// 最后缴存月份

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getDataOfDate() {
        return dataOfDate;
    }

    public void setDataOfDate(String dataOfDate) {
        this.dataOfDate = dataOfDate;
    }

    public String getGjjAccount() {
        return gjjAccount;
    }

    public void setGjjAccount(String gjjAccount) {
        this.gjjAccount = gjjAccount;
    }

    public String getPayEmployer() {
        return payEmployer;
    }

    public void setPayEmployer(String payEmployer) {
        this.payEmployer = payEmployer;
    }

    public String getEmployerAccount() {
        return employerAccount;
    }

    public void setEmployerAccount(String employerAccount) {
        this.employerAccount = employerAccount;
    }

    public String getAccountState() {
        return accountState;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }

    public String getPayBase() {
        return payBase;
    }

    public void setPayBase(String payBase) {
        this.payBase = payBase;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLastMonthPay() {
        return lastMonthPay;
    }

    public void setLastMonthPay(String lastMonthPay) {
        this.lastMonthPay = lastMonthPay;
    }
}
