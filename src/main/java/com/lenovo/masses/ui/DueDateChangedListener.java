package com.lenovo.masses.ui;

import android.widget.DatePicker;

import java.util.Locale;

/**
 * Keeps the due-date screen's last-period date in step with the picker, as yyyy-MM-dd.
 */
final class DueDateChangedListener implements DatePicker.OnDateChangedListener {
	final LX_HealthToolDuedateActivity activity;

	DueDateChangedListener(LX_HealthToolDuedateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Locale.US keeps the digits ASCII whatever the device locale, so the fixed positions hold in
	 * any language.
	 */
	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero based; getstar/getzodiac read fixed positions, so the fields are padded.
		activity.date = String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
	}
}
