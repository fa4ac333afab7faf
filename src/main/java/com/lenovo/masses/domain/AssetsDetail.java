/*
 * Groups one fixed asset's values as strings, including quantities, amounts, dates and image
 * references, so no parsing, rounding or range check happens in this class. Each field has a
 * getter and setter that store and return the reference unchanged, and every field reads null
 * until set. Callers that compute with these values, for example comparing H_QUANTITY with
 * H_USED_QUANTITY, must convert the text themselves.
 */
package com.lenovo.masses.domain;

public class AssetsDetail {
	/**
	 * H_Id is held separately from H_ASSETS_ID; the class keeps both without relating one to the
	 * other.
	 */
	private String H_Id;

	public String getH_Id() {
		return this.H_Id;
	}

	public void setH_Id(String value) {
		this.H_Id = value;
	}

	// 固定资产标识
	private String H_ASSETS_ID;

	public String getH_ASSETS_ID() {
		return this.H_ASSETS_ID;
	}

	public void setH_ASSETS_ID(String value) {
		this.H_ASSETS_ID = value;
	}

	// 大分类
	private String H_ASSETS_CLASS_FIRST;

	public String getH_ASSETS_CLASS_FIRST() {
		return this.H_ASSETS_CLASS_FIRST;
	}

	public void setH_ASSETS_CLASS_FIRST(String value) {
		this.H_ASSETS_CLASS_FIRST = value;
	}

	// 资产名称
	private String H_ASSETS_NAME;

	public String getH_ASSETS_NAME() {
		return this.H_ASSETS_NAME;
	}

	public void setH_ASSETS_NAME(String value) {
		this.H_ASSETS_NAME = value;
	}

	// 资产功能分类
	private String H_ASSETS_CLASS_CODE;

	public String getH_ASSETS_CLASS_CODE() {
		return this.H_ASSETS_CLASS_CODE;
	}

	public void setH_ASSETS_CLASS_CODE(String value) {
		this.H_ASSETS_CLASS_CODE = value;
	}

	// 资产数量
	private String H_QUANTITY;

	/**
	 * The quantity is text, so an unset value is null rather than 0, and "10" compared as a string
	 * sorts before "9"; parse before doing arithmetic.
	 */
	public String getH_QUANTITY() {
		return this.H_QUANTITY;
	}

	public void setH_QUANTITY(String value) {
		this.H_QUANTITY = value;
	}

	// 会计金额
	private String H_ACCOUNTING_VALUE;

	/**
	 * The amount keeps whatever text the setter received, so decimal places and separators are not
	 * normalized here.
	 */
	public String getH_ACCOUNTING_VALUE() {
		return this.H_ACCOUNTING_VALUE;
	}

	public void setH_ACCOUNTING_VALUE(String value) {
		this.H_ACCOUNTING_VALUE = value;
	}

	// 购买日期
	private String H_PURCHASE_DATE;

	/**
	 * The date is a plain string with no format enforced, so two instances may carry dates in
	 * different layouts.
	 */
	public String getH_PURCHASE_DATE() {
		return this.H_PURCHASE_DATE;
	}

	public void setH_PURCHASE_DATE(String value) {
		this.H_PURCHASE_DATE = value;
	}

	// 品牌名称
	private String H_BRAND_NAME;

	public String getH_BRAND_NAME() {
		return this.H_BRAND_NAME;
	}

	public void setH_BRAND_NAME(String value) {
		this.H_BRAND_NAME = value;
	}

	// 型号
	private String H_SPECIFICATIONS;

	public String getH_SPECIFICATIONS() {
		return this.H_SPECIFICATIONS;
	}

	public void setH_SPECIFICATIONS(String value) {
		this.H_SPECIFICATIONS = value;
	}

	// 存放位置
	private String H_STORAGE_LOCATION;

	public String getH_STORAGE_LOCATION() {
		return this.H_STORAGE_LOCATION;
	}

	public void setH_STORAGE_LOCATION(String value) {
		this.H_STORAGE_LOCATION = value;
	}

	// 价值凭证号
	private String H_ACCOUNTING_VOUCHER_ID;

	public String getH_ACCOUNTING_VOUCHER_ID() {
		return this.H_ACCOUNTING_VOUCHER_ID;
	}

	public void setH_ACCOUNTING_VOUCHER_ID(String value) {
		this.H_ACCOUNTING_VOUCHER_ID = value;
	}

	// 备注
	private String H_MEMO;

	public String getH_MEMO() {
		return this.H_MEMO;
	}

	public void setH_MEMO(String value) {
		this.H_MEMO = value;
	}
	
	//使用状态ASSETS_STATUS
	private String H_ASSETS_STATUS;

	public String getH_ASSETS_STATUS() {
		return this.H_ASSETS_STATUS;
	}

	public void setH_ASSETS_STATUS(String value) {
		this.H_ASSETS_STATUS = value;
	}
	
	//使用数量
	private String H_USED_QUANTITY;

	/**
	 * H_USED_QUANTITY has no link to H_QUANTITY here; nothing stops the used count from exceeding
	 * the total.
	 */
	public String getH_USED_QUANTITY() {
		return this.H_USED_QUANTITY;
	}

	public void setH_USED_QUANTITY(String value) {
		this.H_USED_QUANTITY = value;
	}

    /**
     * H_Type, like the other fields, accepts any string, including null.
     */
    private String H_Type;
    
 	public String getH_Type() {
 		return this.H_Type;
 	}
 	
 	public void setH_Type(String value) {
 		this.H_Type = value;
 	}  
 	
 	private String H_PZImage;

	/**
	 * H_PZImage and H_PZImage2 are two independent slots; nothing orders them or requires the
	 * first to be filled before the second.
	 */
	public String getH_PZImage() {
		return this.H_PZImage;
	}
 	
 	public void setH_PZImage(String value) {
 		this.H_PZImage = value;
 	}

	private String H_PZImage2;
	
	public String getH_PZImage2() {
 		return this.H_PZImage2;
 	}
 	
 	public void setH_PZImage2(String value) {
 		this.H_PZImage2 = value;
 	}

    private String H_ZPImage;

    /**
     * The three H_ZPImage slots are likewise plain strings with no relation enforced between them,
     * so any of them may be null while a later one is set.
     */
    public String getH_ZPImage() {
 		return this.H_ZPImage;
	}
 	
 	public void setH_ZPImage(String value) {
 		this.H_ZPImage = value;
 	}
 	
 	private String H_ZPImage2;

    public String getH_ZPImage2() {
 		return this.H_ZPImage2;
	}
 	
 	public void setH_ZPImage2(String value) {
 		this.H_ZPImage2 = value;
 	}
 	
 	private String H_ZPImage3;

    public String getH_ZPImage3() {
 		return this.H_ZPImage3;
	}
 	
 	public void setH_ZPImage3(String value) {
 		this.H_ZPImage3 = value;
 	}
}
