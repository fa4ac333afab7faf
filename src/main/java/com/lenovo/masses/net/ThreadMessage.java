/*
 * Carries one request's routing data and payload as a Parcelable from the UI through the HTTP task
 * and back. createThreadMessage builds one with the return method name and OperateCode, and
 * callers then fill the generic int, boolean, float, double and five string slots. HttpAsyncTask
 * copies it into the result, and HttpService.receiveResult sets errorCode and clears the request
 * lock before parcelling it into the UI broadcast.
 */
package com.lenovo.masses.net;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreadMessage extends NetBaseMessage implements Parcelable{

	/**
	 * ThreadMessageCreator has to read the fields in exactly the order writeToParcel writes them.
	 */
	public static Parcelable.Creator<ThreadMessage> CREATOR = new ThreadMessageCreator();
	private String retunaMethodName;
	private int intData;
	private boolean booleanData;
	private float floatData;
	private double doubleData;
	private String stringData1;
	private String stringData2;
	private String stringData3;
	private String stringData4;
	private String stringData5;
	/**
	 * While false, the default, receiveResult broadcasts the finished message to the UI.
	 */
	private boolean isThread = false;
	/**
	 * Starts true and is cleared by receiveResult just before the UI broadcast.
	 */
	private boolean isRequestLock = true;


	/**
	 * Holds the string resource id that receiveResult chose from the exception class, or 0 when no
	 * error was recorded.
	 */
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	private OperateCode operateCode;

	public OperateCode getOperateCode() {
		return operateCode;
	}

	public void setOperateCode(OperateCode operateCode) {
		this.operateCode = operateCode;
	}

	/**
	 * Package-private, so code outside this package has to use createThreadMessage.
	 */
	ThreadMessage() {

	}

	public static ThreadMessage createThreadMessage(String retunaMethodName, OperateCode operateCode) {
		ThreadMessage threadMessage = new ThreadMessage();
		threadMessage.setRetunaMethodName(retunaMethodName);
		threadMessage.operateCode = operateCode;
		return threadMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as the ints 1 or 0 and the OperateCode as its resource id, so the
		// parcel holds only primitives and strings; writing throws a NullPointerException when
		// operateCode is null.
		dest.writeString(retunaMethodName);
		dest.writeInt(intData);
		dest.writeInt(booleanData ? 1 : 0);
		dest.writeInt(isThread ? 1 : 0);
		dest.writeString(stringData1);
		dest.writeString(stringData2);
		dest.writeString(stringData3);
		dest.writeString(stringData4);
		dest.writeString(stringData5);
		dest.writeFloat(floatData);
		dest.writeDouble(doubleData);
		dest.writeInt(operateCode.getResId());
		dest.writeInt(errorCode);
		dest.writeInt(isRequestLock ? 1 : 0);

	}

	public String getRetunaMethodName() {
		return retunaMethodName;
	}

	public void setRetunaMethodName(String retunaMethodName) {
		this.retunaMethodName = retunaMethodName;
	}

	public int getIntData() {
		return intData;
	}

	public void setIntData(int intData) {
		this.intData = intData;
	}

	public boolean isBooleanData() {
		return booleanData;
	}

	public void setBooleanData(boolean booleanData) {
		this.booleanData = booleanData;
	}

	public float getFloatData() {
		return floatData;
	}

	public void setFloatData(float floatData) {
		this.floatData = floatData;
	}

	public double getDoubleData() {
		return doubleData;
	}

	public void setDoubleData(double doubleData) {
		this.doubleData = doubleData;
	}

	public String getStringData1() {
		return stringData1;
	}

	public void setStringData1(String stringData1) {
		this.stringData1 = stringData1;
	}

	public String getStringData2() {
		return stringData2;
	}

	public void setStringData2(String stringData2) {
		this.stringData2 = stringData2;
	}

	public String getStringData3() {
		return stringData3;
	}

	public void setStringData3(String stringData3) {
		this.stringData3 = stringData3;
	}

	public String getStringData4() {
		return stringData4;
	}

	public void setStringData4(String stringData4) {
		this.stringData4 = stringData4;
	}

	public String getStringData5() {
		return stringData5;
	}

	public void setStringData5(String stringData5) {
		this.stringData5 = stringData5;
	}

	public boolean isThread() {
		return isThread;
	}

	public void setThread(boolean isThread) {
		this.isThread = isThread;
	}

	public boolean isRequestLock() {
		return isRequestLock;
	}

	public void setRequestLock(boolean isRequestLock) {
		this.isRequestLock = isRequestLock;
	}

}
