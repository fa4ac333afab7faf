/*
 * Closes an input stream if it is not null, swallowing any IOException the close throws.
 */
package com.lenovo.masses.utils;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

	/**
	 * 关闭输入流，忽略关闭时的异常
	 */
	public static void closeQuietly(InputStream input) {
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
			}
		}
	}
}
