package com.lenovo.masses;

import com.lenovo.masses.utils.MGExtendUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: here no native library answers MGExtendUtil.decodeKey, and the request key goes
 * out empty (as HttpAsyncTask's key header does). PostImageAsyncTask URL-encodes the key, which a
 * null would fail; nothing is decoded.
 */
@Implements(MGExtendUtil.class)
public class NativeKeyShadow {

	@Implementation
	protected static String decodeKey(String key) {
		// The key is empty, never null, so URL-encoding it still works.
		return "";
	}
}
