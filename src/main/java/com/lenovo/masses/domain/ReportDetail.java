/*
 * Holds one row of five String values with pass-through getters and setters. Nothing is computed
 * or checked, so each getter returns exactly what its setter last stored, or null before any set.
 */
package com.lenovo.masses.domain;

public class ReportDetail {
    private String MC;
    private String JG;
    private String CKFW;
    private String TS;
    private String ZY;

    public String getZY() {
        return ZY;
    }

    public void setZY(String ZY) {
        this.ZY = ZY;
    }

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public String getJG() {
        return JG;
    }

    public void setJG(String JG) {
        this.JG = JG;
    }

    public String getCKFW() {
        return CKFW;
    }

    public void setCKFW(String CKFW) {
        this.CKFW = CKFW;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }

}
