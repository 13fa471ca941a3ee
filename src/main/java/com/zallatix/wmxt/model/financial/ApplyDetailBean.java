/*
 * Gathers the detail of one application into four parts: an ApplyBean with bankFeedback, a list of
 * FlowBean audit steps, a NeedsBean describing the financing request and a ProductBean describing
 * the product. Every class here implements Serializable, so the whole tree, nested beans and lists
 * included, can go through Java serialization as long as the List implementations stored are
 * serializable too. The holders do no copying or validation; each getter returns the stored
 * reference, so edits through a returned list change this object.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;
import java.util.List;

/**
 * Any of the four parts is null when not set, so each getter result needs a null check before use.
 */
public class ApplyDetailBean implements Serializable {
    private ApplyBean apply;
    /**
     * flow keeps entries in the order the list holds them; nothing here sorts by auditTime.
     */
    private List<FlowBean> flow;
    private NeedsBean needs;
    private ProductBean product;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public List<FlowBean> getFlow() {
        return flow;
    }

    public void setFlow(List<FlowBean> flow) {
        this.flow = flow;
    }

    public NeedsBean getNeeds() {
        return needs;
    }

    public void setNeeds(NeedsBean needs) {
        this.needs = needs;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * ApplyBean holds only bankFeedback, a free-text string.
     */
    public static class ApplyBean implements Serializable {
        private String bankFeedback;

        public String getBankFeedback() {
            return bankFeedback;
        }

        public void setBankFeedback(String bankFeedback) {
            this.bankFeedback = bankFeedback;
        }
    }

    /**
     * FlowBean is one step in the flow list: auditContent and auditTime as strings plus an int
     * type that defaults to 0 when unset.
     */
    public static class FlowBean implements Serializable {
        private String auditContent;
        /**
         * auditTime is text, so sorting or comparing steps by time requires parsing it first.
         */
        private String auditTime;
        /**
         * type is a bare int code with no constants defined here, and 0 is both the unset default
         * and a possible stored value.
         */
        private int type;

        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * NeedsBean describes a financing request with nine string fields, including amount and term,
     * none parsed or range-checked.
     */
    public static class NeedsBean implements Serializable {
        private String financingProjectName;
        /**
         * financingMoney is a String, so arithmetic on it needs an explicit parse, and
         * Integer.parseInt or similar throws on non-numeric text such as a value with a trailing
         * unit.
         */
        private String financingMoney;
        private String financingTimeLimit;
        /**
         * guarantyStyle also appears on ProductBean; the two are separate fields and nothing keeps
         * them in step.
         */
        private String guarantyStyle;
        private String financingPurpose;
        private String projectCase;
        private String remark;
        private String contactPerson;
        /**
         * contactPerson and contactPhone are plain text; the phone format is not validated.
         */
        private String contactPhone;

        public String getFinancingProjectName() {
            return financingProjectName;
        }

        public void setFinancingProjectName(String financingProjectName) {
            this.financingProjectName = financingProjectName;
        }

        public String getFinancingMoney() {
            return financingMoney;
        }

        public void setFinancingMoney(String financingMoney) {
            this.financingMoney = financingMoney;
        }

        public String getFinancingTimeLimit() {
            return financingTimeLimit;
        }

        public void setFinancingTimeLimit(String financingTimeLimit) {
            this.financingTimeLimit = financingTimeLimit;
        }

        public String getGuarantyStyle() {
            return guarantyStyle;
        }

        public void setGuarantyStyle(String guarantyStyle) {
            this.guarantyStyle = guarantyStyle;
        }

        public String getFinancingPurpose() {
            return financingPurpose;
        }

        public void setFinancingPurpose(String financingPurpose) {
            this.financingPurpose = financingPurpose;
        }

        public String getProjectCase() {
            return projectCase;
        }

        public void setProjectCase(String projectCase) {
            this.projectCase = projectCase;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
    }

    /**
     * ProductBean describes the product with thirteen string fields covering limits, a rate range,
     * terms and descriptive text.
     */
    public static class ProductBean implements Serializable {
        private String productName;
        /**
         * loanLimit is text as well, so any numeric limit check needs parsing.
         */
        private String loanLimit;
        private String lengthOfMaturity;
        /**
         * rateStart and rateEnd bound a rate range but are both strings; nothing checks that the
         * start is not above the end, so a caller comparing them must parse both.
         */
        private String rateStart;
        private String rateEnd;
        private String guarantyStyle;
        private String paymentMethod;
        private String supportArea;
        private String productIntroduce;
        private String forTheCustomer;
        private String productTrait;
        private String applicationCondition;
        /**
         * submitMaterial and the other descriptive fields hold text as set, with no trimming.
         */
        private String submitMaterial;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoanLimit() {
            return loanLimit;
        }

        public void setLoanLimit(String loanLimit) {
            this.loanLimit = loanLimit;
        }

        public String getLengthOfMaturity() {
            return lengthOfMaturity;
        }

        public void setLengthOfMaturity(String lengthOfMaturity) {
            this.lengthOfMaturity = lengthOfMaturity;
        }

        public String getRateStart() {
            return rateStart;
        }

        public void setRateStart(String rateStart) {
            this.rateStart = rateStart;
        }

        public String getRateEnd() {
            return rateEnd;
        }

        public void setRateEnd(String rateEnd) {
            this.rateEnd = rateEnd;
        }

        public String getGuarantyStyle() {
            return guarantyStyle;
        }

        public void setGuarantyStyle(String guarantyStyle) {
            this.guarantyStyle = guarantyStyle;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getSupportArea() {
            return supportArea;
        }

        public void setSupportArea(String supportArea) {
            this.supportArea = supportArea;
        }

        public String getProductIntroduce() {
            return productIntroduce;
        }

        public void setProductIntroduce(String productIntroduce) {
            this.productIntroduce = productIntroduce;
        }

        public String getForTheCustomer() {
            return forTheCustomer;
        }

        public void setForTheCustomer(String forTheCustomer) {
            this.forTheCustomer = forTheCustomer;
        }

        public String getProductTrait() {
            return productTrait;
        }

        public void setProductTrait(String productTrait) {
            this.productTrait = productTrait;
        }

        public String getApplicationCondition() {
            return applicationCondition;
        }

        public void setApplicationCondition(String applicationCondition) {
            this.applicationCondition = applicationCondition;
        }

        public String getSubmitMaterial() {
            return submitMaterial;
        }

        public void setSubmitMaterial(String submitMaterial) {
            this.submitMaterial = submitMaterial;
        }
    }
}
