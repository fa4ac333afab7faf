/*
 * Holds symptom values and, in result, a list of further Symptom objects, so one type serves both
 * as a list wrapper carrying pageCount and as each item in the list. pageCount is a String, not a
 * number, and nothing is derived or checked.
 */
package com.lenovo.masses.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 症状
 */

public class Symptom implements Serializable {

    /**
     * 症状数据
     */
    private List<Symptom> result;

    /**
     * Java serialization of a Symptom also writes this list, so the list's runtime type must be
     * serializable or writeObject fails with NotSerializableException.
     */
    public List<Symptom> getResult() {
        return result;
    }

    public void setResult(List<Symptom> result) {
        this.result = result;
    }

    /**
     * 总页数
     */
    private String pageCount;      //总页数

    /**
     * ZNZZID	功能描述：智能症状ID
     */
    private String ZNZZID;
    /**
     * ZZMC	功能描述：症状名称
     */
    private String ZZMC;

    public String getZNZZID() {
        return ZNZZID;
    }

    public void setZNZZID(String ZNZZID) {
        this.ZNZZID = ZNZZID;
    }

    public String getZZMC() {
        return ZZMC;
    }

    public void setZZMC(String ZZMC) {
        this.ZZMC = ZZMC;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
