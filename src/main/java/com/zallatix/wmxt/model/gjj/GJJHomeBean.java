/*
 * Holds one account holder's home-page query result as thirty-one private String fields, each with
 * its own getter and setter. Amounts, balances, ratios, codes and dates all stay as the text
 * received. No accessor validates, trims or converts a value, and passing null to a setter simply
 * clears that field.
 */
package com.zallatix.wmxt.model.gjj;

public class GJJHomeBean {

    /**
     * Every field is a String, so values such as amounts keep leading zeros and formatting exactly
     * as received. Arithmetic needs the caller to parse them first.
     */
    private String custid;// 客户号码
    private String lpaym; // 本期应还款
    private String birthday;
    private String indipayamt; // 本人月缴存额
    private String phone;// 预留手机号
    private String bal; // 贷款余额
    private String indiaccstate;
    /**
     * Because recode is text, a success check must compare strings with equals. Parsing would lose
     * the distinction: "00" and "0" both parse to 0.
     */
    private String recode; // 00：成功，01：失败
    private String indipaysum; // 本年累计缴存额
    private String accinstcode;
    private String khrq; // 开户日期
    private String accnum; // 个人公积金账号
    /**
     * sex stays as the raw code text, and no mapping to a label happens here.
     */
    private String sex; // 0-男，1-女
    private String loancontrnum; // 贷款账号
    /**
     * msg has no fixed format here and is returned exactly as set.
     */
    private String msg;
    private String indiprop; // 缴存比例 个人/单位
    /**
     * zjlx is stored as a code string and is neither checked against the noted codes nor
     * translated.
     */
    private String zjlx; // 证件类型99其他、 10身份证、 20其它、 40户口本、 41 港澳居民来往内地通行证 、51台湾居民来往大陆通行证、 49护照、 60外国人居留证、81香港身份证、 82澳门身份证、 83台湾身份证
    /**
     * accname1 and accname2 are separate from accname, and nothing here fills one from another.
     */
    private String accname1;
    private String operrole; // 客户角色1经办人，2负责人，3客户主管，4 业务主管
    private String ltransdate; // 交易日期
    private String accname; // 公积金姓名
    private String unitaccnum; // 单位公积金账号
    private String grzhye; // 个人余额
    private String accname2;
    private String unitaccname; // 单位公积金名称
    private String certinum; // 证件号码
    private String opercode; // 柜员号
    /**
     * unitpayamt has its own setter, so the equality in its note is not enforced. Setting
     * indipayamt leaves unitpayamt unchanged.
     */
    private String unitpayamt; // 本人月缴存额（与个人账号同值）
    private String basenum; // 机构代码
    /**
     * indiprop and unitprop carry the same note but are independent, and each setter changes only
     * its own field.
     */
    private String unitprop; // 缴存比例 个人/单位
    /**
     * dkye is separate from bal, so a getter for one never reflects a value set through the other.
     */
    private String dkye;

    /**
     * Accessors follow a different order from the fields. Each getter returns only its same-named
     * field, and each setter only overwrites it.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * birthday is kept as text with no date parsing, so its format depends entirely on what was
     * set.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAccnum() {
        return accnum;
    }

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getUnitaccname() {
        return unitaccname;
    }

    public void setUnitaccname(String unitaccname) {
        this.unitaccname = unitaccname;
    }

    public String getBal() {
        return bal;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }

    public String getOpercode() {
        return opercode;
    }

    public void setOpercode(String opercode) {
        this.opercode = opercode;
    }

    public String getLtransdate() {
        return ltransdate;
    }

    public void setLtransdate(String ltransdate) {
        this.ltransdate = ltransdate;
    }

    public String getIndipayamt() {
        return indipayamt;
    }

    public void setIndipayamt(String indipayamt) {
        this.indipayamt = indipayamt;
    }

    public String getIndipaysum() {
        return indipaysum;
    }

    public void setIndipaysum(String indipaysum) {
        this.indipaysum = indipaysum;
    }

    public String getLpaym() {
        return lpaym;
    }

    public void setLpaym(String lpaym) {
        this.lpaym = lpaym;
    }

    public String getAccname() {
        return accname;
    }

    public void setAccname(String accname) {
        this.accname = accname;
    }

    public String getAccname2() {
        return accname2;
    }

    public void setAccname2(String accname2) {
        this.accname2 = accname2;
    }

    public String getIndiaccstate() {
        return indiaccstate;
    }

    public void setIndiaccstate(String indiaccstate) {
        this.indiaccstate = indiaccstate;
    }

    public String getAccname1() {
        return accname1;
    }

    public void setAccname1(String accname1) {
        this.accname1 = accname1;
    }

    public String getIndiprop() {
        return indiprop;
    }

    public void setIndiprop(String indiprop) {
        this.indiprop = indiprop;
    }

    /**
     * Returns the raw code, or null if it was never set, so a success check should handle null
     * before comparing.
     */
    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUnitaccnum() {
        return unitaccnum;
    }

    public void setUnitaccnum(String unitaccnum) {
        this.unitaccnum = unitaccnum;
    }

    public String getGrzhye() {
        return grzhye;
    }

    public void setGrzhye(String grzhye) {
        this.grzhye = grzhye;
    }

    public String getCertinum() {
        return certinum;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public String getAccinstcode() {
        return accinstcode;
    }

    public void setAccinstcode(String accinstcode) {
        this.accinstcode = accinstcode;
    }

    public String getKhrq() {
        return khrq;
    }

    public void setKhrq(String khrq) {
        this.khrq = khrq;
    }

    public String getUnitpayamt() {
        return unitpayamt;
    }

    public void setUnitpayamt(String unitpayamt) {
        this.unitpayamt = unitpayamt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOperrole() {
        return operrole;
    }

    public void setOperrole(String operrole) {
        this.operrole = operrole;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getBasenum() {
        return basenum;
    }

    public void setBasenum(String basenum) {
        this.basenum = basenum;
    }

    public String getLoancontrnum() {
        return loancontrnum;
    }

    public void setLoancontrnum(String loancontrnum) {
        this.loancontrnum = loancontrnum;
    }

    public String getUnitprop() {
        return unitprop;
    }

    public void setUnitprop(String unitprop) {
        this.unitprop = unitprop;
    }

    public String getDkye() {
        return dkye;
    }

    public void setDkye(String dkye) {
        this.dkye = dkye;
    }
}
