/*
 * Holds the signed-in account holder's query result as thirty-one private String fields with
 * getters and setters. It has the same field names as the home-page bean but is a separate,
 * unrelated class. Every value stays as the text received. No accessor validates, converts or
 * trims a value, and a null argument just clears the field.
 */
package com.zallatix.wmxt.model.gjj;

public class GjjLoginBean {

    //查询登录人信息返回值
    private String custid;
    private String lpaym;
    /**
     * birthday is stored as text, and no date format is parsed or enforced.
     */
    private String birthday;
    private String indipayamt;//本人月缴存额
    private String phone;
    private String bal;//贷款余额
    private String indiaccstate;
    /**
     * recode has no note here. Being a String, a code like "00" keeps its leading zero, so compare
     * it as text with equals.
     */
    private String recode;
    private String indipaysum;//本年累计缴存额
    private String accinstcode;
    private String khrq;//开户日期
    private String accnum;//个人公积金账号
    /**
     * sex stays as the raw code, and nothing here maps it to a label.
     */
    private String sex;//0-男，1-女
    private String loancontrnum;//贷款账号
    /**
     * msg is returned exactly as set and has no format rule here.
     */
    private String msg;
    private String indiprop;//缴存比例 个人/单位
    /**
     * zjlx is kept as a code string and is never checked against the noted list.
     */
    private String zjlx;//证件类型99其他、 10身份证、  20其它、  40户口本、  41 港澳居民来往内地通行证   、51台湾居民来往大陆通行证、   49护照、  60外国人居留证、 81香港身份证、82澳门身份证、83台湾身份证
    /**
     * accname1 and accname2 are independent of accname, and no setter fills one from another.
     */
    private String accname1;
    /**
     * operrole is text even though its roles are numbered, so "1" and "01" are different values
     * here.
     */
    private String operrole;//客户角色
            //1经办人，2负责人，3客户主管，4 业务主管
    private String ltransdate;//交易日期
    private String accname; // 公积金姓名
    private String unitaccnum; // 单位公积金账号
    private String grzhye;//个人余额
    private String accname2;
    private String unitaccname; // 单位公积金名称
    private String certinum; // 证件号码
    private String opercode; // 柜员号
    /**
     * Its note says this equals the individual amount, but the field has its own setter, so
     * setting indipayamt leaves unitpayamt untouched.
     */
    private String unitpayamt; // 本人月缴存额（与个人账号同值）
    private String basenum; // 机构代码
    /**
     * indiprop and unitprop share the same note yet are set independently.
     */
    private String unitprop; // 缴存比例 个人/单位
    /**
     * dkye and bal are both noted as loan balance but are separate fields, so setting one never
     * changes the other.
     */
    private String dkye; // 贷款余额

    /**
     * Accessors are ordered differently from the fields. Each getter returns only its same-named
     * field, and each setter only overwrites it.
     */
    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getOperrole() {
        return operrole;
    }

    public void setOperrole(String operrole) {
        this.operrole = operrole;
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

    public String getLpaym() {
        return lpaym;
    }

    public void setLpaym(String lpaym) {
        this.lpaym = lpaym;
    }

    public String getLoancontrnum() {
        return loancontrnum;
    }

    public void setLoancontrnum(String loancontrnum) {
        this.loancontrnum = loancontrnum;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getUnitprop() {
        return unitprop;
    }

    public void setUnitprop(String unitprop) {
        this.unitprop = unitprop;
    }

    public String getUnitpayamt() {
        return unitpayamt;
    }

    public void setUnitpayamt(String unitpayamt) {
        this.unitpayamt = unitpayamt;
    }

    public String getUnitaccnum() {
        return unitaccnum;
    }

    public void setUnitaccnum(String unitaccnum) {
        this.unitaccnum = unitaccnum;
    }

    public String getUnitaccname() {
        return unitaccname;
    }

    public void setUnitaccname(String unitaccname) {
        this.unitaccname = unitaccname;
    }

    public String getKhrq() {
        return khrq;
    }

    public void setKhrq(String khrq) {
        this.khrq = khrq;
    }

    public String getIndiprop() {
        return indiprop;
    }

    public void setIndiprop(String indiprop) {
        this.indiprop = indiprop;
    }

    public String getIndipaysum() {
        return indipaysum;
    }

    public void setIndipaysum(String indipaysum) {
        this.indipaysum = indipaysum;
    }

    public String getIndipayamt() {
        return indipayamt;
    }

    public void setIndipayamt(String indipayamt) {
        this.indipayamt = indipayamt;
    }

    public String getIndiaccstate() {
        return indiaccstate;
    }

    public void setIndiaccstate(String indiaccstate) {
        this.indiaccstate = indiaccstate;
    }

    public String getGrzhye() {
        return grzhye;
    }

    public void setGrzhye(String grzhye) {
        this.grzhye = grzhye;
    }

    /**
     * Returns dkye only, never bal, even though both are noted as loan balance.
     */
    public String getDkye() {
        return dkye;
    }

    public void setDkye(String dkye) {
        this.dkye = dkye;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBasenum() {
        return basenum;
    }

    public void setBasenum(String basenum) {
        this.basenum = basenum;
    }

    public String getBal() {
        return bal;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }

    public String getAccname1() {
        return accname1;
    }

    public void setAccname1(String accname1) {
        this.accname1 = accname1;
    }

    public String getAccname() {
        return accname;
    }

    public void setAccname(String accname) {
        this.accname = accname;
    }

    public String getAccinstcode() {
        return accinstcode;
    }

    public void setAccinstcode(String accinstcode) {
        this.accinstcode = accinstcode;
    }

    public String getAccname2() {
        return accname2;
    }

    public void setAccname2(String accname2) {
        this.accname2 = accname2;
    }

    public String getCertinum() {
        return certinum;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public String getAccnum() {
        return accnum;
    }

    public void setAccnum(String accnum) {
        this.accnum = accnum;
    }
}
