/*
 * Item-click handler for the LX_ChatQLActivity message list that retries a message whose status is
 * "sendFail". It marks the item "sending", refreshes the adapter so the row shows the new state,
 * then passes the item and its position to the activity's seedMessage. Items with any other status
 * are ignored. Any exception along the way ends in a toast instead of propagating.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;

final class ChatQLFailedMessageClickListener implements AdapterView.OnItemClickListener {

	final LX_ChatQLActivity activity;

	ChatQLFailedMessageClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {

		try {
			boolean bool = true;

			// The blank check runs before equals, so a blank status is skipped without being
			// compared.
			String status = activity.listmessages.get(position).getStatus();
			if ((!CommonUtils.isBlank(status)) && (status.equals("sendFail"))) {

				activity.listmessages.get(position).setStatus("sending");

				activity.adapter.notifyDataSetChanged();
				activity.seedMessage(activity.listmessages
						.get(position), position);

				// Hides the soft keyboard if a focused view exists; HIDE_NOT_ALWAYS is passed to
				// hideSoftInputFromWindow.
				InputMethodManager imm = (InputMethodManager) BaseActivity.currentActivity
						.getSystemService("input_method");

				// bool is always true, so this test is simply imm != null; the focused-view test
				// below works the same way.
				if ((imm == null ? false : bool)) {
					View focusedView = BaseActivity.currentActivity
							.getCurrentFocus();
					if ((focusedView == null ? false : bool)) {
						imm.hideSoftInputFromWindow(
								focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}

			}

		} catch (Exception e) {
			CommonUtils.showToast("未知错误1!", false);
		}
	}
}
