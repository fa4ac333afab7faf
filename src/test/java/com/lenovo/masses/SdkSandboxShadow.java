package com.lenovo.masses;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The host's part: a phone's package manager names the SDK sandbox package, which Android 15 asks
 * for when a screen is embedded with LocalActivityManager; Robolectric's does not answer.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class SdkSandboxShadow extends ShadowApplicationPackageManager {

	@Implementation
	protected String getSdkSandboxPackageName() {
		// A fixed name is returned. Only this query is answered; nothing here installs that
		// package.
		return "com.android.sdksandbox";
	}
}
