/*
 * Models a tree node: each Question holds its own String values and can hold a list of child
 * Question objects in XXZZ. All accessors pass values through unchanged.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class Question {


    /**
     * ZNWT  功能描述：子内容
     */
    private String ZNWT;


    public String getZNWT() {
        return ZNWT;
    }

    public void setZNWT(String ZNWT) {
        this.ZNWT = ZNWT;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this node; returns null when the list was never set.
     */
    public List<Question> getXXZZ() {
        return XXZZ;
    }

    public void setXXZZ(List<Question> XXZZ) {
        this.XXZZ = XXZZ;
    }

    /**
     * XXZZ	功能描述：子内容对象集合
     */
    private List<Question> XXZZ;

    /**
     * XXZZID	功能描述：信息症状ID
     */
    private String XXZZID;
    /**
     * ZZMC	功能描述：症状名称
     */
    private String ZZMC;

    public String getXXZZID() {
        return XXZZID;
    }

    public void setXXZZID(String XXZZID) {
        this.XXZZID = XXZZID;
    }

    public String getZZMC() {
        return ZZMC;
    }

    public void setZZMC(String ZZMC) {
        this.ZZMC = ZZMC;
    }

}
