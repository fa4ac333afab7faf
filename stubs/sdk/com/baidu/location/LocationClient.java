/*
 * Stand-in for the Baidu location SDK's LocationClient. GPS is a device: this stand-in reads the
 * last fix Android's LocationManager knows (GPS provider when setOpenGps(true), else network) and
 * hands it to the listeners on the main thread, again every scanSpan ms (a span under 1000 ms asks
 * for one fix, as in the SDK) until stop(). No known fix is reported as Double.MIN_VALUE.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements Runnable {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(this);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		Location fix = null;
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			fix = manager.getLastKnownLocation(option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			// Without the location permission there is no fix
		}
		BDLocation location = fix == null ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE)
				: new BDLocation(fix.getLatitude(), fix.getLongitude());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
		if (started && option.scanSpan >= 1000) {
			handler.postDelayed(this, option.scanSpan);
		} else {
			started = false;
		}
	}
}
