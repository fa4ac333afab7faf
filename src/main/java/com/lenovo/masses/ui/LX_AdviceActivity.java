/*
 * Builds the feedback screen and links the submit button and the opinion text watcher to
 * listeners. It then sends both typed fields to the background worker in one message. The reply
 * comes back to getActivityFinished, which hides the progress dialog and then either shows a
 * thank-you toast and closes the screen, or shows a failure toast and stays open.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * Feedback form: the opinion (at most 100 characters, with a countdown) and a contact.
 */
public class LX_AdviceActivity extends BaseActivity {

	/**
	 * These views are kept as fields so that getActivity reads the text as it stands when the user
	 * submits.
	 */
	EditText et_advice_opinion;
	EditText et_advice_phone;
	TextView tvRestNum;
	int Rest_Length = 100;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_adviceactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("意见反馈");
		mBottombar.setVisibility(View.GONE);
		et_advice_opinion = (EditText) findViewById(R.id.et_advice_opinion);
		et_advice_phone = (EditText) findViewById(R.id.et_advice_phone);
		tvRestNum = (TextView) findViewById(R.id.tvRestNum);
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.btn_advice_commit).setOnClickListener(new AdviceSubmitClickListener(this));
		et_advice_opinion.addTextChangedListener(new AdviceTextWatcher(this));
	}

	/** Sends the feedback: slot 1 is the opinion (FKNR), slot 2 the contact (LXFS). */
	void getActivity() {
		// The dialog stays up until getActivityFinished hides it, so every request must reach that
		// handler.
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches the name of getActivityFinished below, which handles the
		// reply, so renaming one means renaming the other.
		ThreadMessage message = ThreadMessage.createThreadMessage("getActivityFinished",
				OperateCode.i_getActivity);
		message.setStringData1(et_advice_opinion.getText().toString());
		message.setStringData2(et_advice_phone.getText().toString());
		sendToBackgroud(message);
	}

	public void getActivityFinished(ThreadMessage message) {
		hideProgressDialog();
		// The reply's result flag is stored as the logged-in flag.
		if (Boolean.TRUE.equals(UserSession.getLoggedIn())) {
			CommonUtils.showToast("反馈提交成功,谢谢您的宝贵意见!", false);
			finish();
		} else {
			CommonUtils.showToast("反馈提交失败,请重试!", false);
		}
	}
}
