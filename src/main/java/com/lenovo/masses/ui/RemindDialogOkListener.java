/*
 * On the reminder dialog's OK button, stops the vibration, cancels the alarm registered for the
 * FZYYID extra and closes the screen.
 */
package com.lenovo.masses.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class RemindDialogOkListener implements DialogInterface.OnClickListener {
	final LX_YuYueRemindActivity activity;

	RemindDialogOkListener(LX_YuYueRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.fzyyid = activity.getIntent().getStringExtra("FZYYID");

		// 取消振动
		activity.vibrator.cancel();
		// 取消定时闹钟
		Intent intent = new Intent(activity, LX_YuYueRemindActivity.class);
		// Keeping at most nine characters keeps the parsed value within int range, e.g.
		// 12345678901 becomes 123456789.
		if (activity.fzyyid.length() > 9)
			activity.fzyyid = activity.fzyyid.substring(0, 9);
		int pushId = Integer.parseInt(activity.fzyyid);
		// AlarmManager.cancel only matches a PendingIntent with the same request code and an
		// equivalent intent, so both are rebuilt from FZYYID and this activity class.
		PendingIntent pi = PendingIntent.getActivity(activity, pushId, intent,
				0);
		AlarmManager alarmM = (AlarmManager) activity
				.getSystemService(Context.ALARM_SERVICE);
		alarmM.cancel(pi);

		activity.finish();
	}
}
