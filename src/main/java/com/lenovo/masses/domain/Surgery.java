/*
 * Holds one record as nine String fields with pass-through getters and setters; nothing is parsed,
 * checked or derived.
 */
package com.lenovo.masses.domain;

public class Surgery {
    private String BQID;      //病区ID
    private String BQMC;      // 病区名称
    private String BMDM;        //科室代码
    /**
     * Kept as text, so sorting on it compares strings, which puts "10" before "9".
     */
    private String CW;          //病床
    private String XM;          //患者姓名
    private String SSSMC;      //手术室名称
    private String SSJMC;      //手术间名称
    private String SSZT;        //手术状态
    /**
     * The stated format is not enforced, because setNSSSJ stores any text. Code that parses this
     * value has to handle other formats and null itself.
     */
    private String NSSSJ;	    //拟手术时间 yyyy-MM-dd
    public String getBQMC() {
        return BQMC;
    }

    public void setBQMC(String BQMC) {
        this.BQMC = BQMC;
    }


    public String getBQID() {
        return BQID;
    }

    public void setBQID(String BQID) {
        this.BQID = BQID;
    }

    public String getBMDM() {
        return BMDM;
    }

    public void setBMDM(String BMDM) {
        this.BMDM = BMDM;
    }

    public String getCW() {
        return CW;
    }

    public void setCW(String CW) {
        this.CW = CW;
    }


    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getSSSMC() {
        return SSSMC;
    }

    public void setSSSMC(String SSSMC) {
        this.SSSMC = SSSMC;
    }

    public String getSSJMC() {
        return SSJMC;
    }

    public void setSSJMC(String SSJMC) {
        this.SSJMC = SSJMC;
    }

    public String getSSZT() {
        return SSZT;
    }

    public void setSSZT(String SSZT) {
        this.SSZT = SSZT;
    }

    public String getNSSSJ() {
        return NSSSJ;
    }

    public void setNSSSJ(String NSSSJ) {
        this.NSSSJ = NSSSJ;
    }
}
