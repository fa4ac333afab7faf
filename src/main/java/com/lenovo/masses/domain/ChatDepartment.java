/*
 * Uses one class both for a response envelope (HasError, ErrorMessage and a Data list) and for
 * each entry in that list, which is itself a ChatDepartment. On an entry, the envelope fields may
 * simply stay null, and on the envelope the BMID, BMMC and BMDM fields may stay null.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class ChatDepartment {

    /**
     * HasError is a string rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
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
     * The list is stored by reference without copying, so changes made through getData affect this
     * instance.
     */
    private List<ChatDepartment> Data;
	
	public List<ChatDepartment> getData() {
		return this.Data;
	}
	public void setData(List<ChatDepartment> data) {
		this.Data = data;
	}

    private String BMID;

    public String getBMID() {
		return this.BMID;
	}

	public void setBMID(String value) {
		this.BMID = value;
	}
    private String BMMC;

    public String getBMMC() {
		return this.BMMC;
	}

	public void setBMMC(String value) {
		this.BMMC = value;
	}
    private String BMDM;

    public String getBMDM() {
		return this.BMDM;
	}

	public void setBMDM(String value) {
		this.BMDM = value;
	}

}
