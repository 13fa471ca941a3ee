/*
 * Holds one detailed record as a tree of plain mutable objects: an outer bean holding one apply
 * entry, one guarantee product, one company and a list of audit entries, each defined as a static
 * nested class. Every class only stores and returns values through getter and setter pairs, with
 * no validation, conversion or derived state, so a caller reads back exactly what it set. The
 * outer class and all four nested classes implement Serializable, so the whole tree can go through
 * Java serialization as long as every stored object, including the list held for audit, is
 * serializable as well. No call order is enforced, and a field that was never set reads as null,
 * false or 0.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field therefore changes that value, and bytes written before such a
 * change fail to deserialize afterwards. The same holds for each nested class. Only the implicit
 * no-argument constructor exists, so every value arrives through a setter.
 */
public class DBaoDetailBean implements Serializable {

    /**
     * audit : 审核结果, 时间, 操作人
     */

    private ApplyBean apply;
    /**
     * Starts null until setGuaranteeProduct is called. A chained read such as
     * getGuaranteeProduct().getId() on a fresh bean throws NullPointerException, so callers must
     * check this reference before going into it.
     */
    private GuaranteeProductBean guaranteeProduct;
    /**
     * Also null until set. Reads that chain into company fields, such as
     * getCompany().getCompanyName(), need the same null check as the product reference.
     */
    private CompanyBean company;
    /**
     * Typed as the List interface, so any implementation may be stored. A null list and an empty
     * list are different states here: a for-each loop over getAudit() handles an empty list but
     * throws NullPointerException on null.
     */
    private List<AuditBean> audit;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public GuaranteeProductBean getGuaranteeProduct() {
        return guaranteeProduct;
    }

    public void setGuaranteeProduct(GuaranteeProductBean guaranteeProduct) {
        this.guaranteeProduct = guaranteeProduct;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Returns the stored list itself rather than a copy. Adding to or removing from the returned
     * list changes this bean's audit entries directly.
     */
    public List<AuditBean> getAudit() {
        return audit;
    }

    /**
     * Keeps the caller's list reference with no copy. Later changes the caller makes to that list
     * show up through getAudit, and passing null clears the field.
     */
    public void setAudit(List<AuditBean> audit) {
        this.audit = audit;
    }

    /**
     * Holds one entry of the audit list. Every field is a String, including createtime and
     * auditstatus, so no date parsing or status checking happens here. Sorting entries by
     * createtime compares characters rather than instants, which gives the right order only if
     * every value uses one fixed-width text format.
     */
    public static class AuditBean implements Serializable {
        /**
         * note : 备注
         * createby : 操作人
         */

        private String note;
        /**
         * Free text with no allowed set of values: null, an empty string or any other value is
         * accepted. Its getter is getAuditstatus, so JavaBeans introspection names the property
         * auditstatus, which is a different key from the auditStatus property of ApplyBean.
         */
        private String auditstatus;
        /**
         * Lowercase createby gives the property name createby. CompanyBean's createBy yields a
         * different property name, so code that maps values by property name treats the two as
         * separate keys.
         */
        private String createby;
        private String createtime;
        /**
         * Stored as plain text. No code in this class or the outer bean checks it against any
         * other id held in the tree.
         */
        private String guaranteeapplyid;
        private String id;
        private String type;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAuditstatus() {
            return auditstatus;
        }

        public void setAuditstatus(String auditstatus) {
            this.auditstatus = auditstatus;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getGuaranteeapplyid() {
            return guaranteeapplyid;
        }

        public void setGuaranteeapplyid(String guaranteeapplyid) {
            this.guaranteeapplyid = guaranteeapplyid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Groups registration, contact, bank, region, credential and file-path data in one flat
     * object. Only applyProducing and flag are boolean; every other field is a String, including
     * the ids, dates and states, so any numeric, date or status meaning is left to the caller.
     * Each setter changes exactly one field, so related fields never update one another.
     */
    public static class CompanyBean implements Serializable {
        /**
         * authorizationFilePath : 间接认证授权书
         * basicAccount : 基本账户开户许可证号
         * legalRepresentativeIdentityCard : 法人代表身份证号
         * legalRepresentativeName : 法人代表姓名
         * legalRepresentativePhone : 法人代表电话
         * logoFilePath : logo路径
         * registerPhone : 注册电话
         * unifiedSocialCreditCode : 统一社会信用代码
         * unifiedSocialCreditCodeFilePath : 社会信用代码证路径
         */

        private boolean applyProducing;
        private String area;
        /**
         * Region data is split across areaId, cityId, provincesId, area, provinces and
         * provincesAndCities. Since each setter writes a single field, a caller that changes one
         * of them must set the related ones itself to keep them consistent.
         */
        private String areaId;
        private String attestationState;
        private String authorizationFilePath;
        private String basicAccount;
        private String businessScope;
        /**
         * A String, not a boolean, so any test on it must compare text. A null value is a separate
         * case from every string and needs its own check before calling methods on it.
         */
        private String checked;
        private String cityId;
        /**
         * Held separately from id. Neither setter touches the other, so the two values can differ
         * freely.
         */
        private String companyId;
        private String companyName;
        private String contactEmail;
        private String contactName;
        private String contactPhone;
        private String contactPosition;
        private String createBy;
        private String currency;
        private String dataSources;
        /**
         * dateCreated, dateOfEstablishment, dateUpdated and submitTime are all text with no
         * parsing or format check. Comparing them as strings orders them correctly only if every
         * value uses one fixed-width format.
         */
        private String dateCreated;
        private String dateOfEstablishment;
        private String dateUpdated;
        private String enterpriseNature;
        private String enterpriseType;
        /**
         * Independent of enterpriseType: setting one leaves the other unchanged.
         */
        private String enterpriseType2;
        private String finance;
        /**
         * Another primitive boolean defaulting to false; its getter is isFlag, so introspection
         * exposes it as the property flag.
         */
        private boolean flag;
        /**
         * A String id here, while GuaranteeProductBean keeps its id as an int. Code that compares
         * ids across the nested beans has to convert one side first.
         */
        private String id;
        private String industry;
        private String legalRepresentativeIdentityCard;
        private String legalRepresentativeName;
        private String legalRepresentativePhone;
        private String logoFilePath;
        private String openingBankOfEnterprise;
        private String openingBankPerson;
        private String openingBankTel;
        private String provinces;
        private String provincesAndCities;
        private String provincesId;
        private String registerAddress;
        private String registerPhone;
        private String registerState;
        private String registrationAuthority;
        private String submitTime;
        /**
         * The code, its file path and its state are three independent strings. Updating the code
         * does not clear or change the path or the state.
         */
        private String unifiedSocialCreditCode;
        private String unifiedSocialCreditCodeFilePath;
        private String unifiedSocialCreditCodeState;
        private String updateBy;
        private String userState;
        private String websiteAddress;

        /**
         * Boolean properties use the is prefix, which JavaBeans introspection accepts for
         * primitive boolean and reads as the property applyProducing.
         */
        public boolean isApplyProducing() {
            return applyProducing;
        }

        public void setApplyProducing(boolean applyProducing) {
            this.applyProducing = applyProducing;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAttestationState() {
            return attestationState;
        }

        public void setAttestationState(String attestationState) {
            this.attestationState = attestationState;
        }

        public String getAuthorizationFilePath() {
            return authorizationFilePath;
        }

        public void setAuthorizationFilePath(String authorizationFilePath) {
            this.authorizationFilePath = authorizationFilePath;
        }

        public String getBasicAccount() {
            return basicAccount;
        }

        public void setBasicAccount(String basicAccount) {
            this.basicAccount = basicAccount;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactPosition() {
            return contactPosition;
        }

        public void setContactPosition(String contactPosition) {
            this.contactPosition = contactPosition;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDataSources() {
            return dataSources;
        }

        public void setDataSources(String dataSources) {
            this.dataSources = dataSources;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getDateOfEstablishment() {
            return dateOfEstablishment;
        }

        public void setDateOfEstablishment(String dateOfEstablishment) {
            this.dateOfEstablishment = dateOfEstablishment;
        }

        public String getDateUpdated() {
            return dateUpdated;
        }

        public void setDateUpdated(String dateUpdated) {
            this.dateUpdated = dateUpdated;
        }

        public String getEnterpriseNature() {
            return enterpriseNature;
        }

        public void setEnterpriseNature(String enterpriseNature) {
            this.enterpriseNature = enterpriseNature;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public void setEnterpriseType(String enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public String getEnterpriseType2() {
            return enterpriseType2;
        }

        public void setEnterpriseType2(String enterpriseType2) {
            this.enterpriseType2 = enterpriseType2;
        }

        public String getFinance() {
            return finance;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }

        /**
         * Returns false until setFlag(true) is called, because of the primitive default.
         */
        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Returns null until set, unlike the int id of GuaranteeProductBean, which reads 0.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getLegalRepresentativeIdentityCard() {
            return legalRepresentativeIdentityCard;
        }

        public void setLegalRepresentativeIdentityCard(String legalRepresentativeIdentityCard) {
            this.legalRepresentativeIdentityCard = legalRepresentativeIdentityCard;
        }

        public String getLegalRepresentativeName() {
            return legalRepresentativeName;
        }

        public void setLegalRepresentativeName(String legalRepresentativeName) {
            this.legalRepresentativeName = legalRepresentativeName;
        }

        public String getLegalRepresentativePhone() {
            return legalRepresentativePhone;
        }

        public void setLegalRepresentativePhone(String legalRepresentativePhone) {
            this.legalRepresentativePhone = legalRepresentativePhone;
        }

        public String getLogoFilePath() {
            return logoFilePath;
        }

        public void setLogoFilePath(String logoFilePath) {
            this.logoFilePath = logoFilePath;
        }

        public String getOpeningBankOfEnterprise() {
            return openingBankOfEnterprise;
        }

        public void setOpeningBankOfEnterprise(String openingBankOfEnterprise) {
            this.openingBankOfEnterprise = openingBankOfEnterprise;
        }

        public String getOpeningBankPerson() {
            return openingBankPerson;
        }

        public void setOpeningBankPerson(String openingBankPerson) {
            this.openingBankPerson = openingBankPerson;
        }

        public String getOpeningBankTel() {
            return openingBankTel;
        }

        public void setOpeningBankTel(String openingBankTel) {
            this.openingBankTel = openingBankTel;
        }

        public String getProvinces() {
            return provinces;
        }

        public void setProvinces(String provinces) {
            this.provinces = provinces;
        }

        public String getProvincesAndCities() {
            return provincesAndCities;
        }

        public void setProvincesAndCities(String provincesAndCities) {
            this.provincesAndCities = provincesAndCities;
        }

        public String getProvincesId() {
            return provincesId;
        }

        public void setProvincesId(String provincesId) {
            this.provincesId = provincesId;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }

        public void setRegisterPhone(String registerPhone) {
            this.registerPhone = registerPhone;
        }

        public String getRegisterState() {
            return registerState;
        }

        public void setRegisterState(String registerState) {
            this.registerState = registerState;
        }

        public String getRegistrationAuthority() {
            return registrationAuthority;
        }

        public void setRegistrationAuthority(String registrationAuthority) {
            this.registrationAuthority = registrationAuthority;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getUnifiedSocialCreditCode() {
            return unifiedSocialCreditCode;
        }

        public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
            this.unifiedSocialCreditCode = unifiedSocialCreditCode;
        }

        public String getUnifiedSocialCreditCodeFilePath() {
            return unifiedSocialCreditCodeFilePath;
        }

        public void setUnifiedSocialCreditCodeFilePath(String unifiedSocialCreditCodeFilePath) {
            this.unifiedSocialCreditCodeFilePath = unifiedSocialCreditCodeFilePath;
        }

        public String getUnifiedSocialCreditCodeState() {
            return unifiedSocialCreditCodeState;
        }

        public void setUnifiedSocialCreditCodeState(String unifiedSocialCreditCodeState) {
            this.unifiedSocialCreditCodeState = unifiedSocialCreditCodeState;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUserState() {
            return userState;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public String getWebsiteAddress() {
            return websiteAddress;
        }

        public void setWebsiteAddress(String websiteAddress) {
            this.websiteAddress = websiteAddress;
        }
    }

    /**
     * Holds one product's terms as text. rateStart and rateEnd are separate strings, so any range
     * check must parse both first. Compared as text, "10" sorts before "9" because '1' is less
     * than '9', even though 10 is numerically larger.
     */
    public static class GuaranteeProductBean implements Serializable{

        private String applicationCondition;
        private String contactPerson;
        private String contactPhone;
        private String forTheCustomer;
        private String guarantyStyle;
        /**
         * A primitive int, so it defaults to 0 and cannot be null. An unset id reads 0, which
         * looks the same as an explicit id of 0.
         */
        private int id;
        private String lengthOfMaturity;
        /**
         * Kept as text. Arithmetic on it needs parsing, and a null or non-numeric value makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String loanLimit;
        private String paymentMethod;
        private String productName;
        /**
         * productfilename and productfileurl are stored independently; setting one does not update
         * the other.
         */
        private String productfilename;
        private String productfileurl;
        /**
         * productlabel and productlabelstr are separate fields with no link kept between them by
         * this class.
         */
        private String productlabel;
        private String productlabelstr;
        private String productIntroduce;
        private String productTrait;
        private String rateEnd;
        private String supportArea;
        private String rateStart;
        private String submitMaterial;

        public String getForTheCustomer() {
            return forTheCustomer;
        }

        public void setForTheCustomer(String forTheCustomer) {
            this.forTheCustomer = forTheCustomer;
        }

        public String getProductlabel() {
            return productlabel;
        }

        public void setProductlabel(String productlabel) {
            this.productlabel = productlabel;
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

        public String getProductTrait() {
            return productTrait;
        }

        public void setProductTrait(String productTrait) {
            this.productTrait = productTrait;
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

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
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

        public String getLengthOfMaturity() {
            return lengthOfMaturity;
        }

        public void setLengthOfMaturity(String lengthOfMaturity) {
            this.lengthOfMaturity = lengthOfMaturity;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductfilename() {
            return productfilename;
        }

        public void setProductfilename(String productfilename) {
            this.productfilename = productfilename;
        }

        public String getProductlabelstr() {
            return productlabelstr;
        }

        public void setProductlabelstr(String productlabelstr) {
            this.productlabelstr = productlabelstr;
        }

        public String getProductfileurl() {
            return productfileurl;
        }

        public void setProductfileurl(String productfileurl) {
            this.productfileurl = productfileurl;
        }

        public String getLoanLimit() {
            return loanLimit;
        }

        public void setLoanLimit(String loanLimit) {
            this.loanLimit = loanLimit;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        /**
         * Returns the primitive value directly, so a product that never had its id set yields 0
         * rather than null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getRateStart() {
            return rateStart;
        }

        public void setRateStart(String rateStart) {
            this.rateStart = rateStart;
        }
    }

    /**
     * Holds one application's values, and every field is a String. Amounts and terms keep whatever
     * text the setter received, and nothing checks a value for emptiness, format or range.
     */
    public static class ApplyBean implements Serializable {
        /**
         * months : 融资年限（月）
         * money : 融资金额
         * auditNote : 备注
         * companyName : 企业名称
         * filePath : 相关证明文件路径
         * loanPurpose : 融资用途
         * contactPerson : 联系人
         * id : 申请ID
         * contactPhone : 联系电话
         * productName : 融资类型
         */

        private String months;
        /**
         * Held as text, so it must be parsed before any arithmetic. Joining "1000" and "500" with
         * + gives "1000500", not 1500.
         */
        private String money;
        /**
         * The camelCase createTime gives the property createTime, while AuditBean's createtime
         * gives the property createtime, so name-based mapping keeps them apart.
         */
        private String createTime;
        private String auditNote;
        /**
         * Separate from CompanyBean's companyName. Setting either one leaves the other unchanged,
         * so both must be set if they are meant to match.
         */
        private String companyName;
        private String filePath;
        private String loanPurpose;
        private String contactPerson;
        /**
         * Held apart from the auditstatus of each AuditBean in the outer list. No code derives one
         * from the other, so a new audit entry does not update this value.
         */
        private String auditStatus;
        private String id;
        private String contactPhone;
        private String productName;

        /**
         * Returns the raw text. Reading 12 months means calling Integer.parseInt("12"); a null
         * value makes parseInt throw NumberFormatException, so callers should check for null
         * first.
         */
        public String getMonths() {
            return months;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Stores the text as given, with no trimming, so surrounding spaces stay in place and make
         * a later Integer.parseInt throw NumberFormatException.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAuditNote() {
            return auditNote;
        }

        public void setAuditNote(String auditNote) {
            this.auditNote = auditNote;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getLoanPurpose() {
            return loanPurpose;
        }

        public void setLoanPurpose(String loanPurpose) {
            this.loanPurpose = loanPurpose;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        /**
         * Named getAuditStatus, so introspection exposes the property auditStatus, unlike
         * getAuditstatus on AuditBean.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getId() {
            return id;
        }

        /**
         * A String id, while GuaranteeProductBean uses an int. No conversion happens between them
         * here.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        /**
         * Independent of GuaranteeProductBean's productName. Setting one leaves the other
         * untouched, so the two can disagree unless the caller sets both.
         */
        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
