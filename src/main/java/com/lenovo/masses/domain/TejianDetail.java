/*
 * Holds one detail record as String fields with pass-through getters and setters, and also carries
 * the fields HasError, ErrorMessage and Data. Data has the type TejianDetail itself, so one class
 * models both the wrapper and the record inside it. The outer object holds the flag and the
 * message, and its Data holds the record fields. Nothing is parsed, validated or derived, and
 * every field reads as null until set.
 */
package com.lenovo.masses.domain;

public class TejianDetail {
    private String BRBH;        //病人编号
    private String BRXM;        //患者姓名
    private String BRXB;        //患者性别
    private String CSRQ;        //出生日期
    private String TJBH;        //体检编号
    private String ZYH;         //住院号
    private String BQID;        //病区ID
    private String CWH;         //床位号
    /**
     * The fields whose comments mark them as dates or times are plain text with no format check.
     * Comparing them compares strings unless the caller parses them first.
     */
    private String SQRQ;        //申请日期
    private String JCH;        //检查号
    private String JCFF;        //检查方法
    /**
     * The ID field and the name field for the same role are separate, and setting one never fills
     * the other, so both must be set to keep them consistent.
     */
    private String SQZKID;      //申请科室ID
    private String SQZK;        //申请科室
    private String SQYSID;      //申请医生ID
    private String SQYS;        //申请医生
    private String JCBW;        //检查部位
    /**
     * SMCS and DYCS hold counts as text, so changing a count means parsing it first. For example,
     * "2" parses to 2, is incremented and is stored back as "3".
     */
    private String SMCS;        //扫描次数
    private String JGSJ;        //结果时间
    private String JGZD;        //结果诊断
    private String BGSJ;        //报告时间
    /**
     * Like the SQZK and SQYS pairs, BGRYID/BGRY and SHRYID/SHRY are set independently, and nothing
     * in the class links an ID to its name.
     */
    private String BGRYID;     //报告人员ID
    private String BGRY;        //报告人员
    private String SHSJ;        //审核时间
    private String SHRYID;     //审核人员ID
    private String SHRY;        //审核人员
    private String DYCS;        //打印次数

    private String LXDZ;    //联系地址

    public String getJCH() {
        return JCH;
    }

    public void setJCH(String JCH) {
        this.JCH = JCH;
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

    public String getBRXB() {
        return BRXB;
    }

    public void setBRXB(String BRXB) {
        this.BRXB = BRXB;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }

    public String getTJBH() {
        return TJBH;
    }

    public void setTJBH(String TJBH) {
        this.TJBH = TJBH;
    }

    public String getZYH() {
        return ZYH;
    }

    public void setZYH(String ZYH) {
        this.ZYH = ZYH;
    }

    public String getBQID() {
        return BQID;
    }

    public void setBQID(String BQID) {
        this.BQID = BQID;
    }

    public String getCWH() {
        return CWH;
    }

    public void setCWH(String CWH) {
        this.CWH = CWH;
    }

    public String getLXDZ() {
        return LXDZ;
    }

    public void setLXDZ(String LXDZ) {
        this.LXDZ = LXDZ;
    }

    public String getSQRQ() {
        return SQRQ;
    }

    public void setSQRQ(String SQRQ) {
        this.SQRQ = SQRQ;
    }

    public String getJCFF() {
        return JCFF;
    }

    public void setJCFF(String JCFF) {
        this.JCFF = JCFF;
    }

    public String getSQZKID() {
        return SQZKID;
    }

    public void setSQZKID(String SQZKID) {
        this.SQZKID = SQZKID;
    }

    public String getSQZK() {
        return SQZK;
    }

    public void setSQZK(String SQZK) {
        this.SQZK = SQZK;
    }

    public String getSQYSID() {
        return SQYSID;
    }

    public void setSQYSID(String SQYSID) {
        this.SQYSID = SQYSID;
    }

    public String getSQYS() {
        return SQYS;
    }

    public void setSQYS(String SQYS) {
        this.SQYS = SQYS;
    }

    public String getJCBW() {
        return JCBW;
    }

    public void setJCBW(String JCBW) {
        this.JCBW = JCBW;
    }

    public String getSMCS() {
        return SMCS;
    }

    public void setSMCS(String SMCS) {
        this.SMCS = SMCS;
    }

    public String getJGSJ() {
        return JGSJ;
    }

    public void setJGSJ(String JGSJ) {
        this.JGSJ = JGSJ;
    }

    public String getJGZD() {
        return JGZD;
    }

    public void setJGZD(String JGZD) {
        this.JGZD = JGZD;
    }

    public String getBGSJ() {
        return BGSJ;
    }

    public void setBGSJ(String BGSJ) {
        this.BGSJ = BGSJ;
    }

    public String getBGRYID() {
        return BGRYID;
    }

    public void setBGRYID(String BGRYID) {
        this.BGRYID = BGRYID;
    }

    public String getBGRY() {
        return BGRY;
    }

    public void setBGRY(String BGRY) {
        this.BGRY = BGRY;
    }

    public String getSHSJ() {
        return SHSJ;
    }

    public void setSHSJ(String SHSJ) {
        this.SHSJ = SHSJ;
    }

    public String getSHRYID() {
        return SHRYID;
    }

    public void setSHRYID(String SHRYID) {
        this.SHRYID = SHRYID;
    }

    public String getSHRY() {
        return SHRY;
    }

    public void setSHRY(String SHRY) {
        this.SHRY = SHRY;
    }

    public String getDYCS() {
        return DYCS;
    }

    public void setDYCS(String DYCS) {
        this.DYCS = DYCS;
    }

    public String getHasError() {
        return HasError;
    }

    public void setHasError(String hasError) {
        HasError = hasError;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Returns the nested record, or null when only the outer fields were filled. Record fields on
     * the outer object stay null unless set there as well, so readers must use the right level.
     */
    public TejianDetail getData() {
        return Data;
    }

    /**
     * Stores the reference without copying, so later changes to the passed object are visible
     * through getData.
     */
    public void setData(TejianDetail data) {
        Data = data;
    }

    /**
     * HasError is a String, so a check must compare text, for example "1".equals(getHasError()),
     * and cannot test a boolean; a null flag compares as not equal.
     */
    private String HasError; //	1 接口调用异常
    private String ErrorMessage;    //错误提示
    private TejianDetail Data;    //返回内容


}
