/*
 * Handles a tap on the agree button of one group-application row. It reads the row's item from the
 * adapter, shows a progress dialog on the current activity, and passes a state-change message to
 * the background carrying BRBH, HYHID and "1".
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.GroupApply;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

final class AgreeClickListener implements android.view.View.OnClickListener
{
	/**
	 * The position is fixed when GroupApplyAdapter binds the row, so a tap acts on whichever item
	 * sits at that index when it happens.
	 */
	AgreeClickListener(GroupApplyAdapter groupApplyAdapter, int position)
	{
		adapter = groupApplyAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		GroupApply groupApply = adapter.getItemAt(position);
		boolean agree = true;
		BaseActivity.currentActivity.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage tm = ThreadMessage.createThreadMessage("setJoinGroupApplyStateFinished", OperateCode.i_setJoinGroupApplyState);
		tm.setStringData1(groupApply.getBRBH());
		tm.setStringData2(groupApply.getHYHID());
		// agree is always true in this listener, so the third string is always "1".
		if(agree){
			tm.setStringData3("1");
		}else{
			tm.setStringData3("0");
		}
		BaseActivity.currentActivity.sendToBackgroud(tm);
	}

	final GroupApplyAdapter adapter;
	private final int position;
}
