/*
 * Flips a patient group's PBAPP flag on click by queuing a background update with the group's
 * HYHID, the patient's BRBH and the new value.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

final class NotificationToggleListener implements View.OnClickListener {

	private final int position;
	final PatientFriendsAdapter adapter;
	NotificationToggleListener(PatientFriendsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {

		String pbapp = adapter.getItemAt(position).getPBAPP();
		// Only "1" flips to "0"; any other value, including "0", becomes "1", and a null PBAPP
		// throws here.
		if (pbapp.equals("1"))
			pbapp = "0";
		else
			pbapp = "1";
		ThreadMessage threadMsg = ThreadMessage.createThreadMessage(
				"setPBAPPFinished", OperateCode.i_setPBAPP);
		threadMsg.setStringData1(adapter.getItemAt(position).getHYHID());
		threadMsg.setStringData2(HospitalDataStore.getPatient().getBRBH());
		threadMsg.setStringData3(pbapp);
		// The item's own PBAPP is not changed here; only the message carries the new value and the
		// row position.
		threadMsg.setIntData(position);
		BaseActivity.currentActivity.sendToBackgroud(threadMsg);
	
	}
	
}
