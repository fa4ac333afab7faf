/*
 * Uses one class both for a response envelope (HasError, ErrorMessage and a Data list of
 * ChatDoctor) and for each doctor entry in that list. All String fields start null, while YSYHID
 * is a primitive long and starts at 0. Getters and setters store and return values unchanged.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class ChatDoctor {
	
    private String HasError;

    public String getHasError() {
		return this.HasError;
	}
	public void setHasError(String value) {
		this.HasError = value;
	}
    private String ErrorMessage;
    
    public String getErrorMessage() {
		return this.ErrorMessage;
	}
	public void setErrorMessage(String value) {
		this.ErrorMessage = value;
	}
    /**
     * Data holds entries of this same type, so an envelope's entries carry their own unused
     * HasError and Data fields.
     */
    private List<ChatDoctor> Data;
	
	public List<ChatDoctor> getData() {
		return this.Data;
	}
	public void setData(List<ChatDoctor> data) {
		this.Data = data;
	}

	/**
	 * ID is a String and YSYHID a number; neither is derived from the other here.
	 */
	private String ID;

	public String getID() {
		return this.ID;
	}

	public void setID(String value) {
		this.ID = value;
	}
	
	/**
	 * Because YSYHID is a primitive long, an unset entry reads 0 rather than null, unlike the
	 * String fields beside it.
	 */
	private long YSYHID;

	public long getYSYHID() {
		return this.YSYHID;
	}

	public void setYSYHID(long value) {
		this.YSYHID = value;
	}  
	
    private String XB;

	public String getXB() {
		return this.XB;
	}

	public void setXB(String value) {
		this.XB = value;
	}
	
	private String XM;

	public String getXM() {
		return this.XM;
	}

	public void setXM(String value) {
		this.XM = value;
	}

	/**
	 * RYPIC and URL are separate strings; setting one leaves the other untouched.
	 */
	private String RYPIC;

	public String getRYPIC() {
		return this.RYPIC;
	}

	public void setRYPIC(String value) {
		this.RYPIC = value;
	}

	private String ZKID;

	public String getZKID() {
		return this.ZKID;
	}

	public void setZKID(String value) {
		this.ZKID = value;
	}

	private String JSNR;

	public String getJSNR() {
		return this.JSNR;
	}

	public void setJSNR(String value) {
		this.JSNR = value;
	}

	private String ZW;

	public String getZW() {
		return this.ZW;
	}

	public void setZW(String value) {
		this.ZW = value;
	}
	
	private String URL;

	public String getURL() {
		return this.URL;
	}

	public void setURL(String value) {
		this.URL = value;
	}
	
	/**
	 * GZDM is stored as given, with no format checked.
	 */
	private String GZDM;

	public String getGZDM() {
		return this.GZDM;
	}

	public void setGZDM(String value) {
		this.GZDM = value;
	}

}
