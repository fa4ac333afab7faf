/*
 * Drives the ad gallery's automatic rotation: each message moves the gallery one ad forward, or
 * back to the first ad after the last one, and then posts the next message. It shares positionAd
 * with AdPageChangeListener, which overwrites it whenever the user selects an ad.
 */
package com.lenovo.masses.ui;

import android.os.Handler;
import android.os.Message;

final class AdCarouselHandler extends Handler {
	
	final LX_MainActivity activity;

	AdCarouselHandler(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Wraps at the last index: with 4 ads and positionAd 3 the target becomes 0; with
		// positionAd 1 it becomes the selected position plus one.
		if (activity.positionAd < activity.adGallery.getCount() - 1){
			activity.positionAd = activity.adGallery.getSelectedItemPosition() + 1;
		}
		else{
			activity.positionAd = 0;
		}		
		if (activity.positionAd == 0) {
			activity.adGallery.setSelection(activity.positionAd);
		} else {
			// advance the gallery to the next ad with a scroll and a right key press
			activity.adGallery.onScroll(null, null, 1, 0);
			activity.adGallery.onKeyDown(22, null);
		}
		// Reposting from inside the handler keeps the rotation going every 3 seconds once the
		// first message has been sent.
		sendEmptyMessageDelayed(1, 3000);
	}
}
