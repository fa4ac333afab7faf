/*
 * On dialog confirmation, resets the session's stored result, shows a progress dialog and queues a
 * background delete request carrying the activity's zsbh.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.R;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.ReturnResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

final class DelJKZSConfirmListener implements
		DialogInterface.OnClickListener {

	// 外部引用
    final LX_ChatAddJKZSActivity activity;

    // 外部引用
    DelJKZSConfirmListener(LX_ChatAddJKZSActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The result is reset before the request is queued, so anything reading it afterwards
		// starts from null instead of an earlier request's value.
		UserSession.setReturnResult((ReturnResult) null);
        activity.showProgressDialog(R.string.ProgressDialog_string);
        ThreadMessage threadMsg = ThreadMessage.createThreadMessage(
        		"delJKZSByZSBHFinished", OperateCode.i_setDelJKZS);
        //外部变量
        threadMsg.setStringData1(activity.zsbh);
        // zsbh is read at click time, so it must already hold the id to delete when the dialog is
        // confirmed.
        activity.sendToBackgroud(threadMsg);
	}

}
