/*
 * On confirmation, shows a progress dialog and queues a background join request carrying the
 * patient's BRBH and the chosen group's HYHID.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.PatientFriendsByDep;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

final class DepJoinConfirmListener implements
		DialogInterface.OnClickListener {

	private final int position;
	final DepJoinClickListener parent;
	DepJoinConfirmListener(DepJoinClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BaseActivity.currentActivity
				.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage threadMsg = ThreadMessage.createThreadMessage(
				"setApplyJoinGroupFinished",
				OperateCode.i_setApplyJoinGroup);
		// HospitalDataStore.getPatient must return a patient here, or reading BRBH fails.
		threadMsg.setStringData1(HospitalDataStore.getPatient()
				.getBRBH());
		// The group is looked up again by position through the parent's adapter, so if the list
		// changed after the dialog opened, a different group is requested.
		PatientFriendsByDep group = parent.adapter.getItemAt(position);
		threadMsg.setStringData2(group.getHYHID());
		BaseActivity.currentActivity.sendToBackgroud(threadMsg);
		
	}

}
