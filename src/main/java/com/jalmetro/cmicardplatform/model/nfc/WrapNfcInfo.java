/*
 * Gathers data read from one card into a single Serializable value: secure element id, two file
 * info strings, industry domain, uid, random data, card number, card type, balance, the APDU
 * exchanges and the trade records. It only stores and returns values, and nothing is checked or
 * derived on set. Serializing an instance also writes its ApduBean and TradeInfoBean entries,
 * which are Serializable, as long as the List objects passed in are Serializable too.
 */
package com.jalmetro.cmicardplatform.model.nfc;

import java.io.Serializable;
import java.util.List;

/**
 * NFC 信息包装类
 */
public class WrapNfcInfo implements Serializable {

    /**
     * Values for cardType. A fresh instance holds 0, which matches none of them until setCardType
     * is called.
     */
    public static final int BUS_CARD_TYPE_NORMAL = 1;
    public static final int BUS_CARD_TYPE_OTHER = 3;
    // 未知类型卡
    public static final int BUS_CARD_TYPE_UNKNOWN = 999;


    private String seId;

    private String fileInfo16;

    private String fileInfo17;

    private String industryDomain;

    private String uid;

    private String randomData;

    /*
    卡号
    */
    private String cardNum;

    /*卡类型，取值见 BUS_CARD_TYPE_* */
    private int cardType;

    /*卡内余额*/
    private int balance;

    //apduList
    private List<ApduBean> rapduList;


    //tradeRecords
    private List<HCEInfoTRS.TradeInfoBean> tradeRecords;

    public int getBalance() {
        return balance;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCardType() {
        return cardType;
    }

    public String getFileInfo16() {
        return fileInfo16;
    }

    public String getFileInfo17() {
        return fileInfo17;
    }

    public String getIndustryDomain() {
        return industryDomain;
    }

    public String getRandomData() {
        return randomData;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it is null
     * until setRapduList is called.
     */
    public List<ApduBean> getRapduList() {
        return rapduList;
    }

    public String getSeId() {
        return seId;
    }

    public List<HCEInfoTRS.TradeInfoBean> getTradeRecords() {
        return tradeRecords;
    }

    public String getUid() {
        return uid;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setFileInfo16(String fileInfo16) {
        this.fileInfo16 = fileInfo16;
    }

    public void setFileInfo17(String fileInfo17) {
        this.fileInfo17 = fileInfo17;
    }

    public void setIndustryDomain(String industryDomain) {
        this.industryDomain = industryDomain;
    }

    public void setRandomData(String randomData) {
        this.randomData = randomData;
    }

    public void setRapduList(List<ApduBean> rapduList) {
        this.rapduList = rapduList;
    }

    public void setSeId(String seId) {
        this.seId = seId;
    }

    /**
     * Keeps the caller's list reference as is, so later edits by the caller are seen here.
     */
    public void setTradeRecords(List<HCEInfoTRS.TradeInfoBean> tradeRecords) {
        this.tradeRecords = tradeRecords;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Static shortcut that returns BUS_CARD_TYPE_NORMAL, which is 1.
     */
    public static int getBusCardTypeNormal() {
        return BUS_CARD_TYPE_NORMAL;
    }
}
