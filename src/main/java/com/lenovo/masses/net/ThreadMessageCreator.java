/*
 * Rebuilds a ThreadMessage from a Parcel, reading each field in one fixed order. The parcel must
 * have been written in exactly that order and with the same types, or every later field is
 * misread.
 */
package com.lenovo.masses.net;

import android.os.Parcel;
import android.os.Parcelable;

final class ThreadMessageCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		ThreadMessage msg = new ThreadMessage();
		
		String retunaMethodName = source.readString();
		msg.setRetunaMethodName(retunaMethodName);
		
		int intData = source.readInt();
		msg.setIntData(intData);
		
		boolean booleanData;
		// Booleans travel as ints: 1 gives true and any other value false; the thread and
		// request-lock flags below follow the same rule.
		if (source.readInt() == 1)
			booleanData = true;
		else
			booleanData = false;
		msg.setBooleanData(booleanData);
		
		boolean isThread;
		if (source.readInt() == 1)
			isThread = true;
		else
			isThread = false;
		msg.setThread(isThread);
		
		String stringData1 = source.readString();
		msg.setStringData1(stringData1);
		
		String stringData2 = source.readString();
		msg.setStringData2(stringData2);
		
		String stringData3 = source.readString();
		msg.setStringData3(stringData3);
		
		String stringData4 = source.readString();
		msg.setStringData4(stringData4);
		
		String stringData5 = source.readString();
		msg.setStringData5(stringData5);
		
		float floatData = source.readFloat();
		msg.setFloatData(floatData);
		
		double doubleData = source.readDouble();
		msg.setDoubleData(doubleData);
		
		// The parcel carries the operate code's resource id; an id that matches no constant gives
		// a null operate code.
		OperateCode operateCode = OperateCode.fromResId(source.readInt());
		msg.setOperateCode(operateCode);
		
		int errorCode = source.readInt();
		msg.setErrorCode(errorCode);
		
		boolean isRequestLock;
		if (source.readInt() == 1)
			isRequestLock = true;
		else
			isRequestLock = false;
		msg.setRequestLock(isRequestLock);
		
		return msg;
	}

	@Override
	public Object[] newArray(int size) {
		// The array is typed, so Parcel can fill a ThreadMessage[] directly.
		return new ThreadMessage[size];
	}

}
