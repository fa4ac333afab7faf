/*
 * Holds one payment record as six String fields with direct getters and setters; amounts and times
 * are kept as text, with no parsing or checks.
 */
package com.lenovo.masses.domain;

public class InpatientPayment {

	private String sjh; // 就诊号
	private String yjje;// 预交金额
	private String fkfs;// 付款方式
	private String yqdm;// 医嘱代码
		private String yjsj; // 缴费的时间
		/**
		 * Both zfye and yjje are Strings, so any sum or comparison of amounts must parse them
		 * first.
		 */
		private String zfye;// 在NextUrl中拿到，单位元
		
		public String getYjsj() {
			return yjsj;
		}

		public void setYjsj(String yjsj) {
			this.yjsj = yjsj;
		}

		public String getZfye() {
			return zfye;
		}

		public void setZfye(String zfye) {
			this.zfye = zfye;
		}

	public String getSjh() {
		return sjh;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}

	public String getYjje() {
		return yjje;
	}

	public void setYjje(String yjje) {
		this.yjje = yjje;
	}

	public String getFkfs() {
		return fkfs;
	}

	public void setFkfs(String fkfs) {
		this.fkfs = fkfs;
	}

	public String getYqdm() {
		return yqdm;
	}

	public void setYqdm(String yqdm) {
		this.yqdm = yqdm;
	}

}
