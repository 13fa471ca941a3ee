/*
 * Wraps a list of records, each a flat set of private fields reached only through getters and
 * setters, with no logic between storing and returning a value. The outer object holds one list
 * reference; each element is a HypertensionFollowUpVisitVoListBean whose fields start null.
 * Measurements, dates and targets are declared String, while many other fields are declared Object
 * and accept any value, so converting, checking and keeping related values consistent is left to
 * the code that fills or reads these objects.
 */
package com.zallatix.wmxt.model.jkda;

import java.util.List;

/**
 * Its only state is the list reference, so an instance whose setter was never called returns null
 * from the getter, not an empty list.
 */
public class UpHypertensionFollowUpVisitBean {

    /**
     * Typed to the nested class, so only HypertensionFollowUpVisitVoListBean elements or null
     * entries fit; code iterating it must handle both a null list and null elements.
     */
    private List<HypertensionFollowUpVisitVoListBean> hypertensionFollowUpVisitVoList;

    /**
     * Returns the same list object that was stored, so adding or removing through the result
     * changes this holder's contents.
     */
    public List<HypertensionFollowUpVisitVoListBean> getHypertensionFollowUpVisitVoList() {
        return hypertensionFollowUpVisitVoList;
    }

    /**
     * Keeps the caller's list by reference without copying; later edits the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setHypertensionFollowUpVisitVoList(List<HypertensionFollowUpVisitVoListBean> hypertensionFollowUpVisitVoList) {
        this.hypertensionFollowUpVisitVoList = hypertensionFollowUpVisitVoList;
    }

    /**
     * Static nested, so each entry is built with new
     * UpHypertensionFollowUpVisitBean.HypertensionFollowUpVisitVoListBean() and needs no outer
     * instance.
     */
    public static class HypertensionFollowUpVisitVoListBean {

        /**
         * All fields are private and start null; nothing in the class sets a default, so a getter
         * called before its setter returns null.
         */
        private String name;
        private String followUpName;
        /**
         * Fields declared Object, such as this one, take any value; a reader must test the runtime
         * type with instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object assistexamresult;
        private String authororganization;
        private String authororganizationAddress;
        private String authororganizationText;
        private Object auxiliarycheck;
        /**
         * Numeric-looking values like this are stored as text; Double.parseDouble("23.5") gives
         * 23.5, while null or blank text throws, so check before parsing.
         */
        private String bmi;
        private Object checkdate;
        private Object checkstaffname;
        private Object complicationCode;
        private Object concentrationpotassium;
        /**
         * Both this and diastolic are text, and text order differs from numeric order:
         * "120".compareTo("90") is negative because '1' sorts before '9', so parse both before
         * comparing.
         */
        private String constriction;
        private String diastolic;
        private String eatehabitcode;
        /**
         * Any text is accepted here; no format is enforced by the setter, so every reader must
         * agree on the layout with whoever fills it.
         */
        private String effectivetime;
        private String evaluationcategorycode;
        private Object exerciseinstruction;
        private Object exercisetime;
        private Object fbs;
        private Object frequence;
        private String heartrate;
        private String height;
        private String inputuser;
        private String inputusername;
        /**
         * Declared String like visitdate; comparing such text orders dates correctly only when
         * both use one zero-padded year-month-day layout.
         */
        private String nextvisitdate;
        private String obeydoctorevalution;
        private String orgCode;
        private String phrid;
        private String pid;
        private Object psychologychange;
        private String psychologystatuscode;
        private Object referralflag;
        private String saltclassificationcode;
        private Object serumsodiumconcentration;
        private String signs;
        /**
         * Declared Object while targetsmokecount is String, so comparing current and target values
         * needs a type check on one side and parsing on the other.
         */
        private Object smokecount;
        private Object smokeendage;
        /**
         * Nothing in the class ties this flag to smokestartage or smokeendage; setting one leaves
         * the others untouched, so keeping them consistent is up to the caller.
         */
        private String smokeflag;
        private Object smokestartage;
        private String sourceid;
        private String symptoms;
        private Object symptomscode;
        private String targetbmi;
        private String targetdrinkcount;
        private String targetsaltccode;
        private String targetsmokecount;
        private String targettrainminute;
        private String targettraintimesweek;
        private String targetweight;
        private String trainminute;
        private String traintimesweek;
        private String visitdate;
        private String visitdoctor;
        private String visitid;
        private String visitway;
        private String weight;
        private String drinkcount;
        private Object drinkfreqcode;
        private Object drinkingendage;
        private Object drinkingendflag;
        private Object drinkstartage;
        private Object drinktypecode;
        private Object drunkenflag;
        private String lkMpiPatient;

        /**
         * Returns the stored text as is; no trimming or null-to-empty conversion happens, so code
         * that displays it must handle null.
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

        /**
         * Returns the stored reference itself; if it is a mutable object, changes made through it
         * also change what this record holds.
         */
        public Object getAssistexamresult() {
            return assistexamresult;
        }

        /**
         * Stores whatever object is passed with no type check, so a type mismatch only surfaces
         * later, when a reader casts it.
         */
        public void setAssistexamresult(Object assistexamresult) {
            this.assistexamresult = assistexamresult;
        }

        public String getAuthororganization() {
            return authororganization;
        }

        public void setAuthororganization(String authororganization) {
            this.authororganization = authororganization;
        }

        public String getAuthororganizationAddress() {
            return authororganizationAddress;
        }

        public void setAuthororganizationAddress(String authororganizationAddress) {
            this.authororganizationAddress = authororganizationAddress;
        }

        public String getAuthororganizationText() {
            return authororganizationText;
        }

        public void setAuthororganizationText(String authororganizationText) {
            this.authororganizationText = authororganizationText;
        }

        public Object getAuxiliarycheck() {
            return auxiliarycheck;
        }

        public void setAuxiliarycheck(Object auxiliarycheck) {
            this.auxiliarycheck = auxiliarycheck;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        /**
         * Declared Object, unlike visitdate and nextvisitdate which are declared String, so
         * reading it as a date needs a type check first.
         */
        public Object getCheckdate() {
            return checkdate;
        }

        public void setCheckdate(Object checkdate) {
            this.checkdate = checkdate;
        }

        public Object getCheckstaffname() {
            return checkstaffname;
        }

        public void setCheckstaffname(Object checkstaffname) {
            this.checkstaffname = checkstaffname;
        }

        public Object getComplicationCode() {
            return complicationCode;
        }

        public void setComplicationCode(Object complicationCode) {
            this.complicationCode = complicationCode;
        }

        public Object getConcentrationpotassium() {
            return concentrationpotassium;
        }

        public void setConcentrationpotassium(Object concentrationpotassium) {
            this.concentrationpotassium = concentrationpotassium;
        }

        /**
         * Returns text; like getDiastolic, it must be parsed before any numeric use or comparison.
         */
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

        public String getEatehabitcode() {
            return eatehabitcode;
        }

        public void setEatehabitcode(String eatehabitcode) {
            this.eatehabitcode = eatehabitcode;
        }

        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getEvaluationcategorycode() {
            return evaluationcategorycode;
        }

        public void setEvaluationcategorycode(String evaluationcategorycode) {
            this.evaluationcategorycode = evaluationcategorycode;
        }

        public Object getExerciseinstruction() {
            return exerciseinstruction;
        }

        public void setExerciseinstruction(Object exerciseinstruction) {
            this.exerciseinstruction = exerciseinstruction;
        }

        public Object getExercisetime() {
            return exercisetime;
        }

        public void setExercisetime(Object exercisetime) {
            this.exercisetime = exercisetime;
        }

        /**
         * Returns whatever object was set, which may be a number, text or something else, so test
         * its type before use.
         */
        public Object getFbs() {
            return fbs;
        }

        public void setFbs(Object fbs) {
            this.fbs = fbs;
        }

        public Object getFrequence() {
            return frequence;
        }

        public void setFrequence(Object frequence) {
            this.frequence = frequence;
        }

        /**
         * Parsing decides what text is accepted: Integer.parseInt("72") gives 72, but "72.0"
         * throws NumberFormatException, where Double.parseDouble would accept it.
         */
        public String getHeartrate() {
            return heartrate;
        }

        public void setHeartrate(String heartrate) {
            this.heartrate = heartrate;
        }

        /**
         * Height, weight and bmi are stored independently; setting height or weight does not
         * recompute bmi, so a caller that changes one must update bmi itself if needed.
         */
        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getInputuser() {
            return inputuser;
        }

        public void setInputuser(String inputuser) {
            this.inputuser = inputuser;
        }

        public String getInputusername() {
            return inputusername;
        }

        public void setInputusername(String inputusername) {
            this.inputusername = inputusername;
        }

        public String getNextvisitdate() {
            return nextvisitdate;
        }

        public void setNextvisitdate(String nextvisitdate) {
            this.nextvisitdate = nextvisitdate;
        }

        public String getObeydoctorevalution() {
            return obeydoctorevalution;
        }

        public void setObeydoctorevalution(String obeydoctorevalution) {
            this.obeydoctorevalution = obeydoctorevalution;
        }

        /**
         * Identifiers like this and pid are text; compare them with equals, since == compares
         * references and can be false for equal text.
         */
        public String getPhrid() {
            return phrid;
        }

        public void setPhrid(String phrid) {
            this.phrid = phrid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getPsychologychange() {
            return psychologychange;
        }

        public void setPsychologychange(Object psychologychange) {
            this.psychologychange = psychologychange;
        }

        public String getPsychologystatuscode() {
            return psychologystatuscode;
        }

        public void setPsychologystatuscode(String psychologystatuscode) {
            this.psychologystatuscode = psychologystatuscode;
        }

        /**
         * Declared Object, so a flag may arrive as a Boolean, a String or a number; a check such
         * as Boolean.TRUE.equals(value) is true only for the Boolean true, not for the text
         * "true".
         */
        public Object getReferralflag() {
            return referralflag;
        }

        public void setReferralflag(Object referralflag) {
            this.referralflag = referralflag;
        }

        public String getSaltclassificationcode() {
            return saltclassificationcode;
        }

        public void setSaltclassificationcode(String saltclassificationcode) {
            this.saltclassificationcode = saltclassificationcode;
        }

        public Object getSerumsodiumconcentration() {
            return serumsodiumconcentration;
        }

        public void setSerumsodiumconcentration(Object serumsodiumconcentration) {
            this.serumsodiumconcentration = serumsodiumconcentration;
        }

        public String getSigns() {
            return signs;
        }

        public void setSigns(String signs) {
            this.signs = signs;
        }

        /**
         * Returns the stored object unchanged; calling the setter twice keeps only the last value,
         * with no record of earlier ones.
         */
        public Object getSmokecount() {
            return smokecount;
        }

        public void setSmokecount(Object smokecount) {
            this.smokecount = smokecount;
        }

        public Object getSmokeendage() {
            return smokeendage;
        }

        public void setSmokeendage(Object smokeendage) {
            this.smokeendage = smokeendage;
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

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getSymptoms() {
            return symptoms;
        }

        public void setSymptoms(String symptoms) {
            this.symptoms = symptoms;
        }

        public Object getSymptomscode() {
            return symptomscode;
        }

        public void setSymptomscode(Object symptomscode) {
            this.symptomscode = symptomscode;
        }

        /**
         * Targets are stored apart from the current values, such as bmi; nothing compares them or
         * keeps them in step.
         */
        public String getTargetbmi() {
            return targetbmi;
        }

        public void setTargetbmi(String targetbmi) {
            this.targetbmi = targetbmi;
        }

        public String getTargetdrinkcount() {
            return targetdrinkcount;
        }

        public void setTargetdrinkcount(String targetdrinkcount) {
            this.targetdrinkcount = targetdrinkcount;
        }

        public String getTargetsaltccode() {
            return targetsaltccode;
        }

        public void setTargetsaltccode(String targetsaltccode) {
            this.targetsaltccode = targetsaltccode;
        }

        public String getTargetsmokecount() {
            return targetsmokecount;
        }

        public void setTargetsmokecount(String targetsmokecount) {
            this.targetsmokecount = targetsmokecount;
        }

        public String getTargettrainminute() {
            return targettrainminute;
        }

        public void setTargettrainminute(String targettrainminute) {
            this.targettrainminute = targettrainminute;
        }

        public String getTargettraintimesweek() {
            return targettraintimesweek;
        }

        public void setTargettraintimesweek(String targettraintimesweek) {
            this.targettraintimesweek = targettraintimesweek;
        }

        public String getTargetweight() {
            return targetweight;
        }

        public void setTargetweight(String targetweight) {
            this.targetweight = targetweight;
        }

        /**
         * Current training values and their targets are all text; no check ensures they are
         * numeric or non-negative.
         */
        public String getTrainminute() {
            return trainminute;
        }

        public void setTrainminute(String trainminute) {
            this.trainminute = trainminute;
        }

        public String getTraintimesweek() {
            return traintimesweek;
        }

        public void setTraintimesweek(String traintimesweek) {
            this.traintimesweek = traintimesweek;
        }

        /**
         * Returns the text as it was set; no parsing happens here, so an unparseable date only
         * shows up when a reader parses it.
         */
        public String getVisitdate() {
            return visitdate;
        }

        public void setVisitdate(String visitdate) {
            this.visitdate = visitdate;
        }

        public String getVisitdoctor() {
            return visitdoctor;
        }

        public void setVisitdoctor(String visitdoctor) {
            this.visitdoctor = visitdoctor;
        }

        /**
         * Text identifier; it has no link to phrid or pid inside this class, so matching records
         * is left to the caller.
         */
        public String getVisitid() {
            return visitid;
        }

        public void setVisitid(String visitid) {
            this.visitid = visitid;
        }

        public String getVisitway() {
            return visitway;
        }

        public void setVisitway(String visitway) {
            this.visitway = visitway;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Its accessors sit next to those of lkMpiPatient rather than in field order; the order of
         * methods does not change behavior.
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

        /**
         * Declared String while the other drink fields below are Object, so reading this group
         * needs both parsing and type checks.
         */
        public String getDrinkcount() {
            return drinkcount;
        }

        public void setDrinkcount(String drinkcount) {
            this.drinkcount = drinkcount;
        }

        public Object getDrinkfreqcode() {
            return drinkfreqcode;
        }

        public void setDrinkfreqcode(Object drinkfreqcode) {
            this.drinkfreqcode = drinkfreqcode;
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

        public Object getDrinkstartage() {
            return drinkstartage;
        }

        public void setDrinkstartage(Object drinkstartage) {
            this.drinkstartage = drinkstartage;
        }

        public Object getDrinktypecode() {
            return drinktypecode;
        }

        public void setDrinktypecode(Object drinktypecode) {
            this.drinktypecode = drinktypecode;
        }

        /**
         * Last accessor of the record; like the other Object fields, the caller must check the
         * value's runtime type before casting.
         */
        public Object getDrunkenflag() {
            return drunkenflag;
        }

        public void setDrunkenflag(Object drunkenflag) {
            this.drunkenflag = drunkenflag;
        }
    }
}
