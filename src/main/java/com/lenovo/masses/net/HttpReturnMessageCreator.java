/*
 * Rebuilds an HttpReturnMessage from a Parcel in a fixed order: the content string, then an
 * exception header, then the success flag as an int.
 */
package com.lenovo.masses.net;

import android.os.Parcel;
import android.os.Parcelable;

final class HttpReturnMessageCreator implements Parcelable.Creator {

	final HttpReturnMessage returnMessage;

	HttpReturnMessageCreator(HttpReturnMessage returnMessage) {
		this.returnMessage = returnMessage;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readMessage(source);
	}

	private static HttpReturnMessage readMessage(Parcel source) {
		HttpReturnMessage retMsg = new HttpReturnMessage();
		
		String resultContent = source.readString();
		retMsg.setResultContent(resultContent);
		
		try {
			// If the header records an exception, readException throws it; the exception is stored
			// on the message and reading goes on with the flag.
			source.readException();
		} catch (Exception e) {
			e.printStackTrace();
			retMsg.setResultException(e);
		}
		
		boolean isSuccess;
		// Only 1 means success; 0 or any other value gives false.
		if (source.readInt() == 1)
			isSuccess = true;
		else
			isSuccess = false;
		retMsg.setSuccess(isSuccess);
		return retMsg;
	}

	@Override
	public Object[] newArray(int size) {
		return new HttpReturnMessage[size];
	}

}
