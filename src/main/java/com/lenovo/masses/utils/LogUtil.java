/*
 * Logs error and debug messages through android.util.Log, replacing any message that
 * CommonUtils.isBlank flags with an empty string.
 */
package com.lenovo.masses.utils;

import android.util.Log;

public final class LogUtil {

	public static void logError(String tag, String message) {
		Log.e(tag, sanitize(message));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, sanitize(message));
	}

	private static String sanitize(String msg) {
		return CommonUtils.isBlank(msg) ? "" : msg;
	}
}
