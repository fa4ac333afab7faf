package com.lenovo.masses.utils;

import android.app.Activity;
import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Vibrator;

/**
 * this class is used to detect shake motion
 */
public final class ShakeDetector implements SensorEventListener {
	private SensorManager sensorManager;

	private Activity activity;

	private ShakeListener listener;

	/**
	 * whether currently in shaking
	 */
	boolean shaking = false;

	/**
	 * how many times the shake motion has been performed
	 */
	int shakeCount = 0;

	/**
	 * constructor method for <code>ShakeDetector</code> class
	 * 
	 * @param activity
	 *            the UI which need to be registered the event of shakeing
	 */
	public ShakeDetector(Activity activity) {
		this.activity = activity;
	}

	/**
	 * set the <code>ShakeListener</code> who will receive the shake events
	 * 
	 * @param listener
	 *            <code>ShakeListener</code> instance
	 */
	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		int sensorType = event.sensor.getType();
		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		float[] values = event.values;

		// Readings are ignored while a shake is in progress, until ResetHandler clears the flag.
		if (sensorType == Sensor.TYPE_ACCELEROMETER && shaking == false) {
			// Any single axis above 18 m/s² counts as a strong movement.
			if ((Math.abs(values[0]) > 18 || Math.abs(values[1]) > 18 || Math
					.abs(values[2]) > 18)) {
				// The first five strong readings only increase the count; the sixth one triggers
				// the shake.
				if (shakeCount < 5) {
					shakeCount++;
				} else {
					shaking = true;
					Vibrator vibrator = (Vibrator) activity
							.getSystemService(Service.VIBRATOR_SERVICE);
					vibrator.vibrate(400);
					// The listener must be set before shaking begins, or this call throws.
					listener.onShake();
					Handler handler = new ResetHandler(this);
					// Detection stays blocked for 5000 ms; after that the handler resets the flag
					// and the count.
					handler.sendEmptyMessageDelayed(1, 5000);
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * register the ShakeDetector object to the Sensor Manager
	 */
	public void register() {
		sensorManager = (SensorManager) activity
				.getSystemService(Service.SENSOR_SERVICE);
		Sensor sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * unregister the ShakeDetector object
	 */
	public void unregister() {
		// register() must be called first, because sensorManager is only set there.
		sensorManager.unregisterListener(this);
	}

	/**
	 * interface used to receive the call back of the shake motion
	 */
	public interface ShakeListener {

		/**
		 * called when a shake motion is detected
		 */
		public void onShake();
	}
}
