/*
 * Holds a list of visit records, each a flat set of text and untyped values reached through plain
 * get/set pairs. The outer class only wraps the list, and all of a visit's data lives in the
 * static nested class. Callers create nested instances, fill them through setters and pass the
 * list to setDiabetesFollowUpVisitVoList. No method validates, converts or derives anything, and
 * every field is a reference type with only the default constructor, so each starts as null until
 * its setter runs.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class UpDiabetesFollowUpVisitBean {


    /**
     * Null until the setter runs, so a reader must handle null as well as an empty list. The
     * reference is stored as given rather than copied.
     */
    private List<DiabetesFollowUpVisitVoListBean> diabetesFollowUpVisitVoList;

    /**
     * Returns the stored reference itself, so adding or removing elements through the returned
     * list changes this bean's contents as well.
     */
    public List<DiabetesFollowUpVisitVoListBean> getDiabetesFollowUpVisitVoList() {
        return diabetesFollowUpVisitVoList;
    }

    /**
     * Replaces the whole list in one step, and passing null clears it. No copy is taken, so later
     * changes the caller makes to the passed list stay visible here.
     */
    public void setDiabetesFollowUpVisitVoList(List<DiabetesFollowUpVisitVoListBean> diabetesFollowUpVisitVoList) {
        this.diabetesFollowUpVisitVoList = diabetesFollowUpVisitVoList;
    }

    /**
     * Declared static so it can be created with new DiabetesFollowUpVisitVoListBean() without an
     * outer instance, which code that builds objects through a no-argument constructor needs.
     * Nothing links an instance back to the wrapper that lists it, so the same record object can
     * sit in several lists at once.
     */
    public static class DiabetesFollowUpVisitVoListBean {

        /**
         * sourceid, pid, phrid and visitid are held as text and never checked for presence or
         * uniqueness, so a list may hold two records with the same visitid. Compared as strings,
         * "007" and "7" count as different values.
         */
        private String sourceid;
        /**
         * effectivetime, visitdate and nextvisitdate are plain strings with no enforced format.
         * Ordering them with compareTo matches time order only when every value uses the same
         * zero-padded layout with the largest unit first.
         */
        private String effectivetime;
        private String authororganization;
        private String authororganizationText;
        /**
         * Fields typed Object accept any value, and their getters return exactly what was stored.
         * A reader must test with instanceof before casting, or a value of an unexpected type
         * throws ClassCastException. Null is the unset state.
         */
        private Object intoauthororganizationText;
        private String pid;
        private String phrid;
        private String visitid;
        private String visitdate;
        private String visitway;
        private Object symptomscode;
        private Object symptoms;
        private Object everauthororganizationText;
        /**
         * constriction and diastolic are stored as text with no numeric check, so "abc" or "" is
         * accepted. Integer.parseInt on either value throws NumberFormatException, so arithmetic
         * needs a guarded parse.
         */
        private String constriction;
        private String diastolic;
        /**
         * temperature is Object while the neighbouring measures are String, so code that handles
         * every measure as text cannot assume this one is a String.
         */
        private Object temperature;
        /**
         * weight, height and bmi are independent. Setting weight to "70" and height to "175"
         * leaves bmi at whatever it held before (null by default), because nothing recomputes it.
         */
        private String weight;
        /**
         * Each target field (targetweight, targetbmi, targetsmokecount, targetdrinkcount,
         * targettraintimesweek, targettrainminute, targetmainintake) is a separate value with no
         * link to its current counterpart. The bean never compares the two or copies one into the
         * other.
         */
        private String targetweight;
        private String height;
        private String bmi;
        private String targetbmi;
        private String footpulsesign;
        private Object signs;
        /**
         * smokeflag is text while smokestartage and smokeendage are Object. Setting the flag
         * neither clears nor requires the age fields, so a record can hold ages alongside any flag
         * value.
         */
        private String smokeflag;
        private Object smokestartage;
        private String smokecount;
        private String targetsmokecount;
        private Object smokeendage;
        private Object drinkstartage;
        private Object drinkfreqcode;
        private Object drinktypecode;
        private String drinkcount;
        private String targetdrinkcount;
        /**
         * The flag-like fields are not booleans. drunkenflag, adversereactionsflag and glycopenia
         * are String, while drinkingendflag and referralflag are Object, and no set of allowed
         * values is enforced for any of them.
         */
        private String drunkenflag;
        private Object drinkingendage;
        private Object drinkingendflag;
        private String traintimesweek;
        private String targettraintimesweek;
        private String trainminute;
        private String targettrainminute;
        private Object exercisetime;
        private Object exerciseinstruction;
        /**
         * saltclassificationcode and its target partner targetsaltccode are both Object, so unlike
         * most current/target pairs here they are not guaranteed to hold text.
         */
        private Object saltclassificationcode;
        private Object targetsaltccode;
        private String mainintake;
        private String targetmainintake;
        private Object eatehabitcode;
        private Object evaluationcategorycode;
        private Object psychologystatuscode;
        private Object psychologychange;
        private Object obeydoctorevalution;
        /**
         * fbs is String while pbs and glycosylatedprotein are Object. A reader handling these
         * three together must branch on type rather than treat them alike.
         */
        private String fbs;
        private Object pbs;
        private Object glycosylatedprotein;
        private Object auxiliarycheck;
        private Object assistexamresult;
        private Object checkstaffname;
        private Object checkdate;
        /**
         * medicine is Object and may hold any value, including a mutable collection. The getter
         * hands back that same object, so changes through it reach this record.
         */
        private Object medicine;
        /**
         * adversereactionsflag and adversereactions are stored independently. Clearing the flag
         * leaves any stored reactions in place.
         */
        private String adversereactionsflag;
        private Object adversereactions;
        private String glycopenia;
        private Object visitresultevalution;
        /**
         * Admission and discharge values are untyped and unchecked, so a discharge value that
         * precedes the admission value is stored without complaint.
         */
        private Object admissiondatetime;
        private Object admissionreason;
        private Object dischargeddate;
        /**
         * oldauthororganizationText is String while the similarly named intoauthororganizationText
         * and everauthororganizationText are Object, so they cannot be handled through one typed
         * path.
         */
        private String oldauthororganizationText;
        private Object oldmedicalid;
        private Object familyhospitalbedtime;
        private Object familyhospitalbedreason;
        private Object familyhbedcancletime;
        private Object oldfamilyhbedid;
        private Object oxygentime;
        private Object referralreason;
        private Object intoorganizationname;
        private Object frequence;
        private String nextvisitdate;
        private String visitdoctor;
        private Object auxiliaryExaminationOther;
        private Object drugUseState;
        private Object complicationCode;
        private Object referralflag;
        private String authororganizationAddress;
        private Object neighborhoodphone;
        /**
         * name, followUpName, orgCode and lkMpiPatient are declared last, but their accessors
         * appear first or last in the class. Declaration order has no effect on behaviour.
         */
        private String name;
        private String followUpName;
        private String orgCode;
        /**
         * The accessors are getLkMpiPatient and setLkMpiPatient. JavaBeans introspection
         * lowercases only the first letter here, so the property name stays lkMpiPatient.
         */
        private String lkMpiPatient;

        /**
         * Returns the stored text unchanged. It is null until setName runs, and an empty string is
         * kept as-is rather than turned into null.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFollowUpName() {
            return followUpName;
        }

        public void setFollowUpName(String followUpName) {
            this.followUpName = followUpName;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        /**
         * Returns the raw stored object with no cast. The caller decides what type to expect.
         */
        public Object getIntoauthororganizationText() {
            return intoauthororganizationText;
        }

        public void setIntoauthororganizationText(Object intoauthororganizationText) {
            this.intoauthororganizationText = intoauthororganizationText;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPhrid() {
            return phrid;
        }

        public void setPhrid(String phrid) {
            this.phrid = phrid;
        }

        public String getVisitid() {
            return visitid;
        }

        public void setVisitid(String visitid) {
            this.visitid = visitid;
        }

        public String getVisitdate() {
            return visitdate;
        }

        public void setVisitdate(String visitdate) {
            this.visitdate = visitdate;
        }

        public String getVisitway() {
            return visitway;
        }

        public void setVisitway(String visitway) {
            this.visitway = visitway;
        }

        public Object getSymptomscode() {
            return symptomscode;
        }

        public void setSymptomscode(Object symptomscode) {
            this.symptomscode = symptomscode;
        }

        public Object getSymptoms() {
            return symptoms;
        }

        public void setSymptoms(Object symptoms) {
            this.symptoms = symptoms;
        }

        public Object getEverauthororganizationText() {
            return everauthororganizationText;
        }

        public void setEverauthororganizationText(Object everauthororganizationText) {
            this.everauthororganizationText = everauthororganizationText;
        }

        public String getConstriction() {
            return constriction;
        }

        public void setConstriction(String constriction) {
            this.constriction = constriction;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(String diastolic) {
            this.diastolic = diastolic;
        }

        public Object getTemperature() {
            return temperature;
        }

        public void setTemperature(Object temperature) {
            this.temperature = temperature;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getTargetweight() {
            return targetweight;
        }

        public void setTargetweight(String targetweight) {
            this.targetweight = targetweight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * Returns only what setBmi stored. It is never computed from weight or height, so it can
         * disagree with them.
         */
        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getTargetbmi() {
            return targetbmi;
        }

        public void setTargetbmi(String targetbmi) {
            this.targetbmi = targetbmi;
        }

        public String getFootpulsesign() {
            return footpulsesign;
        }

        public void setFootpulsesign(String footpulsesign) {
            this.footpulsesign = footpulsesign;
        }

        public Object getSigns() {
            return signs;
        }

        public void setSigns(Object signs) {
            this.signs = signs;
        }

        public String getSmokeflag() {
            return smokeflag;
        }

        public void setSmokeflag(String smokeflag) {
            this.smokeflag = smokeflag;
        }

        public Object getSmokestartage() {
            return smokestartage;
        }

        public void setSmokestartage(Object smokestartage) {
            this.smokestartage = smokestartage;
        }

        public String getSmokecount() {
            return smokecount;
        }

        public void setSmokecount(String smokecount) {
            this.smokecount = smokecount;
        }

        public String getTargetsmokecount() {
            return targetsmokecount;
        }

        public void setTargetsmokecount(String targetsmokecount) {
            this.targetsmokecount = targetsmokecount;
        }

        public Object getSmokeendage() {
            return smokeendage;
        }

        public void setSmokeendage(Object smokeendage) {
            this.smokeendage = smokeendage;
        }

        public Object getDrinkstartage() {
            return drinkstartage;
        }

        public void setDrinkstartage(Object drinkstartage) {
            this.drinkstartage = drinkstartage;
        }

        public Object getDrinkfreqcode() {
            return drinkfreqcode;
        }

        public void setDrinkfreqcode(Object drinkfreqcode) {
            this.drinkfreqcode = drinkfreqcode;
        }

        public Object getDrinktypecode() {
            return drinktypecode;
        }

        public void setDrinktypecode(Object drinktypecode) {
            this.drinktypecode = drinktypecode;
        }

        public String getDrinkcount() {
            return drinkcount;
        }

        public void setDrinkcount(String drinkcount) {
            this.drinkcount = drinkcount;
        }

        public String getTargetdrinkcount() {
            return targetdrinkcount;
        }

        public void setTargetdrinkcount(String targetdrinkcount) {
            this.targetdrinkcount = targetdrinkcount;
        }

        public String getDrunkenflag() {
            return drunkenflag;
        }

        public void setDrunkenflag(String drunkenflag) {
            this.drunkenflag = drunkenflag;
        }

        public Object getDrinkingendage() {
            return drinkingendage;
        }

        public void setDrinkingendage(Object drinkingendage) {
            this.drinkingendage = drinkingendage;
        }

        public Object getDrinkingendflag() {
            return drinkingendflag;
        }

        public void setDrinkingendflag(Object drinkingendflag) {
            this.drinkingendflag = drinkingendflag;
        }

        public String getTraintimesweek() {
            return traintimesweek;
        }

        public void setTraintimesweek(String traintimesweek) {
            this.traintimesweek = traintimesweek;
        }

        public String getTargettraintimesweek() {
            return targettraintimesweek;
        }

        public void setTargettraintimesweek(String targettraintimesweek) {
            this.targettraintimesweek = targettraintimesweek;
        }

        public String getTrainminute() {
            return trainminute;
        }

        public void setTrainminute(String trainminute) {
            this.trainminute = trainminute;
        }

        public String getTargettrainminute() {
            return targettrainminute;
        }

        public void setTargettrainminute(String targettrainminute) {
            this.targettrainminute = targettrainminute;
        }

        public Object getExercisetime() {
            return exercisetime;
        }

        public void setExercisetime(Object exercisetime) {
            this.exercisetime = exercisetime;
        }

        public Object getExerciseinstruction() {
            return exerciseinstruction;
        }

        public void setExerciseinstruction(Object exerciseinstruction) {
            this.exerciseinstruction = exerciseinstruction;
        }

        public Object getSaltclassificationcode() {
            return saltclassificationcode;
        }

        public void setSaltclassificationcode(Object saltclassificationcode) {
            this.saltclassificationcode = saltclassificationcode;
        }

        public Object getTargetsaltccode() {
            return targetsaltccode;
        }

        public void setTargetsaltccode(Object targetsaltccode) {
            this.targetsaltccode = targetsaltccode;
        }

        public String getMainintake() {
            return mainintake;
        }

        public void setMainintake(String mainintake) {
            this.mainintake = mainintake;
        }

        public String getTargetmainintake() {
            return targetmainintake;
        }

        public void setTargetmainintake(String targetmainintake) {
            this.targetmainintake = targetmainintake;
        }

        public Object getEatehabitcode() {
            return eatehabitcode;
        }

        public void setEatehabitcode(Object eatehabitcode) {
            this.eatehabitcode = eatehabitcode;
        }

        public Object getEvaluationcategorycode() {
            return evaluationcategorycode;
        }

        public void setEvaluationcategorycode(Object evaluationcategorycode) {
            this.evaluationcategorycode = evaluationcategorycode;
        }

        public Object getPsychologystatuscode() {
            return psychologystatuscode;
        }

        public void setPsychologystatuscode(Object psychologystatuscode) {
            this.psychologystatuscode = psychologystatuscode;
        }

        public Object getPsychologychange() {
            return psychologychange;
        }

        public void setPsychologychange(Object psychologychange) {
            this.psychologychange = psychologychange;
        }

        public Object getObeydoctorevalution() {
            return obeydoctorevalution;
        }

        public void setObeydoctorevalution(Object obeydoctorevalution) {
            this.obeydoctorevalution = obeydoctorevalution;
        }

        public String getFbs() {
            return fbs;
        }

        public void setFbs(String fbs) {
            this.fbs = fbs;
        }

        public Object getPbs() {
            return pbs;
        }

        public void setPbs(Object pbs) {
            this.pbs = pbs;
        }

        public Object getGlycosylatedprotein() {
            return glycosylatedprotein;
        }

        public void setGlycosylatedprotein(Object glycosylatedprotein) {
            this.glycosylatedprotein = glycosylatedprotein;
        }

        public Object getAuxiliarycheck() {
            return auxiliarycheck;
        }

        public void setAuxiliarycheck(Object auxiliarycheck) {
            this.auxiliarycheck = auxiliarycheck;
        }

        public Object getAssistexamresult() {
            return assistexamresult;
        }

        public void setAssistexamresult(Object assistexamresult) {
            this.assistexamresult = assistexamresult;
        }

        public Object getCheckstaffname() {
            return checkstaffname;
        }

        public void setCheckstaffname(Object checkstaffname) {
            this.checkstaffname = checkstaffname;
        }

        public Object getCheckdate() {
            return checkdate;
        }

        public void setCheckdate(Object checkdate) {
            this.checkdate = checkdate;
        }

        /**
         * Returns the stored reference itself, not a copy.
         */
        public Object getMedicine() {
            return medicine;
        }

        public void setMedicine(Object medicine) {
            this.medicine = medicine;
        }

        public String getAdversereactionsflag() {
            return adversereactionsflag;
        }

        public void setAdversereactionsflag(String adversereactionsflag) {
            this.adversereactionsflag = adversereactionsflag;
        }

        public Object getAdversereactions() {
            return adversereactions;
        }

        public void setAdversereactions(Object adversereactions) {
            this.adversereactions = adversereactions;
        }

        public String getGlycopenia() {
            return glycopenia;
        }

        public void setGlycopenia(String glycopenia) {
            this.glycopenia = glycopenia;
        }

        public Object getVisitresultevalution() {
            return visitresultevalution;
        }

        public void setVisitresultevalution(Object visitresultevalution) {
            this.visitresultevalution = visitresultevalution;
        }

        public Object getAdmissiondatetime() {
            return admissiondatetime;
        }

        public void setAdmissiondatetime(Object admissiondatetime) {
            this.admissiondatetime = admissiondatetime;
        }

        public Object getAdmissionreason() {
            return admissionreason;
        }

        public void setAdmissionreason(Object admissionreason) {
            this.admissionreason = admissionreason;
        }

        public Object getDischargeddate() {
            return dischargeddate;
        }

        public void setDischargeddate(Object dischargeddate) {
            this.dischargeddate = dischargeddate;
        }

        public String getOldauthororganizationText() {
            return oldauthororganizationText;
        }

        public void setOldauthororganizationText(String oldauthororganizationText) {
            this.oldauthororganizationText = oldauthororganizationText;
        }

        public Object getOldmedicalid() {
            return oldmedicalid;
        }

        public void setOldmedicalid(Object oldmedicalid) {
            this.oldmedicalid = oldmedicalid;
        }

        public Object getFamilyhospitalbedtime() {
            return familyhospitalbedtime;
        }

        public void setFamilyhospitalbedtime(Object familyhospitalbedtime) {
            this.familyhospitalbedtime = familyhospitalbedtime;
        }

        public Object getFamilyhospitalbedreason() {
            return familyhospitalbedreason;
        }

        public void setFamilyhospitalbedreason(Object familyhospitalbedreason) {
            this.familyhospitalbedreason = familyhospitalbedreason;
        }

        public Object getFamilyhbedcancletime() {
            return familyhbedcancletime;
        }

        public void setFamilyhbedcancletime(Object familyhbedcancletime) {
            this.familyhbedcancletime = familyhbedcancletime;
        }

        public Object getOldfamilyhbedid() {
            return oldfamilyhbedid;
        }

        public void setOldfamilyhbedid(Object oldfamilyhbedid) {
            this.oldfamilyhbedid = oldfamilyhbedid;
        }

        public Object getOxygentime() {
            return oxygentime;
        }

        public void setOxygentime(Object oxygentime) {
            this.oxygentime = oxygentime;
        }

        public Object getReferralreason() {
            return referralreason;
        }

        public void setReferralreason(Object referralreason) {
            this.referralreason = referralreason;
        }

        public Object getIntoorganizationname() {
            return intoorganizationname;
        }

        public void setIntoorganizationname(Object intoorganizationname) {
            this.intoorganizationname = intoorganizationname;
        }

        public Object getFrequence() {
            return frequence;
        }

        public void setFrequence(Object frequence) {
            this.frequence = frequence;
        }

        /**
         * Returns the stored text as-is. Nothing checks it against visitdate, so it may be earlier
         * than, equal to or missing beside the visit it belongs to.
         */
        public String getNextvisitdate() {
            return nextvisitdate;
        }

        public void setNextvisitdate(String nextvisitdate) {
            this.nextvisitdate = nextvisitdate;
        }

        public String getVisitdoctor() {
            return visitdoctor;
        }

        public void setVisitdoctor(String visitdoctor) {
            this.visitdoctor = visitdoctor;
        }

        public Object getAuxiliaryExaminationOther() {
            return auxiliaryExaminationOther;
        }

        public void setAuxiliaryExaminationOther(Object auxiliaryExaminationOther) {
            this.auxiliaryExaminationOther = auxiliaryExaminationOther;
        }

        public Object getDrugUseState() {
            return drugUseState;
        }

        public void setDrugUseState(Object drugUseState) {
            this.drugUseState = drugUseState;
        }

        public Object getComplicationCode() {
            return complicationCode;
        }

        public void setComplicationCode(Object complicationCode) {
            this.complicationCode = complicationCode;
        }

        public Object getReferralflag() {
            return referralflag;
        }

        public void setReferralflag(Object referralflag) {
            this.referralflag = referralflag;
        }

        public String getAuthororganizationAddress() {
            return authororganizationAddress;
        }

        public void setAuthororganizationAddress(String authororganizationAddress) {
            this.authororganizationAddress = authororganizationAddress;
        }

        public Object getNeighborhoodphone() {
            return neighborhoodphone;
        }

        public void setNeighborhoodphone(Object neighborhoodphone) {
            this.neighborhoodphone = neighborhoodphone;
        }

        /**
         * orgCode is a separate field from authororganization, and setting one does not update the
         * other.
         */
        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getLkMpiPatient() {
            return lkMpiPatient;
        }

        public void setLkMpiPatient(String lkMpiPatient) {
            this.lkMpiPatient = lkMpiPatient;
        }
    }
}
