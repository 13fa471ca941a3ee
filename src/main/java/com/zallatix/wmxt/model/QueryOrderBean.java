/*
 * Holds the result of an order query as private fields with plain accessors; the order, card and
 * wallet identifiers and both times are strings, while the two money values are ints.
 */
package com.zallatix.wmxt.model;

/**
 * Description：存放查询订单结果的实体类
 */

public class QueryOrderBean {

    private String plantOrderId; // 充值订单号
    private String cardId ; // 卡号
    private String walletType; // 钱包类型
    /**
     * Both amounts are ints, so they hold whole units only and default to 0; nothing here relates
     * amount to rechargeAmount or checks either for a negative value.
     */
    private int amount; // 金额
    private int rechargeAmount; //充值金额
    private String createOrderTime; //订单生成日期
    private String payTime; // 支付日期

    public String getPlantOrderId() {
        return plantOrderId;
    }

    public void setPlantOrderId(String plantOrderId) {
        this.plantOrderId = plantOrderId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
