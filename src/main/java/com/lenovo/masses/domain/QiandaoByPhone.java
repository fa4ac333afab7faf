/*
 * Holds one record as String properties with direct, unchecked getters and setters, and covers
 * part of the same set of names as QiandaoByName. Unlike that class, it has no plain accessors for
 * YQDM, FJMC or FJWZ. YQDM is written by setYuanquDaima and can be read back only as the label
 * from getYuanquDaima. FJMC and FJWZ are reached only through the FangNum and Adress accessors.
 * Every value is null until its setter runs.
 */
package com.lenovo.masses.domain;

/**
 * 签到信息
 * @get set查询签到信息返回值信息类
 */
public class QiandaoByPhone {
/// <summary>
/// 病人编号
/// </summary>
private String BRBH ;    //病人编号
/// <summary>
/// 病人姓名
/// </summary>
private String BRXM ;    //病人姓名
    private String BRXB ;

/// <summary>
/// 联系电话
/// </summary>
private String LXDH;    //联系电话
/// <summary>
/// 联系地址
/// </summary>
private String LXDZ ;    //联系地址
/// <summary>
/// 分诊预约ID
/// </summary>
private String FZYYID ;    //分诊预约ID
/// <summary>
/// 签到时间
/// </summary>
private String QDSJ;    //签到时间
/// <summary>
/// 预约时间
/// </summary>
private String YYSJ;    //预约时间
/// <summary>
/// 院区代码
/// </summary>
private String YQDM ;    //院区代码

/// <summary>
/// 科室名称
/// </summary>
private String RealKSMC ;    //科室名称
/// <summary>
/// 医生姓名
/// </summary>
private String RealYSXM ;    //医生姓名
/// <summary>
/// 预约序号
/// </summary>
private String YYXH ;    //预约序号
/// <summary>
/// 账户标志
/// </summary>
private String ZTBZ;    //账户标志
private String YuyueNum;    //预约单号

//房间号
private String FJMC;
/**
 * 房名地址
 */
private String FJWZ;


    public String getBRXB() {
        return BRXB;
    }

    public void setBRXB(String BRXB) {
        this.BRXB = BRXB;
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
     * Same mapping as in QiandaoByName: "01" yields "老院", and anything else, including a never-set
     * null field, yields "新院". With no getYQDM in this class, this label is the only way to read
     * the stored code.
     */
    public String getYuanquDaima() //院区代码
    {
        return "01".equals(YQDM) ? "老院" : "新院";
    }

    /**
     * The only writer of YQDM, and it stores the value as given, so callers must pass the code,
     * not a label; passing "老院" would make getYuanquDaima return "新院".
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
     * The only accessor pair for FJMC here, since this class declares no getFJMC or setFJMC.
     */
    public String getFangNum() {
        return FJMC;
    }

    public void setFangNum(String FJMC) {
        this.FJMC = FJMC;
    }

    /**
     * The only accessor pair for FJWZ, with the same alias pattern as FangNum.
     */
    public String getAdress() {
        return FJWZ;
    }

    public void setAdress(String FJWZ) {
        this.FJWZ = FJWZ;
    }
}
