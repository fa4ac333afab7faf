/*
 * Runs when the delete confirmation dialog's positive button is pressed. It clears the stored
 * session result, shows a progress dialog and posts a background ThreadMessage that carries the
 * record's ZSBH with the delete operation code.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.net.OperateCode;

final class ConfirmDeleteJkzsListener implements DialogInterface.OnClickListener {
    ConfirmDeleteJkzsListener(ChatJkzsExpandAdapter adapter, String string) {
        this.outerAdapter = adapter;
        this.zsbh = string;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	// The previous return result is cleared first, so what is read once this request finishes
    	// belongs to this request and not an earlier one.
    	UserSession.setReturnResult(null);
        BaseActivity.currentActivity.showProgressDialog(R.string.ProgressDialog_string);
        // The request is tagged with the name "delJKZSByZSBHFinished", which identifies how its
        // completion is handled. The ZSBH goes in string slot 1.
        ThreadMessage message = ThreadMessage.createThreadMessage("delJKZSByZSBHFinished", OperateCode.i_setDelJKZS);
        message.setStringData1(this.zsbh);
        BaseActivity.currentActivity.sendToBackgroud(message);
    }

    final ChatJkzsExpandAdapter outerAdapter;
    private final String zsbh;
}
