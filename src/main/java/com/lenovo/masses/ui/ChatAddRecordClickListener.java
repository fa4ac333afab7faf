/*
 * Checks the topic typed into an EditText and hands it to the chat activity's addChatRecord, or
 * shows a toast when the topic is empty.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.EditText;

import com.lenovo.masses.utils.CommonUtils;

final class ChatAddRecordClickListener implements View.OnClickListener {

	private final EditText text;
	final LX_ChatActivity activity;

	ChatAddRecordClickListener(LX_ChatActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void onClick(View v) {
		// Only the blank check trims the text; the untrimmed text is what gets passed on.
		if (CommonUtils.isBlank(text.getText().toString().trim())) {
			CommonUtils.showToast("主题不能为空！", false);
		} else {
			activity.addChatRecord(text.getText().toString());
		}
	}

}
