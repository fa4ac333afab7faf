package com.lenovo.masses.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * Tapping a message resends it only when its status is "sendFail". It is marked "sending" again in
 * place, at the same list index.
 */
final class ChatQLFailedMessageClickListener implements AdapterView.OnItemClickListener {

	final LX_ChatQLActivity activity;

	ChatQLFailedMessageClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {

		try {
			boolean bool = true;

			String str = ((ChatQLMessage) activity.listmessages.get(paramInt)).getStatus();
			if ((!CommonUtils.isBlank(str)) && (str.equals("sendFail"))) {

				((ChatQLMessage) activity.listmessages.get(paramInt)).setStatus("sending");

				activity.adapter.notifyDataSetChanged();
				activity.seedMessage((ChatQLMessage) activity.listmessages
						.get(paramInt), paramInt);

				// Hides the soft keyboard if a focused view exists; flag 2 is passed through to
				// hideSoftInputFromWindow.
				InputMethodManager localInputMethodManager = (InputMethodManager) BaseActivity.currentActivity
						.getSystemService("input_method");

				if ((localInputMethodManager == null ? false : bool)) {
					View localView = BaseActivity.currentActivity
							.getCurrentFocus();
					if ((localView == null ? false : bool)) {
						localInputMethodManager.hideSoftInputFromWindow(
								localView.getWindowToken(), 2);
					}
				}

			}

		} catch (Exception e) {
			// Any exception, such as a stale index, ends in a toast instead of a crash.
			CommonUtils.showToast("未知错误1!", false);
		}
	}
}
