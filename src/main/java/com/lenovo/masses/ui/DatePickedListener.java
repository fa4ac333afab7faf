package com.lenovo.masses.ui;

import android.widget.DatePicker;

import java.util.Locale;

/**
 * Keeps the vaccine date screen's birthday in step with the picker, as yyyy-MM-dd.
 */
final class DatePickedListener implements DatePicker.OnDateChangedListener {
	final LX_HealthJKBKYimiaoDateActivity activity;

	DatePickedListener(LX_HealthJKBKYimiaoDateActivity activity) {
		this.activity = activity;
	}

	/**
	 * Locale.US keeps the digits ASCII in any device locale. For example, month 0 and day 7 give
	 * "-01-07".
	 */
	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero based, e.g. 0 for January.
		activity.date = String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
	}
}
