/*
 * Logs with the fixed tag or a tag the caller gives.
 */
package com.lenovo.masses.log;

import android.util.Log;

/**
 * 调试日志，写入 android.util.Log 的 debug 级别
 */
public final class DebugLog {

	private static final String TAG = "masses";

	public static void log(String msg) {
		// String.valueOf makes a null message print as "null".
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
