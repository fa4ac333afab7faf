/*
 * Tapping an entry in the saved patient list copies that entry's name and phone into the two input
 * boxes, ready for a history search.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.CommGuaHao;

final class YuYueHistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryActivity activity;
	
	YuYueHistoryItemClickListener(
			LX_YuYueHistoryActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes listCommGuaHao directly, so that list must be the one the adapter
		// shows, in the same order.
		activity.etPatientName.setText(((CommGuaHao) activity.listCommGuaHao.get(position)).getName());
		activity.etPhoneNumber.setText(((CommGuaHao) activity.listCommGuaHao.get(position)).getPhone());
		
	}

}
