/*
 * Holds eight string fields and one int behind plain getters and setters; the class neither checks
 * nor converts any value.
 */
package com.lenovo.masses.domain;

public class PushMessage {

	private String LTID;// 会话ID
	private String BRBH;// 病人编号
	private String YHID;// 用户ID
	private String ZSXM;// 展示姓名
	private String NC;// 昵称
	private String NR;// 内容
	private String CJSJ;// 创建时间
	/**
	 * A primitive int, so an unset value reads 0, which matches none of the listed codes;
	 * setFSXXLX stores any int as given.
	 */
	private int FSXXLX; // 发送信息类型：1-患者 2-系统 3-医生
	private String FSDSBID;// 发送信息的设备ID

	public String getLTID() {
		return LTID;
	}

	public void setLTID(String lTID) {
		LTID = lTID;
	}

	public String getBRBH() {
		return BRBH;
	}

	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}

	public String getYHID() {
		return YHID;
	}

	public void setYHID(String yHID) {
		YHID = yHID;
	}

	public String getZSXM() {
		return ZSXM;
	}

	public void setZSXM(String zSXM) {
		ZSXM = zSXM;
	}

	public String getNC() {
		return NC;
	}

	public void setNC(String nC) {
		NC = nC;
	}

	public String getNR() {
		return NR;
	}

	public void setNR(String nR) {
		NR = nR;
	}

	public String getCJSJ() {
		return CJSJ;
	}

	public void setCJSJ(String cJSJ) {
		CJSJ = cJSJ;
	}

	public int getFSXXLX() {
		return FSXXLX;
	}

	public void setFSXXLX(int fSXXLX) {
		FSXXLX = fSXXLX;
	}

	public String getFSDSBID() {
		return FSDSBID;
	}

	public void setFSDSBID(String fSDSBID) {
		FSDSBID = fSDSBID;
	}

}
