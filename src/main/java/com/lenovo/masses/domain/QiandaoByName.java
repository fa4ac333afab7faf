/*
 * Holds one record as flat String properties, each with a getter and setter that read or write its
 * field directly, with no checking, conversion or defaults, so every value is null until set.
 * Three accessor pairs are aliases. setYuanquDaima writes YQDM just as setYQDM does, FangNum reads
 * and writes FJMC, and Adress reads and writes FJWZ, so a value set under one name is seen under
 * the other. The only derived value is getYuanquDaima, which turns the stored YQDM code into one
 * of two labels.
 */
package com.lenovo.masses.domain;

public class QiandaoByName {


    /**
     * Read raw through getYQDM and as a label through getYuanquDaima, and written by both setYQDM
     * and setYuanquDaima, so these four methods share this one field.
     */
    private String YQDM;        //院区代码


    /**
     * Shared by getFJMC/setFJMC and getFangNum/setFangNum; FJMC_FZ further down is a separate
     * field and is never filled from this one.
     */
    private String FJMC;

    /**
     * Shared by getFJWZ/setFJWZ and getAdress/setAdress.
     */
    private String FJWZ;

    private String JCH;

    private String PDH;

    private String BRXB;

    private String JCLX;

    private String JCBW;

    private String LCZD;

    private String BZ;

    private String CSRQ;

    private String NL;

    private String FJID_FZ;

    private String XGSJ;

    private String CZZID;

    private String QDSJ;

    private String LXDH;

    private String FZYYID;

    private String BRBH;

    private String BRXM;

    private String LXDZ;

    private String YYSJ;

    private String RealKSMC;

    private String RealYSXM;

    private String YYXH;

    private String ZTBZ;
    private String YuyueNum;    //预约单号
    private String FJMC_FZ;


    public String getYQDM() {
        return YQDM;
    }

    public void setYQDM(String YQDM) {
        this.YQDM = YQDM;
    }

    public String getFJMC() {
        return FJMC;
    }

    public void setFJMC(String FJMC) {
        this.FJMC = FJMC;
    }

    public String getFJWZ() {
        return FJWZ;
    }

    public void setFJWZ(String FJWZ) {
        this.FJWZ = FJWZ;
    }

    public String getJCH() {
        return JCH;
    }

    public void setJCH(String JCH) {
        this.JCH = JCH;
    }

    public String getPDH() {
        return PDH;
    }

    public void setPDH(String PDH) {
        this.PDH = PDH;
    }

    public String getBRXB() {
        return BRXB;
    }

    public void setBRXB(String BRXB) {
        this.BRXB = BRXB;
    }

    public String getJCLX() {
        return JCLX;
    }

    public void setJCLX(String JCLX) {
        this.JCLX = JCLX;
    }

    public String getJCBW() {
        return JCBW;
    }

    public void setJCBW(String JCBW) {
        this.JCBW = JCBW;
    }

    public String getLCZD() {
        return LCZD;
    }

    public void setLCZD(String LCZD) {
        this.LCZD = LCZD;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }

    public String getNL() {
        return NL;
    }

    public void setNL(String NL) {
        this.NL = NL;
    }

    public String getFJID_FZ() {
        return FJID_FZ;
    }

    public void setFJID_FZ(String FJID_FZ) {
        this.FJID_FZ = FJID_FZ;
    }

    public String getXGSJ() {
        return XGSJ;
    }

    public void setXGSJ(String XGSJ) {
        this.XGSJ = XGSJ;
    }

    public String getCZZID() {
        return CZZID;
    }

    public void setCZZID(String CZZID) {
        this.CZZID = CZZID;
    }

    public String getQDSJ() {
        return QDSJ;
    }

    public void setQDSJ(String QDSJ) {
        this.QDSJ = QDSJ;
    }

    public String getLXDH() {
        return LXDH;
    }

    public void setLXDH(String LXDH) {
        this.LXDH = LXDH;
    }

    public String getFZYYID() {
        return FZYYID;
    }

    public void setFZYYID(String FZYYID) {
        this.FZYYID = FZYYID;
    }

    public String getBRBH() {
        return BRBH;
    }

    public void setBRBH(String BRBH) {
        this.BRBH = BRBH;
    }

    public String getBRXM() {
        return BRXM;
    }

    public void setBRXM(String BRXM) {
        this.BRXM = BRXM;
    }

    public String getLXDZ() {
        return LXDZ;
    }

    public void setLXDZ(String LXDZ) {
        this.LXDZ = LXDZ;
    }

    public String getYYSJ() {
        return YYSJ;
    }

    public void setYYSJ(String YYSJ) {
        this.YYSJ = YYSJ;
    }

    public String getRealKSMC() {
        return RealKSMC;
    }

    public void setRealKSMC(String realKSMC) {
        RealKSMC = realKSMC;
    }

    public String getRealYSXM() {
        return RealYSXM;
    }

    public void setRealYSXM(String realYSXM) {
        RealYSXM = realYSXM;
    }

    public String getYYXH() {
        return YYXH;
    }

    public void setYYXH(String YYXH) {
        this.YYXH = YYXH;
    }

    public String getZTBZ() {
        return ZTBZ;
    }

    public void setZTBZ(String ZTBZ) {
        this.ZTBZ = ZTBZ;
    }

    /**
     * Maps the stored code to a label: YQDM "01" gives "老院", and any other value, for example "02"
     * or an unset null, gives "新院". The literal is the receiver of equals, so a null YQDM does not
     * throw.
     */
    public String getYuanquDaima() //院区代码
    {
        return "01".equals(YQDM) ? "老院" : "新院";
    }

    /**
     * Stores its argument unchanged into YQDM, exactly as setYQDM does, and does not reverse the
     * mapping in getYuanquDaima. Passing the label "老院" therefore stores that text, and the getter
     * then returns "新院" because the text is not "01".
     */
    public void setYuanquDaima(String YQDM) {
        this.YQDM = YQDM;
    }

    public String getYuyueNum() {
        return YuyueNum;
    }

    public void setYuyueNum(String YuyueNum) {
        this.YuyueNum = YuyueNum;
    }

    /**
     * Alias of getFJMC over the same field, so there is no separate storage behind this name.
     */
    public String getFangNum() {
        return FJMC;
    }

    public void setFangNum(String FJMC) {
        this.FJMC = FJMC;
    }

    /**
     * Alias of getFJWZ over the same field.
     */
    public String getAdress() {
        return FJWZ;
    }

    public void setAdress(String FJWZ) {
        this.FJWZ = FJWZ;
    }

    public String getFJMC_FZ() {
        return FJMC_FZ;
    }

    public void setFJMC_FZ(String FJMC_FZ) {
        this.FJMC_FZ = FJMC_FZ;
    }
}
