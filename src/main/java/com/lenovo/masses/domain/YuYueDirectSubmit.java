/*
 * Keeps one process-wide set of submission fields (patientName, gender, phoneNumber, doctorName,
 * arrangeId, yuYueDate and yuYueHao) as static strings behind static getters and setters. Nothing
 * is stored per instance, so every caller reads and overwrites the same values, and one flow's
 * setters stay visible to any other flow until ClearAllProperty runs.
 */
package com.lenovo.masses.domain;

public class YuYueDirectSubmit {
	private static String  patientName;
	private static String  gender;
	private static String  phoneNumber;
	private static String  doctorName;
	private static String  arrangeId;
	private static String  yuYueDate;
	private static String yuYueHao;
	public static String getPatientName() {
		return patientName;
	}
	public static void setPatientName(String patientName) {
		YuYueDirectSubmit.patientName = patientName;
	}
	public static String getGender() {
		return gender;
	}
	public static void setGender(String gender) {
		YuYueDirectSubmit.gender = gender;
	}
	public static String getPhoneNumber() {
		return phoneNumber;
	}
	public static void setPhoneNumber(String phoneNumber) {
		YuYueDirectSubmit.phoneNumber = phoneNumber;
	}
	public static String getDoctorName() {
		return doctorName;
	}
	public static void setDoctorName(String doctorName) {
		YuYueDirectSubmit.doctorName = doctorName;
	}
	public static String getArrangeId() {
		return arrangeId;
	}
	public static void setArrangeId(String arrangeId) {
		YuYueDirectSubmit.arrangeId = arrangeId;
	}
	public static String getYuYueDate() {
		return yuYueDate;
	}
	public static void setYuYueDate(String yuYueDate) {
		YuYueDirectSubmit.yuYueDate = yuYueDate;
	}
	
	public static String getYuYueHao() {
		return yuYueHao;
	}
	
	public static void setYuYueHao(String yuYueHao) {
		YuYueDirectSubmit.yuYueHao = yuYueHao;
	}
	
	
	
	/**
	 * Resets all seven fields to null in one call, so values set for one submission do not carry
	 * into the next; every getter returns null afterwards until its setter runs again.
	 */
	public static void ClearAllProperty(){
		patientName=null;
		gender=null;
		phoneNumber=null;
		doctorName=null;
		arrangeId=null;
		yuYueDate=null;
		yuYueHao=null;
	}
	
	
}
