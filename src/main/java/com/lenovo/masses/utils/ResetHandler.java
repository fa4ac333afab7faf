/*
 * On any message, clears the ShakeDetector's shaking flag and shake count so shake detection can
 * start again.
 */
package com.lenovo.masses.utils;

import android.os.Handler;
import android.os.Message;

final class ResetHandler extends Handler {
	final ShakeDetector detector;

	ResetHandler(ShakeDetector d) {
		detector = d;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		detector.shaking = false;
		detector.shakeCount = 0;
	}
}
