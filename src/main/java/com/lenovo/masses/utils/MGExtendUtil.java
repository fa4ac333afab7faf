/*
 * Loads the mgextend native library at class load; decode forwards to the native decodeKey.
 */
package com.lenovo.masses.utils;

public class MGExtendUtil {

	static {
		System.loadLibrary("mgextend");
	}
	
	public native static String decodeKey(String str) ;
	
	public static String decode(String key) {
		return decodeKey(key) ;
	}
}
