/*
 * Holds one record as sixteen String properties, each with a getter that returns the field and a
 * setter that overwrites it. No conversion, validation or defaulting happens, so unset properties
 * read as null. The order of the accessors differs from the order of the fields, and this has no
 * effect at runtime.
 */
package com.lenovo.masses.domain;

public class Report {
    /**
     * Under JavaBeans naming, a getter such as getSAMPLENO gives a property named SAMPLENO,
     * because a name whose first two letters are capitals is left as is. Property-name mapping
     * therefore sees these upper-case names, including the underscore in DEPART_BED, not camelCase
     * ones.
     */
    private String SAMPLENO;
    private String EXAMINAIM;
    private String SAMPLETYPE;
    private String PATIENTNAME;
    private String SEX;
    /**
     * Stored as a String like every other field here, so any numeric use requires the caller to
     * parse it first.
     */
    private String NL;
    private String PATIENTID;
    private String DIAGNOSTIC;
    private String DEPART_BED;
    private String RECEIVER;
    private String EXECUTOR;
    private String CHECKOPERATOR;
    /**
     * The three TIME fields are plain text with no date type or format enforced. Comparing them
     * compares strings, which orders values correctly only if the source uses one fixed-width
     * format.
     */
    private String EXECUTETIME;
    private String RECEIVETIME;
    private String CHECKTIME;
    private String BQMC;

    public String getEXAMINAIM() {
        return EXAMINAIM;
    }

    public void setEXAMINAIM(String EXAMINAIM) {
        this.EXAMINAIM = EXAMINAIM;
    }

    public String getSAMPLENO() {
        return SAMPLENO;
    }

    public void setSAMPLENO(String SAMPLENO) {
        this.SAMPLENO = SAMPLENO;
    }

    public String getSAMPLETYPE() {
        return SAMPLETYPE;
    }

    public void setSAMPLETYPE(String SAMPLETYPE) {
        this.SAMPLETYPE = SAMPLETYPE;
    }

    public String getPATIENTNAME() {
        return PATIENTNAME;
    }

    public void setPATIENTNAME(String PATIENTNAME) {
        this.PATIENTNAME = PATIENTNAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getNL() {
        return NL;
    }

    public void setNL(String NL) {
        this.NL = NL;
    }

    public String getPATIENTID() {
        return PATIENTID;
    }

    public void setPATIENTID(String PATIENTID) {
        this.PATIENTID = PATIENTID;
    }

    public String getDIAGNOSTIC() {
        return DIAGNOSTIC;
    }

    public void setDIAGNOSTIC(String DIAGNOSTIC) {
        this.DIAGNOSTIC = DIAGNOSTIC;
    }

    public String getDEPART_BED() {
        return DEPART_BED;
    }

    public void setDEPART_BED(String DEPART_BED) {
        this.DEPART_BED = DEPART_BED;
    }

    public String getRECEIVER() {
        return RECEIVER;
    }

    public void setRECEIVER(String RECEIVER) {
        this.RECEIVER = RECEIVER;
    }

    public String getEXECUTOR() {
        return EXECUTOR;
    }

    public void setEXECUTOR(String EXECUTOR) {
        this.EXECUTOR = EXECUTOR;
    }

    public String getCHECKOPERATOR() {
        return CHECKOPERATOR;
    }

    public void setCHECKOPERATOR(String CHECKOPERATOR) {
        this.CHECKOPERATOR = CHECKOPERATOR;
    }

    public String getEXECUTETIME() {
        return EXECUTETIME;
    }

    public void setEXECUTETIME(String EXECUTETIME) {
        this.EXECUTETIME = EXECUTETIME;
    }

    public String getRECEIVETIME() {
        return RECEIVETIME;
    }

    public void setRECEIVETIME(String RECEIVETIME) {
        this.RECEIVETIME = RECEIVETIME;
    }

    public String getCHECKTIME() {
        return CHECKTIME;
    }

    public void setCHECKTIME(String CHECKTIME) {
        this.CHECKTIME = CHECKTIME;
    }

    public String getBQMC() {
        return BQMC;
    }

    public void setBQMC(String BQMC) {
        this.BQMC = BQMC;
    }

}
