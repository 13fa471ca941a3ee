/*
 * Holds one health record upload as a tree of mutable JavaBeans. The outer object carries a single
 * RecordBean, three plain string fields and five lists, whose elements are the five other nested
 * types. Data moves only through public getters and setters, which store and return the very
 * references passed in, so nothing is validated, copied or defaulted, and any field never set
 * stays null. Each nested type overrides toString to print all of its own fields, while the outer
 * class keeps Object's default. No method depends on another, so fields can be filled in any
 * order.
 */
package com.zallatix.wmxt.model;

import java.util.List;

/**
 * Health record upload payload: the basic record plus its history sections.
 */
public class UpHealthRecordBean {

    /**
     * Unlike the section fields, the basic record is one object, not a list. It stays null until
     * setRecord is called, so reading getRecord().getName() on a bean that was never filled throws
     * NullPointerException.
     */
    private RecordBean record;
    /**
     * sxs, wss and sss are kept as single strings rather than lists of beans. Whatever structure
     * their content has is not modelled here, and each string is stored and returned unchanged.
     */
    private String sxs;
    private String wss;
    /**
     * Each section list holds elements of one nested type. The field keeps the exact list handed
     * to its setter, and null and empty lists are both stored as given, with no conversion between
     * them.
     */
    private List<JzsBean> jzs;
    private String sss;
    private List<JbsBean> jbs;
    private List<GmsBean> gms;
    private List<HjblysBean> hjblys;
    private List<CjqkBean> cjqk;

    /**
     * Returns the stored string itself, or null if setSss was never called. No getter in this
     * class creates a value lazily, so a missing section is seen as null rather than as an empty
     * value.
     */
    public String getSss() {
        return sss;
    }

    /**
     * Overwrites any earlier value without checks. Passing null clears the field, and an empty
     * string is kept as an empty string, distinct from null.
     */
    public void setSss(String sss) {
        this.sss = sss;
    }

    public String getWss() {
        return wss;
    }

    public void setWss(String wss) {
        this.wss = wss;
    }

    /**
     * Returns the same RecordBean object that was set, so editing it through this reference
     * changes the upload in place.
     */
    public RecordBean getRecord() {
        return record;
    }

    /**
     * Replacing the record drops the previous one without merging fields. A RecordBean set later
     * must therefore carry every value that should be uploaded.
     */
    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public String getSxs() {
        return sxs;
    }

    public void setSxs(String sxs) {
        this.sxs = sxs;
    }

    /**
     * Hands out the live list, not a copy. A caller doing getJzs().add(item) changes this bean's
     * contents directly. On a bean whose list was never set, that same call throws
     * NullPointerException because the field is null.
     */
    public List<JzsBean> getJzs() {
        return jzs;
    }

    /**
     * Stores the caller's list reference. If one list is passed to two beans, both see every later
     * change to it, so pass a fresh list per bean when they must stay independent.
     */
    public void setJzs(List<JzsBean> jzs) {
        this.jzs = jzs;
    }

    public List<JbsBean> getJbs() {
        return jbs;
    }

    public void setJbs(List<JbsBean> jbs) {
        this.jbs = jbs;
    }

    public List<GmsBean> getGms() {
        return gms;
    }

    public void setGms(List<GmsBean> gms) {
        this.gms = gms;
    }

    public List<HjblysBean> getHjblys() {
        return hjblys;
    }

    public void setHjblys(List<HjblysBean> hjblys) {
        this.hjblys = hjblys;
    }

    public List<CjqkBean> getCjqk() {
        return cjqk;
    }

    /**
     * Like the other section setters, this replaces the whole list at once. There is no method
     * that appends a single CjqkBean, so single items are added through getCjqk() after a list has
     * been set.
     */
    public void setCjqk(List<CjqkBean> cjqk) {
        this.cjqk = cjqk;
    }

    /**
     * The basic record of the upload: 44 string fields and 5 wildcard lists, each with a plain
     * getter and setter. As a static nested class it needs no outer instance, so it can be made
     * with new UpHealthRecordBean.RecordBean() and filled before setRecord. It declares no
     * constructor, so only the implicit public no-argument one exists. It keeps Object's equals
     * and hashCode, so two records holding equal values are still unequal and do not collapse in a
     * set.
     */
    public static class RecordBean {

        private String country;
        private String neighborhoodphone;
        private String nation;
        private String authororganizationText;
        /**
         * pid, sourceid, authororganization, authororganizationText and effectivetime also appear
         * in each section bean. Nothing here links the record's values to those in the list
         * elements, so keeping them consistent is up to whoever fills the upload.
         */
        private String pid;
        /**
         * Home and present address parts are two parallel sets of seven separate strings each:
         * province, city, county, town, village, house and postal code. Setting a home part never
         * copies it into the matching present part.
         */
        private String homeaddressvillage;
        private String presentaddresscity;
        private String abocode;
        private String educationcode;
        private String homeaddresscounty;
        private String presentaddresscounty;
        private String presentaddressvillage;
        private String presentaddresstown;
        private String presentaddresspostalcode;
        private String workunit;
        private String name;
        private String paymentMethod;
        private String homeaddresscity;
        private String rhbloodcode;
        /**
         * Date-like fields such as birthday and effectivetime are plain strings. No parsing or
         * format check happens on set, so any text, including an empty string, is stored and later
         * printed as-is.
         */
        private String birthday;
        private String mobilenumber;
        private String homeaddresshouse;
        private String homeaddresspostalcode;
        private String phrid;
        /**
         * contactname, contactphone, contactSex and contactRelationCode are four separate strings
         * with their own setters. Any subset may be set, and the rest stay null.
         */
        private String contactname;
        private String authororganization;
        private String effectivetime;
        private String contactRelationCode;
        private String presentaddressprovince;
        private String contactphone;
        private String sourceid;
        private String presentaddresshouse;
        private String homeaddresstown;
        private String homeaddressprovince;
        private String sex;
        private String familykitchenflogo;
        private String permanentaddressflag;
        private String maritalstatuscode;
        private String contactSex;
        private String authororganizationAddress;
        private String occupationcategorycode;
        /**
         * idcard and idcardcode are independent. Setting one leaves the other as it was, so both
         * must be set when both are meant to change.
         */
        private String idcard;
        private String idcardcode;
        private String inputusername;
        /**
         * The five list fields use the wildcard type List<?>. The setter therefore accepts a list
         * of any element type, such as List<String> or List<Integer>. Through this type, a caller
         * can read elements only as Object and can add nothing but null.
         */
        private List<?> fueltype;
        private List<?> kitchenventilationfcode;
        private List<?> familybathroomccode;
        private List<?> familywaterccode;
        private List<?> familycorraltype;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getNeighborhoodphone() {
            return neighborhoodphone;
        }

        public void setNeighborhoodphone(String neighborhoodphone) {
            this.neighborhoodphone = neighborhoodphone;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getHomeaddressvillage() {
            return homeaddressvillage;
        }

        public void setHomeaddressvillage(String homeaddressvillage) {
            this.homeaddressvillage = homeaddressvillage;
        }

        public String getPresentaddresscity() {
            return presentaddresscity;
        }

        public void setPresentaddresscity(String presentaddresscity) {
            this.presentaddresscity = presentaddresscity;
        }

        public String getAbocode() {
            return abocode;
        }

        public void setAbocode(String abocode) {
            this.abocode = abocode;
        }

        public String getEducationcode() {
            return educationcode;
        }

        public void setEducationcode(String educationcode) {
            this.educationcode = educationcode;
        }

        public String getHomeaddresscounty() {
            return homeaddresscounty;
        }

        public void setHomeaddresscounty(String homeaddresscounty) {
            this.homeaddresscounty = homeaddresscounty;
        }

        public String getPresentaddresscounty() {
            return presentaddresscounty;
        }

        public void setPresentaddresscounty(String presentaddresscounty) {
            this.presentaddresscounty = presentaddresscounty;
        }

        public String getPresentaddressvillage() {
            return presentaddressvillage;
        }

        public void setPresentaddressvillage(String presentaddressvillage) {
            this.presentaddressvillage = presentaddressvillage;
        }

        public String getPresentaddresstown() {
            return presentaddresstown;
        }

        public void setPresentaddresstown(String presentaddresstown) {
            this.presentaddresstown = presentaddresstown;
        }

        public String getPresentaddresspostalcode() {
            return presentaddresspostalcode;
        }

        public void setPresentaddresspostalcode(String presentaddresspostalcode) {
            this.presentaddresspostalcode = presentaddresspostalcode;
        }

        public String getWorkunit() {
            return workunit;
        }

        public void setWorkunit(String workunit) {
            this.workunit = workunit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getHomeaddresscity() {
            return homeaddresscity;
        }

        public void setHomeaddresscity(String homeaddresscity) {
            this.homeaddresscity = homeaddresscity;
        }

        public String getRhbloodcode() {
            return rhbloodcode;
        }

        public void setRhbloodcode(String rhbloodcode) {
            this.rhbloodcode = rhbloodcode;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobilenumber() {
            return mobilenumber;
        }

        public void setMobilenumber(String mobilenumber) {
            this.mobilenumber = mobilenumber;
        }

        public String getHomeaddresshouse() {
            return homeaddresshouse;
        }

        public void setHomeaddresshouse(String homeaddresshouse) {
            this.homeaddresshouse = homeaddresshouse;
        }

        public String getHomeaddresspostalcode() {
            return homeaddresspostalcode;
        }

        public void setHomeaddresspostalcode(String homeaddresspostalcode) {
            this.homeaddresspostalcode = homeaddresspostalcode;
        }

        public String getPhrid() {
            return phrid;
        }

        /**
         * phrid and pid are separate fields with separate accessors, and neither setter fills the
         * other.
         */
        public void setPhrid(String phrid) {
            this.phrid = phrid;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getContactRelationCode() {
            return contactRelationCode;
        }

        public void setContactRelationCode(String contactRelationCode) {
            this.contactRelationCode = contactRelationCode;
        }

        public String getPresentaddressprovince() {
            return presentaddressprovince;
        }

        public void setPresentaddressprovince(String presentaddressprovince) {
            this.presentaddressprovince = presentaddressprovince;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getPresentaddresshouse() {
            return presentaddresshouse;
        }

        public void setPresentaddresshouse(String presentaddresshouse) {
            this.presentaddresshouse = presentaddresshouse;
        }

        public String getHomeaddresstown() {
            return homeaddresstown;
        }

        public void setHomeaddresstown(String homeaddresstown) {
            this.homeaddresstown = homeaddresstown;
        }

        public String getHomeaddressprovince() {
            return homeaddressprovince;
        }

        public void setHomeaddressprovince(String homeaddressprovince) {
            this.homeaddressprovince = homeaddressprovince;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFamilykitchenflogo() {
            return familykitchenflogo;
        }

        public void setFamilykitchenflogo(String familykitchenflogo) {
            this.familykitchenflogo = familykitchenflogo;
        }

        public String getPermanentaddressflag() {
            return permanentaddressflag;
        }

        public void setPermanentaddressflag(String permanentaddressflag) {
            this.permanentaddressflag = permanentaddressflag;
        }

        public String getMaritalstatuscode() {
            return maritalstatuscode;
        }

        public void setMaritalstatuscode(String maritalstatuscode) {
            this.maritalstatuscode = maritalstatuscode;
        }

        public String getContactSex() {
            return contactSex;
        }

        public void setContactSex(String contactSex) {
            this.contactSex = contactSex;
        }

        public String getAuthororganizationAddress() {
            return authororganizationAddress;
        }

        public void setAuthororganizationAddress(String authororganizationAddress) {
            this.authororganizationAddress = authororganizationAddress;
        }

        public String getOccupationcategorycode() {
            return occupationcategorycode;
        }

        public void setOccupationcategorycode(String occupationcategorycode) {
            this.occupationcategorycode = occupationcategorycode;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcardcode() {
            return idcardcode;
        }

        public void setIdcardcode(String idcardcode) {
            this.idcardcode = idcardcode;
        }

        public String getInputusername() {
            return inputusername;
        }

        public void setInputusername(String inputusername) {
            this.inputusername = inputusername;
        }

        /**
         * Returns the stored list as List<?>. A caller that expects a certain element type must
         * cast each element, and a wrong guess throws ClassCastException at that cast, not when
         * the list was set.
         */
        public List<?> getFueltype() {
            return fueltype;
        }

        /**
         * Stores the list reference without copying it or checking its elements, so later changes
         * to the caller's list show up here.
         */
        public void setFueltype(List<?> fueltype) {
            this.fueltype = fueltype;
        }

        public List<?> getKitchenventilationfcode() {
            return kitchenventilationfcode;
        }

        public void setKitchenventilationfcode(List<?> kitchenventilationfcode) {
            this.kitchenventilationfcode = kitchenventilationfcode;
        }

        public List<?> getFamilybathroomccode() {
            return familybathroomccode;
        }

        public void setFamilybathroomccode(List<?> familybathroomccode) {
            this.familybathroomccode = familybathroomccode;
        }

        public List<?> getFamilywaterccode() {
            return familywaterccode;
        }

        public void setFamilywaterccode(List<?> familywaterccode) {
            this.familywaterccode = familywaterccode;
        }

        public List<?> getFamilycorraltype() {
            return familycorraltype;
        }

        public void setFamilycorraltype(List<?> familycorraltype) {
            this.familycorraltype = familycorraltype;
        }

        @Override
        public String toString() {
            // Builds one line with every field in declaration order. String fields appear between
            // single quotes; list fields appear without quotes. Concatenation turns null into the
            // text null, so an unset name prints as name='null', the same as a name set to the
            // string "null". An unset fueltype prints as fueltype=null, while an ArrayList holding
            // a and b prints as fueltype=[a, b].
            return "RecordBean{" +
                    "country='" + country + '\'' +
                    ", neighborhoodphone='" + neighborhoodphone + '\'' +
                    ", nation='" + nation + '\'' +
                    ", authororganizationText='" + authororganizationText + '\'' +
                    ", pid='" + pid + '\'' +
                    ", homeaddressvillage='" + homeaddressvillage + '\'' +
                    ", presentaddresscity='" + presentaddresscity + '\'' +
                    ", abocode='" + abocode + '\'' +
                    ", educationcode='" + educationcode + '\'' +
                    ", homeaddresscounty='" + homeaddresscounty + '\'' +
                    ", presentaddresscounty='" + presentaddresscounty + '\'' +
                    ", presentaddressvillage='" + presentaddressvillage + '\'' +
                    ", presentaddresstown='" + presentaddresstown + '\'' +
                    ", presentaddresspostalcode='" + presentaddresspostalcode + '\'' +
                    ", workunit='" + workunit + '\'' +
                    ", name='" + name + '\'' +
                    ", paymentMethod='" + paymentMethod + '\'' +
                    ", homeaddresscity='" + homeaddresscity + '\'' +
                    ", rhbloodcode='" + rhbloodcode + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", mobilenumber='" + mobilenumber + '\'' +
                    ", homeaddresshouse='" + homeaddresshouse + '\'' +
                    ", homeaddresspostalcode='" + homeaddresspostalcode + '\'' +
                    ", phrid='" + phrid + '\'' +
                    ", contactname='" + contactname + '\'' +
                    ", authororganization='" + authororganization + '\'' +
                    ", effectivetime='" + effectivetime + '\'' +
                    ", contactRelationCode='" + contactRelationCode + '\'' +
                    ", presentaddressprovince='" + presentaddressprovince + '\'' +
                    ", contactphone='" + contactphone + '\'' +
                    ", sourceid='" + sourceid + '\'' +
                    ", presentaddresshouse='" + presentaddresshouse + '\'' +
                    ", homeaddresstown='" + homeaddresstown + '\'' +
                    ", homeaddressprovince='" + homeaddressprovince + '\'' +
                    ", sex='" + sex + '\'' +
                    ", familykitchenflogo='" + familykitchenflogo + '\'' +
                    ", permanentaddressflag='" + permanentaddressflag + '\'' +
                    ", maritalstatuscode='" + maritalstatuscode + '\'' +
                    ", contactSex='" + contactSex + '\'' +
                    ", authororganizationAddress='" + authororganizationAddress + '\'' +
                    ", occupationcategorycode='" + occupationcategorycode + '\'' +
                    ", idcard='" + idcard + '\'' +
                    ", idcardcode='" + idcardcode + '\'' +
                    ", inputusername='" + inputusername + '\'' +
                    ", fueltype=" + fueltype +
                    ", kitchenventilationfcode=" + kitchenventilationfcode +
                    ", familybathroomccode=" + familybathroomccode +
                    ", familywaterccode=" + familywaterccode +
                    ", familycorraltype=" + familycorraltype +
                    '}';
        }
    }

    /**
     * Element type of the jzs list, with 16 string fields and their getters and setters. Its first
     * eight fields, sourceid through pid, are the same eight that open JbsBean, GmsBean,
     * HjblysBean and CjqkBean. No shared superclass holds them, so a change to one of those fields
     * has to be repeated in each of the five classes.
     */
    public static class JzsBean {

        /**
         * These leading fields have no link to the RecordBean's own sourceid, authororganization,
         * effectivetime, authororganizationText and pid. Copying matching values into each element
         * is left to the code that builds the upload.
         */
        private String sourceid;
        private String authororganization;
        private String manaunit;
        private String effectivetime;
        private String orgCode;
        private String authororganizationText;
        /**
         * manaunit, orgCode and lkMpiPatient appear in all five section beans but have no
         * counterpart field in RecordBean.
         */
        private String lkMpiPatient;
        private String pid;
        /**
         * Accessor names follow the field spelling exactly, as in getPerssonname, getPerssonidcard
         * and getPerssonidcardcode. Any code or mapping that works by property name must use that
         * same spelling.
         */
        private String perssonname;
        private String familydisease;
        private String geneticDiseaseName;
        private String perssonidcardcode;
        private String perssonidcard;
        /**
         * familydisease and familydiseasecode are separate strings. Setting one leaves the other
         * unchanged, so the two can disagree unless the caller sets both.
         */
        private String familydiseasecode;
        private String historygendiseases;
        private String relationcode;

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getManaunit() {
            return manaunit;
        }

        public void setManaunit(String manaunit) {
            this.manaunit = manaunit;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getLkMpiPatient() {
            return lkMpiPatient;
        }

        public void setLkMpiPatient(String lkMpiPatient) {
            this.lkMpiPatient = lkMpiPatient;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPerssonname() {
            return perssonname;
        }

        public void setPerssonname(String perssonname) {
            this.perssonname = perssonname;
        }

        public String getFamilydisease() {
            return familydisease;
        }

        public void setFamilydisease(String familydisease) {
            this.familydisease = familydisease;
        }

        public String getGeneticDiseaseName() {
            return geneticDiseaseName;
        }

        public void setGeneticDiseaseName(String geneticDiseaseName) {
            this.geneticDiseaseName = geneticDiseaseName;
        }

        public String getPerssonidcardcode() {
            return perssonidcardcode;
        }

        public void setPerssonidcardcode(String perssonidcardcode) {
            this.perssonidcardcode = perssonidcardcode;
        }

        public String getPerssonidcard() {
            return perssonidcard;
        }

        public void setPerssonidcard(String perssonidcard) {
            this.perssonidcard = perssonidcard;
        }

        public String getFamilydiseasecode() {
            return familydiseasecode;
        }

        public void setFamilydiseasecode(String familydiseasecode) {
            this.familydiseasecode = familydiseasecode;
        }

        public String getHistorygendiseases() {
            return historygendiseases;
        }

        public void setHistorygendiseases(String historygendiseases) {
            this.historygendiseases = historygendiseases;
        }

        public String getRelationcode() {
            return relationcode;
        }

        public void setRelationcode(String relationcode) {
            this.relationcode = relationcode;
        }

        @Override
        public String toString() {
            // Prints all 16 fields as name='value' pairs in declaration order, with every value
            // quoted since each field is a String. For a bean with only pid set to p1, the output
            // starts JzsBean{sourceid='null', authororganization='null' and contains pid='p1'.
            return "JzsBean{" +
                    "sourceid='" + sourceid + '\'' +
                    ", authororganization='" + authororganization + '\'' +
                    ", manaunit='" + manaunit + '\'' +
                    ", effectivetime='" + effectivetime + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", authororganizationText='" + authororganizationText + '\'' +
                    ", lkMpiPatient='" + lkMpiPatient + '\'' +
                    ", pid='" + pid + '\'' +
                    ", perssonname='" + perssonname + '\'' +
                    ", familydisease='" + familydisease + '\'' +
                    ", geneticDiseaseName='" + geneticDiseaseName + '\'' +
                    ", perssonidcardcode='" + perssonidcardcode + '\'' +
                    ", perssonidcard='" + perssonidcard + '\'' +
                    ", familydiseasecode='" + familydiseasecode + '\'' +
                    ", historygendiseases='" + historygendiseases + '\'' +
                    ", relationcode='" + relationcode + '\'' +
                    '}';
        }
    }

    /**
     * Element type of the jbs list: the eight shared leading fields plus jbbm, qzrq and jbmc, for
     * eleven strings in all, each stored exactly as set.
     */
    public static class JbsBean {

        private String sourceid;
        private String authororganization;
        private String manaunit;
        private String effectivetime;
        private String orgCode;
        private String authororganizationText;
        private String lkMpiPatient;
        private String pid;
        /**
         * jbbm, qzrq and jbmc are independent strings. Nothing ties them together or checks their
         * format, so any combination is accepted, including all three null.
         */
        private String jbbm;
        private String qzrq;
        private String jbmc;

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getManaunit() {
            return manaunit;
        }

        public void setManaunit(String manaunit) {
            this.manaunit = manaunit;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getLkMpiPatient() {
            return lkMpiPatient;
        }

        public void setLkMpiPatient(String lkMpiPatient) {
            this.lkMpiPatient = lkMpiPatient;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getJbbm() {
            return jbbm;
        }

        public void setJbbm(String jbbm) {
            this.jbbm = jbbm;
        }

        public String getQzrq() {
            return qzrq;
        }

        public void setQzrq(String qzrq) {
            this.qzrq = qzrq;
        }

        public String getJbmc() {
            return jbmc;
        }

        public void setJbmc(String jbmc) {
            this.jbmc = jbmc;
        }

        @Override
        public String toString() {
            // Eleven quoted pairs in declaration order. With nothing set, the result is JbsBean{
            // followed by eleven name='null' pairs and a closing brace, so printing never throws
            // on null fields.
            return "JbsBean{" +
                    "sourceid='" + sourceid + '\'' +
                    ", authororganization='" + authororganization + '\'' +
                    ", manaunit='" + manaunit + '\'' +
                    ", effectivetime='" + effectivetime + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", authororganizationText='" + authororganizationText + '\'' +
                    ", lkMpiPatient='" + lkMpiPatient + '\'' +
                    ", pid='" + pid + '\'' +
                    ", jbbm='" + jbbm + '\'' +
                    ", qzrq='" + qzrq + '\'' +
                    ", jbmc='" + jbmc + '\'' +
                    '}';
        }
    }

    /**
     * Element type of the gms list: the eight shared leading fields and one more string,
     * encodingallergencode, for nine fields in all.
     */
    public static class GmsBean {

        private String sourceid;
        private String authororganization;
        private String manaunit;
        private String effectivetime;
        private String orgCode;
        private String authororganizationText;
        private String lkMpiPatient;
        private String pid;
        /**
         * Only one such value fits per element, because the field is a single String rather than a
         * list.
         */
        private String encodingallergencode;

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getManaunit() {
            return manaunit;
        }

        public void setManaunit(String manaunit) {
            this.manaunit = manaunit;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getLkMpiPatient() {
            return lkMpiPatient;
        }

        public void setLkMpiPatient(String lkMpiPatient) {
            this.lkMpiPatient = lkMpiPatient;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getEncodingallergencode() {
            return encodingallergencode;
        }

        public void setEncodingallergencode(String encodingallergencode) {
            this.encodingallergencode = encodingallergencode;
        }

        @Override
        public String toString() {
            // Values go between single quotes without escaping. A value that itself contains a
            // quote, such as a'b, prints as encodingallergencode='a'b', so this output cannot be
            // split back into fields reliably.
            return "GmsBean{" +
                    "sourceid='" + sourceid + '\'' +
                    ", authororganization='" + authororganization + '\'' +
                    ", manaunit='" + manaunit + '\'' +
                    ", effectivetime='" + effectivetime + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", authororganizationText='" + authororganizationText + '\'' +
                    ", lkMpiPatient='" + lkMpiPatient + '\'' +
                    ", pid='" + pid + '\'' +
                    ", encodingallergencode='" + encodingallergencode + '\'' +
                    '}';
        }
    }

    /**
     * Element type of the hjblys list: the eight shared leading fields plus environmentaleactors,
     * for nine strings in all. Its accessors, getEnvironmentaleactors and setEnvironmentaleactors,
     * must be used in exactly that spelling.
     */
    public static class HjblysBean {

        private String sourceid;
        private String authororganization;
        private String manaunit;
        private String effectivetime;
        private String orgCode;
        private String authororganizationText;
        private String lkMpiPatient;
        private String pid;
        private String environmentaleactors;

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getManaunit() {
            return manaunit;
        }

        public void setManaunit(String manaunit) {
            this.manaunit = manaunit;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getLkMpiPatient() {
            return lkMpiPatient;
        }

        public void setLkMpiPatient(String lkMpiPatient) {
            this.lkMpiPatient = lkMpiPatient;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getEnvironmentaleactors() {
            return environmentaleactors;
        }

        public void setEnvironmentaleactors(String environmentaleactors) {
            this.environmentaleactors = environmentaleactors;
        }

        @Override
        public String toString() {
            // Same format as the other section beans. A list of these printed through
            // List.toString reads as [HjblysBean{...}, HjblysBean{...}], with one entry per
            // element in list order.
            return "HjblysBean{" +
                    "sourceid='" + sourceid + '\'' +
                    ", authororganization='" + authororganization + '\'' +
                    ", manaunit='" + manaunit + '\'' +
                    ", effectivetime='" + effectivetime + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", authororganizationText='" + authororganizationText + '\'' +
                    ", lkMpiPatient='" + lkMpiPatient + '\'' +
                    ", pid='" + pid + '\'' +
                    ", environmentaleactors='" + environmentaleactors + '\'' +
                    '}';
        }
    }

    /**
     * Element type of the cjqk list: the eight shared leading fields plus disabilitystatus and
     * disabilityocctime, for ten strings in all.
     */
    public static class CjqkBean {

        private String sourceid;
        private String authororganization;
        private String manaunit;
        private String effectivetime;
        private String orgCode;
        private String authororganizationText;
        private String lkMpiPatient;
        private String pid;
        /**
         * disabilitystatus and disabilityocctime are set independently. A time can be stored
         * without a status, and the reverse, because neither setter looks at the other field.
         */
        private String disabilitystatus;
        /**
         * Held as a plain String like the other time fields, so no format is enforced when it is
         * set.
         */
        private String disabilityocctime;

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getManaunit() {
            return manaunit;
        }

        public void setManaunit(String manaunit) {
            this.manaunit = manaunit;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public String getLkMpiPatient() {
            return lkMpiPatient;
        }

        public void setLkMpiPatient(String lkMpiPatient) {
            this.lkMpiPatient = lkMpiPatient;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getDisabilitystatus() {
            return disabilitystatus;
        }

        public void setDisabilitystatus(String disabilitystatus) {
            this.disabilitystatus = disabilitystatus;
        }

        public String getDisabilityocctime() {
            return disabilityocctime;
        }

        public void setDisabilityocctime(String disabilityocctime) {
            this.disabilityocctime = disabilityocctime;
        }

        @Override
        public String toString() {
            // Ten quoted pairs ending with disabilityocctime. For an element with only
            // disabilitystatus set to x, the output ends with disabilitystatus='x',
            // disabilityocctime='null'}.
            return "CjqkBean{" +
                    "sourceid='" + sourceid + '\'' +
                    ", authororganization='" + authororganization + '\'' +
                    ", manaunit='" + manaunit + '\'' +
                    ", effectivetime='" + effectivetime + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", authororganizationText='" + authororganizationText + '\'' +
                    ", lkMpiPatient='" + lkMpiPatient + '\'' +
                    ", pid='" + pid + '\'' +
                    ", disabilitystatus='" + disabilitystatus + '\'' +
                    ", disabilityocctime='" + disabilityocctime + '\'' +
                    '}';
        }
    }
}
