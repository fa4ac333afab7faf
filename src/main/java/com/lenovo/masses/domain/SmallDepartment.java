/*
 * Holds three String values plus a result list of SmallDepartment, so one instance can act as a
 * container whose result holds item instances. The list is stored and returned by reference,
 * without copying.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class SmallDepartment {
    private String BMID;
    private String PX;
    private String ZKBM;
    private List<SmallDepartment> result;

    public String getBMID() {
        return BMID;
    }

    public void setBMID(String BMID) {
        this.BMID = BMID;
    }

    public String getPX() {
        return PX;
    }

    public void setPX(String PX) {
        this.PX = PX;
    }

    public String getZKBM() {
        return ZKBM;
    }

    public void setZKBM(String ZKBM) {
        this.ZKBM = ZKBM;
    }

    public List<SmallDepartment> getResult() {
        return result;
    }

    public void setResult(List<SmallDepartment> result) {
        this.result = result;
    }
}
