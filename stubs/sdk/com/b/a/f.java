// Stand-in for the analytics SDK class com.b.a.f (page and session statistics), which no Maven
// registry serves. BaseActivity reports page start/end and resume/pause to it; with no analytics
// service to send them to, the calls do nothing.
package com.b.a;

import android.content.Context;

public class f {

	/** Page start (page title). */
	public static void a(String page) {
	}

	/** Activity paused. */
	public static void a(Context context) {
	}

	/** Page end (page title). */
	public static void b(String page) {
	}

	/** Activity resumed. */
	public static void b(Context context) {
	}
}
