package com.lenovo.masses.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of one HTTP call: the body, any exception, the success flag, and the ThreadMessage that
 * asked for it.
 */
public class HttpReturnMessage implements Parcelable{

	/**
	 * Starts as an empty string, so a call with no stored body still returns non-null content.
	 */
	private String resultContent = "";
	private Exception resultException;
	private ThreadMessage threadMessage;
	public ThreadMessage getThreadMessage() {
		return threadMessage;
	}
	public void setThreadMessage(ThreadMessage threadMessage) {
		this.threadMessage = threadMessage;
	}

	/**
	 * The static CREATOR that the framework looks up to read a message back from a parcel.
	 */
	public static final Parcelable.Creator<HttpReturnMessage> CREATOR = new HttpReturnMessageCreator(null);
	private boolean isSuccess = false;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(resultContent);
		if (resultException != null) {
			// An exception block is always written; an empty one marks that no exception is
			// present, so the int that follows is always the flag.
			dest.writeException(resultException);
		} else {
			dest.writeNoException();
		}
		dest.writeInt(isSuccess ? 1 : 0);

	}

	public String getResultContent() {
		return resultContent;
	}

	public void setResultContent(String resultContent) {
		this.resultContent = resultContent;
	}

	public Exception getResultException() {
		return resultException;
	}

	public void setResultException(Exception resultException) {
		this.resultException = resultException;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	@Override
	public String toString() {
		return "HttpReturnMessage [resultContent=" + resultContent + ", resultException=" + resultException + ", isSuccess=" + isSuccess + "]";
	}




}
