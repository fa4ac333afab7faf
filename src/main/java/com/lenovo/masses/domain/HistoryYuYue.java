/*
 * Record of one past appointment, made Serializable so an instance can be written to and read back
 * from a Java object stream. It has seventeen String fields, each with a direct getter and setter
 * and no validation or defaults, so any field left unset reads as null.
 */
package com.lenovo.masses.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it, and instances serialized before such a change will no longer
 * deserialize.
 */
public class HistoryYuYue implements Serializable {
	private String Name;
	private String YuanquDaima;
	private String YuyueNum;
	private String FangNum;
	private String Adress;
	private String LXDH;//联系电话
	private String FZYYID;//就诊医院ID
    private String BRBH;//病人编号
    private String BRXM;//病人姓名
    private String LXDZ;//联系地址
    /**
     * YYSJ is kept as text and never parsed here, so any ordering or date comparison is left to
     * the caller.
     */
    private String YYSJ;//预约时间
    private String RealKSMC;//实际科室
    private String RealYSXM;//实际医生姓名
	private String YYXH;//预约序号
    private String ZTBZ;//状态标志
    
    /**
     * YSYHID is a String here, while HealthSpecial keeps a field of the same name as a long;
     * moving a value between the two needs explicit conversion.
     */
    private String YSYHID;//预约医生主页ID
    private String YSRYKID;//预约科室主页ID
    
    

	public String getName() {
		return Name;
	}


	public void setName(String name) {
		Name = name;
	}


	public String getYuanquDaima() {
		return YuanquDaima;
	}


	public void setYuanquDaima(String yuanquDaima) {
		YuanquDaima = yuanquDaima;
	}


	public String getYuyueNum() {
		return YuyueNum;
	}


	public void setYuyueNum(String yuyueNum) {
		YuyueNum = yuyueNum;
	}


	public String getFangNum() {
		return FangNum;
	}


	public void setFangNum(String fangNum) {
		FangNum = fangNum;
	}


	public String getAdress() {
		return Adress;
	}


	public void setAdress(String adress) {
		Adress = adress;
	}


	public String getLXDH() {
		return LXDH;
	}


	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}


	public String getFZYYID() {
		return FZYYID;
	}


	public void setFZYYID(String fZYYID) {
		FZYYID = fZYYID;
	}


	public String getBRBH() {
		return BRBH;
	}


	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}


	public String getBRXM() {
		return BRXM;
	}


	public void setBRXM(String bRXM) {
		BRXM = bRXM;
	}


	public String getLXDZ() {
		return LXDZ;
	}


	public void setLXDZ(String lXDZ) {
		LXDZ = lXDZ;
	}


	public String getYYSJ() {
		return YYSJ;
	}


	public void setYYSJ(String yYSJ) {
		YYSJ = yYSJ;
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


	public void setYYXH(String yYXH) {
		YYXH = yYXH;
	}


	public String getZTBZ() {
		return ZTBZ;
	}


	public void setZTBZ(String zTBZ) {
		ZTBZ = zTBZ;
	}


	public String getYSYHID() {
		return YSYHID;
	}


	public void setYSYHID(String ySYHID) {
		YSYHID = ySYHID;
	}


	public String getYSRYKID() {
		return YSRYKID;
	}


	public void setYSRYKID(String ySRYKID) {
		YSRYKID = ySRYKID;
	}
    
    
}
